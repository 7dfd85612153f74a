/*
 * Counts an alarm down once per run and shows the remaining seconds as hours:minutes:seconds on
 * the fragment. When zero is reached, it asks the user whether to cancel the alarm and then stops
 * itself. Each run reads count, updates the label and then decrements count.
 */
package com.cs.cachito.ui.fragment.control

import androidx.lifecycle.lifecycleScope
import app.util.TextHelper
import com.cs.cachito.databinding.FragmentControlManbuBinding
import com.kongzue.dialogx.dialogs.MessageDialog
import kotlinx.coroutines.launch
import java.util.TimerTask

/**
 * 定时任务
 */
class AlarmTimerTask(var count: Int, private val fragment: ControlManbuFragment) : TimerTask() {
    override fun run() {
        val cCount = count
        // Splits the seconds into parts: a count of 3725 gives hour 1, minute 2 and second 5.
        val cHour = cCount / 3600
        val cMinute = cCount % 3600 / 60
        val cSecond = cCount % 60
        var cHourStr = cHour.toString()
        var cMinuteStr = cMinute.toString()
        var cSecondStr = cSecond.toString()
        if (cHour < 10) cHourStr = TextHelper.appendInt(cHour, "0")
        if (cMinute < 10) cMinuteStr = TextHelper.appendInt(cMinute, "0")
        if (cSecond < 10) cSecondStr = TextHelper.appendInt(cSecond, "0")
        val cHourStrCpy = cHourStr
        val cMinuteStrCpy = cMinuteStr
        val cSecondStrCpy = cSecondStr
        // run executes on the timer's thread, so view and dialog work is launched in the
        // fragment's lifecycleScope.
        fragment.lifecycleScope.launch {
            fragment.binding.txDeviceDjs.text =
                "$cHourStrCpy:$cMinuteStrCpy:$cSecondStrCpy"
        }
        if (count == 0) {
            fragment.lifecycleScope.launch {
                MessageDialog.show(
                    "您设置的闹钟到了",
                    "确认要取消闹钟吗？",
                    "确认",
                    "取消"
                ).setOkButton(
                    AlarmCancelListener(
                        1,
                        fragment
                    )
                )
            }
            cancel()
        }
        count--
    }
}
