/*
 * The main screen. initView subscribes to the view model's banner, app version, user count and
 * device LiveData, handing each emitted value to an entry of Callbacks. It also shows devices in a
 * list that does not scroll itself, inside a PullScrollView. initListener connects device clicks,
 * the shop and person buttons, and the pull-scroll's top and two-view states to the bottom
 * button's visibility. startUpdate compares the server's version code with the installed one,
 * downloads the APK on the IO dispatcher and passes it to the installer through a FileProvider
 * URI. Exiting takes two back presses within two seconds.
 */
package com.cs.cachito.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Environment
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.core.content.pm.PackageInfoCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.cs.cachito.base.BaseViewBindingActivity
import com.cs.cachito.data.AppInfoDetail
import com.cs.cachito.data.DeviceItem
import com.cs.cachito.data.Result
import com.cs.cachito.databinding.ActivityMainBinding
import com.cs.cachito.ext.changeProgressDialog
import com.cs.cachito.ext.dismissProgressDialog
import com.cs.cachito.ext.setOnDebouncedClick
import com.cs.cachito.ext.showFailDialog
import com.cs.cachito.ext.showProgressDialog
import com.cs.cachito.net.DownloadResponse
import com.cs.cachito.ui.adapter.DeviceListAdapter
import com.cs.cachito.ui.view.PullScrollView
import com.cs.cachito.viewmodels.MainViewModel
import com.hjq.toast.Toaster
import com.kongzue.dialogx.dialogs.MessageDialog
import dev.utils.app.BarUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.system.exitProcess

class MainActivity : BaseViewBindingActivity<ActivityMainBinding>() {
    /**
     * Time of the last back press that showed the exit toast. Because it starts at 0, the first
     * press always falls outside the 2000 ms window.
     */
    private var lastBackPressTime: Long = 0

    val viewModel: MainViewModel by viewModels()

    override fun isStatusBarVisible() = false

    override fun getViewBinding(): ActivityMainBinding {
        return ActivityMainBinding.inflate(layoutInflater)
    }

    override fun initView() {
        viewModel.getBanner().observe(this) { Callbacks[5](it) }
        viewModel.getAppVersionInfo().observe(this) { Callbacks[6](it) }
        viewModel.bindToken()
        viewModel.getUserCount().observe(this) { Callbacks[7](it) }
        (binding.topBar.layoutParams as ConstraintLayout.LayoutParams).topMargin =
            BarUtils.getStatusBarHeight()

        // The list's own vertical scrolling is switched off, so scrolling is left to the enclosing
        // pull-scroll view.
        binding.deviceListView.layoutManager = object : LinearLayoutManager(this) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        binding.deviceListView.adapter = deviceListAdapter
        // Devices are observed from two sources, the database and the network, and each has its
        // own callback entry.
        viewModel.getDevicesByDb().observe(this) { Callbacks[8](it) }
        viewModel.getDevicesByNet().observe(this) { Callbacks[0](it) }
    }

    override fun initListener() {
        // The cast below checks only the interface at runtime, not its DeviceItem type argument,
        // so the warning is suppressed.
        @Suppress("UNCHECKED_CAST")
        deviceListAdapter.setOnDebouncedItemClick(
            block = ActivityActionHandler(this, 4) as BaseQuickAdapter.OnItemClickListener<DeviceItem>
        )
        binding.toShopBtn.setOnDebouncedClick(callback = Callbacks[1])
        binding.toPersonBtn.setOnDebouncedClick(callback = Callbacks[2])
        binding.pullScroll.setScrollStateListener(object : PullScrollView.ScrollStateListener {
            override fun scrollState(sY: Float) {

            }

            // The bottom button hides while the scroll view is at the top and shows otherwise.
            override fun changedState(isTop: Boolean) {
                if (isTop) {
                    binding.bottomBtn.visibility = View.GONE
                } else {
                    binding.bottomBtn.visibility = View.VISIBLE

                }
            }
        })
        // The button is hidden at once, without waiting for a scroll-state callback.
        binding.toBottomBtn.setOnDebouncedClick {
            binding.pullScroll.toBottom()
            binding.bottomBtn.visibility = View.GONE
        }
        binding.pullScroll.setTwoView(binding.llTwoView)
        binding.pullScroll.setScrollTwoViewListener(object :
            PullScrollView.ScrollTwoViewListener {
            override fun openTwoView() {
                binding.bottomBtn.visibility = View.VISIBLE
            }

            override fun closeTwoView() {
                binding.bottomBtn.visibility = View.GONE
            }

            // A false value leaves the button's visibility unchanged.
            override fun showTwoView(isShow: Boolean) {
                if (isShow) {
                    binding.bottomBtn.visibility = View.VISIBLE
                }
            }
        })
        // The bottom button reuses the shop button's callback entry.
        binding.bottomBtn.setOnDebouncedClick(callback = Callbacks[1])
    }

    /**
     * Created on first access in initView, so initListener attaches its click handler to the same
     * instance.
     */
    val deviceListAdapter by lazy {
        DeviceListAdapter()
    }

    /**
     * 服务器版本比当前版本新时提示更新：下载安装包后安装
     */
    fun startUpdate(detail: AppInfoDetail) {
        // Installed code 12 with server code 13 shows the dialog. Server code 12 or lower returns
        // without showing anything.
        val versionCode = PackageInfoCompat.getLongVersionCode(packageManager.getPackageInfo(packageName, 0))
        if (detail.versionCode <= versionCode) return
        // With updateMode 0, the cancel button is omitted and the dialog cannot be dismissed.
        val forced = detail.updateMode == 0
        MessageDialog.show("发现新版本", detail.updateContent, "立即更新", if (forced) null else "取消")
            .setCancelable(!forced)
            .setOkButton { _, _ ->
                showProgressDialog("下载中…")
                // Falls back to internal storage when external files storage is unavailable and
                // returns null.
                val dir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: filesDir
                lifecycleScope.launch(Dispatchers.IO) {
                    downloadFileInlined(dir, "cachito.apk", detail.downloadUrl, object : DownloadResponse<Result>() {
                        override fun onProgress(downloadedBytes: Long, totalBytes: Long) {
                            // For example, 5 MB of 20 MB shows 0.25. An unknown total of zero or
                            // less skips the update and avoids dividing by zero.
                            if (totalBytes > 0) changeProgressDialog("下载中…", downloadedBytes.toFloat() / totalBytes)
                        }

                        override fun success(t: Result) {
                            dismissProgressDialog()
                            // t.data is used as the downloaded file's path. The authority must
                            // match a FileProvider declared as the package name plus
                            // ".fileprovider".
                            val uri = FileProvider.getUriForFile(this@MainActivity, "$packageName.fileprovider", File(t.data!!))
                            // The read flag lets the installer open the content URI.
                            startActivity(
                                Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/vnd.android.package-archive")
                                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            )
                        }

                        override fun fail(msg: String) {
                            dismissProgressDialog()
                            showFailDialog("下载失败")
                        }
                    })
                }
                // Returning false lets the dialog close while the download keeps running in the
                // coroutine.
                false
            }
    }

    /**
     * super is called only on a confirming second press, so the lint check is suppressed.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressedSupport() {
        // For example, with a last press at 10000 ms, a press at 11500 exits. A press at 12500
        // shows the toast again and resets the time.
        if ((System.currentTimeMillis() - lastBackPressTime) <= 2000) {
            super.onBackPressedSupport()
            exitProcess(0)
        } else {
            Toaster.show("再按一次退出应用")
            lastBackPressTime = System.currentTimeMillis()
            return
        }
    }
}
