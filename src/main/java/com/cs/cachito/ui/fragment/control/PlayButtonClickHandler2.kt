/*
 * Handles clicks on the DaXiu page's mode header, where two tabs share the tansuo and meiri play
 * buttons. Type 0 passes the id of the selected tab's mode to loveMeiyis. The other types turn one
 * play button on or off and clear the other. They also store the current tab's playing and paused
 * flags on the fragment, reset that tab's controls, and start or stop a BLE broadcast. The flags
 * written here are the ones TabSwitchClickHandler2 reads to restore the buttons when the tab
 * changes.
 */
package com.cs.cachito.ui.fragment.control

import android.view.View
import com.cs.cachito.data.CachitoMode
import com.cs.cachito.ext.dxRtdCommandByProgress
import com.cs.cachito.ext.getPjStopCommand
import com.cs.cachito.ext.getSxStopCommand
import com.cs.cachito.utils.ble.BleAdvertiserHelper

/**
 * Header button click handler for DaXiu page.
 * actionType: 0=mode id action of the selected tab, 1=tansuo play toggle, else=meiri play toggle
 */
class PlayButtonClickHandler2(
    private val fragment: ControlDaXiuFragment,
    private val tab1Mode: CachitoMode?,
    private val tab2Mode: CachitoMode?,
    private val actionType: Int
) : Function1<View, Unit> {

    override fun invoke(v: View) {
        when (actionType) {
            0 -> {
                // Pass the id of the selected tab's mode
                val f = fragment
                // The selected state of tab1 decides which mode is used, and a null mode does
                // nothing.
                if (f.binding.cachitoModeHeader.tab1.isSelected) {
                    tab1Mode?.let { f.loveMeiyis(it.id) }
                } else {
                    tab2Mode?.let { f.loveMeiyis(it.id) }
                }
            }
            1 -> {
                // Toggle the tansuo play button
                val f = fragment
                val h = f.binding.cachitoModeHeader
                // The other button is cleared before this one flips, so at most one of the two
                // ends up selected.
                h.ivPlayMeiri.isSelected = false
                h.ivPlayTansuo.isSelected = !h.ivPlayTansuo.isSelected
                if (h.tab1.isSelected) {
                    f.tab1Playing = h.ivPlayTansuo.isSelected
                    // Writing true marks tansuo as the active button, while the meiri branch
                    // writes false. The tab switch handler rebuilds both buttons from these flags.
                    f.tab1Paused = true
                    f.resetSliderValues()
                    f.stopLeftMode()
                    if (h.ivPlayTansuo.isSelected) {
                        // Tab 1 loops its stored commands unmapped and without the second
                        // argument. Tab 2 maps its commands by progress and passes true.
                        BleAdvertiserHelper.startLoopBroadcast(tab1Mode?.commands)
                    } else {
                        // When the button turns off, tab 1 sends getSxStopCommand and tab 2 sends
                        // getPjStopCommand.
                        BleAdvertiserHelper.startBroadcast(getSxStopCommand(f.deviceId))
                    }
                } else {
                    f.tab2Playing = h.ivPlayTansuo.isSelected
                    f.tab2Paused = true
                    f.resetEnterStrength()
                    f.stopMeiriMode()
                    if (h.ivPlayTansuo.isSelected) {
                        // A null tab2Mode makes the list argument null.
                        BleAdvertiserHelper.startLoopBroadcast(tab2Mode?.commands?.map {
                            if (it.progress > 0) it.copy(dxRtdCommandByProgress(it.progress)) else it
                        }, true)
                    } else {
                        BleAdvertiserHelper.startBroadcast(getPjStopCommand(f.deviceId), true)
                    }
                }
            }
            else -> {
                // Toggle the meiri play button
                val f = fragment
                val h = f.binding.cachitoModeHeader
                h.ivPlayTansuo.isSelected = false
                h.ivPlayMeiri.isSelected = !h.ivPlayMeiri.isSelected
                if (h.tab1.isSelected) {
                    f.tab1Playing = h.ivPlayMeiri.isSelected
                    // This matches the tansuo branch, except that the paused flag is false, which
                    // marks meiri as the active button.
                    f.tab1Paused = false
                    f.resetSliderValues()
                    f.stopLeftMode()
                    if (h.ivPlayMeiri.isSelected) {
                        BleAdvertiserHelper.startLoopBroadcast(tab1Mode?.commands)
                    } else {
                        BleAdvertiserHelper.startBroadcast(getSxStopCommand(f.deviceId))
                    }
                } else {
                    f.tab2Playing = h.ivPlayMeiri.isSelected
                    f.tab2Paused = false
                    f.resetEnterStrength()
                    f.stopMeiriMode()
                    if (h.ivPlayMeiri.isSelected) {
                        BleAdvertiserHelper.startLoopBroadcast(tab2Mode?.commands?.map {
                            if (it.progress > 0) it.copy(dxRtdCommandByProgress(it.progress)) else it
                        }, true)
                    } else {
                        BleAdvertiserHelper.startBroadcast(getPjStopCommand(f.deviceId), true)
                    }
                }
            }
        }
    }
}
