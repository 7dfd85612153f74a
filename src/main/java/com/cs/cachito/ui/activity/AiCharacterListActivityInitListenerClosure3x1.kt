/*
 * Handles a choice from a bottom menu for one AI character. Index 0 opens AiCharacterAddActivity
 * with the character in the "characterInfo" extra. Index 1 asks whether to delete the character,
 * and its OK button goes to ConfirmDialogClickListener in mode 3.
 */
package com.cs.cachito.ui.activity

import android.content.Intent

import com.cs.cachito.data.AiCharacterInfo
import com.kongzue.dialogx.dialogs.BottomMenu
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.interfaces.OnMenuItemSelectListener

class AiCharacterListActivityInitListenerClosure3x1(val activity: AiCharacterListActivity,val info: AiCharacterInfo) : OnMenuItemSelectListener<BottomMenu>() {


    override fun onClick(dialog: BottomMenu?, text: CharSequence?, index: Int): Boolean {
        // Any index other than 0 or 1 does nothing.
        when (index) {
            0 -> {
                val intent = Intent(activity, AiCharacterAddActivity::class.java)
                intent.putExtra("characterInfo",info)
                activity.startActivity(intent)
            }
            1 -> {
                MessageDialog.show(
                    "删除提示",
                    "您确定删除该人物吗？",
                    "删除",
                    "取消"
                )
                    .setCancelable(false)
                    .setOkButton(ConfirmDialogClickListener(activity,info,3))
            }

        }
        return false
    }

}
