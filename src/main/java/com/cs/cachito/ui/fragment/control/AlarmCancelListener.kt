package com.cs.cachito.ui.fragment.control

import android.view.View
import com.cs.cachito.utils.ble.BLEConnect
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener

/**
 * 取消漫步闹钟：action 0 = 定时弹窗的关闭按钮，1 = 闹钟到时提示的确认按钮
 */
class AlarmCancelListener(
    private val action: Int,
    private val fragment: ControlManbuFragment,
    private val dialog: BottomDialog? = null
) : OnDialogButtonClickListener<MessageDialog>, (View) -> Unit {

    override fun onClick(dialog: MessageDialog?, v: View?): Boolean {
        cancelAlarm()
        return false
    }

    override fun invoke(v: View) {
        if (action == 0) dialog?.dismiss()
        cancelAlarm()
    }

    private fun cancelAlarm() {
        val instructHead = if (fragment.deviceId == 25) "710005" else "710006"
        fragment.updateAlarmClock(0, 0)
        fragment.startCountdown(0)
        BLEConnect.getInstance().sendConnectCommand(instructHead + "00-0010-0000-0900-0000000000")
    }
}
