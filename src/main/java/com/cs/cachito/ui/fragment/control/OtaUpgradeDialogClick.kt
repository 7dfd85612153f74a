/*
 * Handles the OTA dialog buttons. The upgrade path checks the battery bar and the download URL,
 * shows a non-cancellable progress dialog, and then runs startOtaDownload off the main thread with
 * an OtaDownloadCallback bound to the fragment. The other path only drops the fragment's
 * plugInDialog reference.
 */
package com.cs.cachito.ui.fragment.control

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.cs.cachito.R
import com.cs.cachito.net.getDefaultDownloadDir
import com.cs.cachito.net.getFileNameFromUrl
import com.hjq.toast.Toaster
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener
import dev.utils.app.ResourceUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// 弹窗按钮点击：[kind] == 0 检查电量与下载地址后下载 OTA 固件，否则清空插入提示弹窗引用
class OtaUpgradeDialogClick(
    val fragment: ControlShikong4Fragment,
    val kind: Int,
) : OnDialogButtonClickListener<MessageDialog> {

    override fun onClick(dialog: MessageDialog?, v: View?): Boolean {
        return when (kind) {
            0 -> {
                // The progress bar holds the battery level here: 19 is refused and 20 goes on.
                // Returning true, unlike the other paths, tells DialogX to keep the dialog open.
                if (fragment.binding.dlProgressBar.progress < 20) {
                    Toaster.show("请将设备电量充至20%以上再进行升级")
                    return true
                }

                if (fragment.currentTitle.isEmpty()) {
                    Toaster.show("OTA固件下载地址为空，无法升级")
                    // An empty URL abandons the upgrade. The helper, if any, is released, and
                    // scanning resumes with scanHandled cleared.
                    fragment.otaHelper?.release()
                    fragment.scanHandled = false
                    fragment.startBleScan()
                    return false
                }
                // 显示 OTA 进度弹层
                if (!fragment.requireActivity().isFinishing) {
                    fragment.otaProgressDialog =
                        CustomDialog.show(ControlShikong4FragmentShowOtaProgressDialogClosure(fragment))
                            .setCancelable(false)
                            .setAlign(CustomDialog.ALIGN.CENTER)
                            .setMaskColor(ResourceUtils.getColor(R.color.mask_color))
                }
                fragment.updateOtaProgress("正在下载固件...", 0)
                val url = fragment.currentTitle
                val callback = OtaDownloadCallback(fragment)
                val dir = getDefaultDownloadDir()
                val name = getFileNameFromUrl(url)
                // lifecycleScope cancels this download coroutine when the fragment's lifecycle is
                // destroyed.
                fragment.lifecycleScope.launch(Dispatchers.IO) {
                    fragment.startOtaDownload(dir, name, url, callback)
                }
                false
            }
            else -> {
                fragment.plugInDialog = null
                false
            }
        }
    }
}
