/*
 * Handles a tap on one option of an own mode's dialog, chosen by type: 0 puts the mode on top with
 * true, 1 opens the share dialog, 2 asks for a new name, and 3 confirms deletion. Any other type
 * opens DiyActivity to edit the mode. Each branch first dismisses the passed dialog, if any, so
 * the follow-up dialog or screen takes its place.
 */
package com.cs.cachito.ui.fragment.discover

import android.content.Intent
import android.view.View
import com.cs.cachito.R
import com.cs.cachito.data.DiyItem
import com.cs.cachito.ui.activity.DiyActivity
import com.cs.cachito.viewmodels.DeleteModeClickListener
import com.cs.cachito.viewmodels.RenameModeInputListener
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.dialogs.InputDialog
import com.kongzue.dialogx.dialogs.MessageDialog
import dev.utils.app.ResourceUtils

class MineDialogListener(val dialog: CustomDialog?, val fragment: MineModeFragment,
                         val item: DiyItem, val type: Int): (View) -> Unit {

    override fun invoke(v: View) {
        when (type) {
            0 -> {
                dialog?.dismiss()
                fragment.viewModel.setTopMode(item.id, true)
            }

            1 -> {
                dialog?.dismiss()
                CustomDialog.show(MineModeFragmentShowShareDialogClosure(item, fragment))
                    .setMaskColor(ResourceUtils.getColor(R.color.mask_color))
            }

            2 -> {
                dialog?.dismiss()
                InputDialog.show("输入模式名称", "仅限6个中文或12个英文/数字,不可以用特殊字符", "确定", "取消")
                    .setOkButton(RenameModeInputListener(fragment.viewModel, item.id, true))
            }

            3 -> {
                dialog?.dismiss()
                MessageDialog.show("提示", "确定要删除吗？", "确定", "取消")
                    .setOkButton(DeleteModeClickListener(fragment.viewModel, item.id, true))
            }

            else -> {
                dialog?.dismiss()
                fragment.mContext.run {
                    val intent = Intent(this, DiyActivity::class.java)
                    intent.putExtra("deviceId", fragment.viewModel.deviceId)
                    // Unlike the create path in MineModeFragmentCallback, which puts only
                    // deviceId, this edit path also puts the item itself under mode_info.
                    intent.putExtra("mode_info", item)
                    this.startActivity(intent)
                }
            }
        }
    }

}
