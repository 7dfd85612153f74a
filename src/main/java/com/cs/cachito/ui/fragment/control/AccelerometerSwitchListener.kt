/*
 * Handles a gravity-sensing switch for one of two sides of ControlShiKongFragment, chosen by
 * tabIndex: 0 is the sx side and any other value the pj side. Turning a switch on starts the
 * accelerometer gear manager and clears that side's seek bar, tab selection, playback and the DIY
 * mode selection. Turning it off resets the side's percentage label to 0% and broadcasts the
 * side's code. Both sides use one manager, so it is stopped only once neither switch is on.
 */
package com.cs.cachito.ui.fragment.control

import android.widget.CompoundButton
import com.cs.cachito.utils.ble.BleAdvertiserHelper

/**
 * 重力感应开关监听器
 */
class AccelerometerSwitchListener(
    val fragment: ControlShiKongFragment,
    val tabIndex: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (tabIndex) {
            0 -> {
                val manager = fragment.accelerometerGearManager
                if (isChecked) {
                    manager.value.start()
                    fragment.resetSxSeekBar()
                    fragment.resetTab1Selection()
                    fragment.stopSxPlayback()
                    fragment.resetDiyModeSelection()
                } else {
                    // The pj switch uses the same manager, so it stays running while swHfPj is
                    // still checked.
                    if (!fragment.binding!!.swHfPj.isChecked) {
                        manager.value.stop()
                    }
                    fragment.binding!!.tvHfSxValue.text = "0%"
                    // The sx side broadcasts with flag false and the pj side with true, the same
                    // pairing the other handlers use.
                    BleAdvertiserHelper.startBroadcast(fragment.sxCode, false)
                }
            }
            else -> {
                val manager = fragment.accelerometerGearManager
                if (isChecked) {
                    manager.value.start()
                    fragment.resetPjSeekBar()
                    fragment.resetTab2Selection()
                    fragment.stopPjPlayback()
                    fragment.resetDiyModeSelection()
                } else {
                    // This mirrors the sx branch: the manager keeps running while swHfSx is still
                    // checked.
                    if (!fragment.binding!!.swHfSx.isChecked) {
                        manager.value.stop()
                    }
                    fragment.binding!!.tvHfPjValue.text = "0%"
                    BleAdvertiserHelper.startBroadcast(fragment.pjCode, true)
                }
            }
        }
    }
}
