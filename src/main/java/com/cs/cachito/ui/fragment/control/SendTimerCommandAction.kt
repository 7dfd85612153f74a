/*
 * Closes the timer dialog and sends one BLE connect command built from the chosen delay and run
 * durations. Before sending, it updates the fragment's alarm clock and starts its countdown.
 */
package com.cs.cachito.ui.fragment.control

import android.util.Log
import android.view.View
import com.cs.cachito.ext.toFourHexString
import com.cs.cachito.utils.ble.BLEConnect
import com.kongzue.dialogx.dialogs.BottomDialog
import java.util.concurrent.atomic.AtomicReference

class SendTimerCommandAction(
    private val dialog: BottomDialog,
    private val delayOptions: Map<Int, String>,
    private val delayIndex: AtomicReference<Int>,
    private val runOptions: Map<Int, String>,
    private val runIndex: AtomicReference<Int>,
    private val fragment: ControlManbuFragment,
) : Function1<View, Unit> {

    override fun invoke(view: View) {
        dialog.dismiss()

        // Indexes pick keys in the order the map's keys are returned. The delay key is multiplied
        // by 1000, so key 5 gives 5000, while the run key is used as is.
        val delayTime = delayOptions.keys.toIntArray()[delayIndex.get()] * 1000
        val runTime = runOptions.keys.toIntArray()[runIndex.get()]

        Log.e("BLEConnect", "delayTime: $delayTime")
        Log.e("BLEConnect", "runTime: $runTime")

        // deviceId 25 selects one command header, and every other id selects the second.
        val instructHead = if (fragment.deviceId == 25) "710005" else "710006"
        fragment.updateAlarmClock(delayTime, runTime)
        // The countdown gets the delay back in seconds.
        fragment.startCountdown(delayTime / 1000)
        val close = instructHead + "00-0010-0000-0900-0000000000"
        var command = "$instructHead" +
                "00-0010-0000-0901-" +
                "${(delayTime / 1000).toFourHexString()}" +
                "${runTime.toFourHexString()}" +
                "00"
        // If either duration is zero, the fixed close command replaces the timed one.
        if (delayTime == 0 || runTime == 0) {
            command = close
        }
        BLEConnect.getInstance().sendConnectCommand(command)
    }
}
