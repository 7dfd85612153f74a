/*
 * Toggles playback of one CachitoMode from the DaXiu page's left or right play control, chosen by
 * actionType. Each branch resets the page's other controls and flips the mode's click flag. It
 * stores the mode's list index as the adapter's sx or pj position, or -1 when turned off, and
 * redraws that row. Finally it sets the play button and voice wave, then either starts a looping
 * broadcast or sends a single command.
 */
package com.cs.cachito.ui.fragment.control

import android.view.View
import com.cs.cachito.data.CachitoMode
import com.cs.cachito.ext.dxRtdCommandByProgress
import com.cs.cachito.ext.getPjStopCommand
import com.cs.cachito.ext.getSxStopCommand
import com.cs.cachito.utils.ble.BleAdvertiserHelper

class PlayToggleClickHandler3(
    private val fragment: ControlDaXiuFragment,
    private val mode: CachitoMode,
    private val actionType: Int
) : Function1<View, Unit> {

    override fun invoke(v: View) {
        when (actionType) {
            0 -> {
                // Left play toggle (sxMode)
                val f = fragment
                f.resetDiyModes()
                f.resetSliderValues()
                f.resetTab1State()
                mode.click = !mode.click
                // The left branch searches modeAdapter.items and the right branch searches
                // cachitoModes. A mode that is not found (-1) skips the adapter update but still
                // broadcasts.
                val index = f.modeAdapter.items.indexOf(mode)
                if (index != -1) {
                    // For example, toggling on the mode at index 3 stores 3, and toggling it off
                    // stores -1.
                    f.modeAdapter.sxPosition = if (mode.click) index else -1
                    f.modeAdapter.notifyItemChanged(index)
                }
                if (mode.click) {
                    f.binding.ivPlayLeft.isSelected = true
                    f.updateVoiceWave()
                    // The left side passes false and sends commands unmapped. The right side
                    // passes true and rebuilds commands whose progress is above 0.
                    BleAdvertiserHelper.startLoopBroadcast(mode.commands, false)
                } else {
                    f.binding.ivPlayLeft.isSelected = false
                    f.updateVoiceWave()
                    BleAdvertiserHelper.startBroadcast(getSxStopCommand(f.deviceId), false)
                }
            }
            else -> {
                // Right play toggle (pjMode)
                val f = fragment
                f.resetEnterStrength()
                f.resetTab2State()
                f.resetDiyModes()
                mode.click = !mode.click
                val index = f.modeAdapter.cachitoModes.indexOf(mode)
                if (index != -1) {
                    f.modeAdapter.pjPosition = if (mode.click) index else -1
                    f.modeAdapter.notifyItemChanged(index)
                }
                if (mode.click) {
                    f.binding.ivPlayRight.isSelected = true
                    f.updateVoiceWave()
                    BleAdvertiserHelper.startLoopBroadcast(mode.commands.map {
                        if (it.progress > 0) it.copy(dxRtdCommandByProgress(it.progress)) else it
                    }, true)
                } else {
                    f.binding.ivPlayRight.isSelected = false
                    f.updateVoiceWave()
                    BleAdvertiserHelper.startBroadcast(getPjStopCommand(f.deviceId), true)
                }
            }
        }
    }
}
