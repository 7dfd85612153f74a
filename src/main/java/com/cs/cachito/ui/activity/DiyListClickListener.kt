/*
 * Click handler for the DIY list screen whose action is fixed by mode. Mode 0 closes the activity,
 * and mode 1 opens DiyActivity with the activity's deviceId. Any other mode shows an input dialog
 * for a custom mode share code, with OK handled by InputDialogClickListener in mode 3.
 */
package com.cs.cachito.ui.activity

import android.content.Intent
import android.view.View

import com.kongzue.dialogx.dialogs.InputDialog

class DiyListClickListener(private val activity: DiyListActivity,private val mode: Int) : (View) -> Unit {
    override fun invoke(v: View) {
        when (mode) {
            0 -> {
                activity.finish()
            }

            1 -> {
                val intent = Intent(activity, DiyActivity::class.java)
                intent.putExtra("deviceId", activity.deviceId)
                activity.startActivity(intent)
                return
            }

            else -> {
                InputDialog.show(
                    "输入自定义分享码",
                    "输入自定义模式分享码，即可获取模式",
                    "确定",
                    "取消"
                ).setOkButton(InputDialogClickListener(activity, 3))
            }
        }
    }

}
