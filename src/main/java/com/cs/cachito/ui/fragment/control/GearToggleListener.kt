/*
 * Handles the two gear switches. Turning one on starts the gear manager, which both switches
 * share, and clears the competing controls on that side. Turning one off sets its label to 0% and
 * broadcasts that side's stop command.
 */
package com.cs.cachito.ui.fragment.control

import android.widget.CompoundButton
import com.cs.cachito.ext.getPjCommandByProgress
import com.cs.cachito.utils.ble.BleAdvertiserHelper

/**
 * 档位开关切换监听器。
 * [kind] == 0 表示左档开关，否则为右档开关。
 */
class GearToggleListener(
    val fragment: ControlShikong4Fragment,
    val kind: Int,
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        fragment.run {
            when (kind) {
                0 -> {
                    // 左档切换
                    if (isChecked) {
                        resetSxSlider()
                        gearManager.value.start()
                        resetTab1Controls()
                        resetLeftPlayback()
                        resetDiyModeSelection()
                    } else {
                        // The manager is shared, so it stops only when the right switch is also
                        // off; if that switch is still on, the manager keeps running for it.
                        if (!binding.swHfRtd.isChecked) gearManager.value.stop()
                        binding.tvHfSxValue.text = "0%"
                        BleAdvertiserHelper.startBroadcast(sxControlId, false)
                    }
                }
                else -> {
                    // 右档切换
                    if (isChecked) {
                        gearManager.value.start()
                        resetPjSlider()
                        resetTab2Controls()
                        resetRightPlayback()
                        resetDiyModeSelection()
                    } else {
                        // This mirrors the left branch: the manager stops only if the left switch
                        // is already off.
                        if (!binding.swHfSx.isChecked) gearManager.value.stop()
                        binding.tvHfRtdValue.text = "0%"
                        // Progress 0 gives the right side's idle command for this deviceId, and it
                        // is sent with isPj set.
                        BleAdvertiserHelper.startBroadcast(getPjCommandByProgress(deviceId, 0), isPj = true)
                    }
                }
            }
        }
    }
}
