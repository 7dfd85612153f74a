/*
 * Acts as a function object for FreeConfigMzFragment in which kind picks the action: kind 0
 * applies an Int width to the first seekbar layout, and any other kind broadcasts the stop command
 * for deviceId and labels the thumb "暂停".
 */
package com.cs.cachito.ui.fragment.free

import com.cs.cachito.ext.getSxStopCommand

internal class FreeConfigMzCallback(
    val fragment: FreeConfigMzFragment,
    val kind: Int,
) : (Any?) -> Unit {

    override operator fun invoke(value: Any?): Unit = when (kind) {
        0 -> with(fragment) {
            // 同步进度条布局宽度
            val strengthWidth = value as Int
            binding.layoutSeekbar1.layoutParams.width =
                strengthWidth
            // Assigning the same params object back makes the view lay itself out again, so the
            // new width takes effect.
            binding.layoutSeekbar1.layoutParams = binding.layoutSeekbar1.layoutParams
        }
        else -> with(fragment) {
            // 发送停止指令
            bleAdvertiserManager?.startBroadcast(
                getSxStopCommand(deviceId),
            )
            binding.sbStrength1.setThumbText("暂停")
        }
    }
}
