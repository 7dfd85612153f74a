/*
 * Handles a tap on one option of a collection mode's dialog, chosen by type. Type 0 calls
 * setTopMode on the fragment's view model for the item with false. Type 1 opens an input dialog
 * whose OK button renames the mode, and any other type asks for confirmation before deleting it.
 * Each branch first dismisses the passed dialog, if there is one.
 */
package com.cs.cachito.ui.fragment.discover

import android.view.View
import com.cs.cachito.data.DiyItem
import com.cs.cachito.viewmodels.DeleteModeClickListener
import com.cs.cachito.viewmodels.RenameModeInputListener
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.dialogs.InputDialog
import com.kongzue.dialogx.dialogs.MessageDialog

class CollectionDialogListener(val dialog: CustomDialog?, val fragment: CollectionModeFragment,
                               val item: DiyItem, val type: Int): (View) -> Unit {

    override fun invoke(v: View) {
        when (type) {
            0 -> {
                dialog?.dismiss()
                fragment.viewModel.setTopMode(item.id, false)
            }

            1 -> {
                dialog?.dismiss()
                InputDialog.show("输入模式名称", "仅限6个中文或12个英文/数字,不可以用特殊字符", "确定", "取消")
                    .setOkButton(RenameModeInputListener(fragment.viewModel, item.id, false))
            }

            else -> {
                dialog?.dismiss()
                MessageDialog.show("提示", "确定要删除吗？", "确定", "取消")
                    .setOkButton(DeleteModeClickListener(fragment.viewModel, item.id, false))
            }
        }
    }

}
