/*
 * Handles the play controls in the mode header, with caseIndex choosing the action. Branch 0 adds
 * the current tab's mode through addLoveCommand, branch 1 toggles ivPlayTansuo, and any other
 * value toggles ivPlayMeiri. Each toggle branch resets play views, adapters and sensor listening,
 * clears the other toggle so at most one plays, and stores the new state in fragment.isModeActive.
 * It then either loops the selected tab's mode commands or sends a one-shot code. The selected tab
 * decides which seek bar label is reset and which code is sent.
 */
package com.cs.cachito.ui.fragment.control

import android.view.View
import com.cs.cachito.data.CachitoMode
import com.cs.cachito.utils.ble.BleAdvertiserHelper

class PlayToggleClickHandler2(
    val fragment: ControlCommonFragment,
    val tab1Mode: CachitoMode?,
    val tab2Mode: CachitoMode?,
    val caseIndex: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val it = p1 as View
        when (caseIndex) {
            // tab1 being selected means tab1Mode is used, otherwise tab2Mode; if the mode for that
            // tab is null, the click does nothing.
            0 -> if (fragment.binding.cachitoModeHeader.tab1.isSelected) {
                tab1Mode?.let { fragment.addLoveCommand(it.id) }
            } else {
                tab2Mode?.let { fragment.addLoveCommand(it.id) }
            }
            1 -> {
                fragment.resetPlayViews()
                fragment.refreshAdapters()
                fragment.stopSensorListening()
                // The other toggle is cleared before this one flips, so turning one on always
                // turns the other off.
                fragment.binding.cachitoModeHeader.ivPlayMeiri.isSelected = false
                fragment.binding.cachitoModeHeader.ivPlayTansuo.isSelected = !fragment.binding.cachitoModeHeader.ivPlayTansuo.isSelected
                // isModeActive follows the toggle just set, and the tab handler reads it to decide
                // whether to rebroadcast after a tab switch.
                fragment.isModeActive = fragment.binding.cachitoModeHeader.ivPlayTansuo.isSelected
                if (fragment.binding.cachitoModeHeader.tab1.isSelected) {
                    fragment.binding.seekBarSx.setThumbText("暂停")
                    if (fragment.binding.cachitoModeHeader.ivPlayTansuo.isSelected) {
                        // The tab1 loop is started without the second argument, while the tab2
                        // loop below passes true.
                        BleAdvertiserHelper.startLoopBroadcast(tab1Mode?.commands)
                    } else {
                        // 设备 24 发送pjCode，否则发送sxCode
                        if (fragment.deviceId == 24) {
                            BleAdvertiserHelper.startBroadcast(fragment.pjCode, true)
                        } else {
                            BleAdvertiserHelper.startBroadcast(fragment.sxCode)
                        }
                    }
                } else {
                    // With tab2 selected, turning the toggle off sends pjCode whatever the
                    // deviceId, unlike the tab1 case above.
                    fragment.binding.seekBarPj.setThumbText("暂停")
                    if (fragment.binding.cachitoModeHeader.ivPlayTansuo.isSelected) {
                        BleAdvertiserHelper.startLoopBroadcast(tab2Mode?.commands, true)
                    } else {
                        // 发送pjCode
                        BleAdvertiserHelper.startBroadcast(fragment.pjCode, true)
                    }
                }
            }
            else -> {
                // Same flow as branch 1 with ivPlayMeiri and ivPlayTansuo swapped. For example, if
                // Tansuo was playing, tapping Meiri clears Tansuo, selects Meiri, sets
                // isModeActive to true and loops the selected tab's commands.
                fragment.resetPlayViews()
                fragment.refreshAdapters()
                fragment.stopSensorListening()
                fragment.binding.cachitoModeHeader.ivPlayTansuo.isSelected = false
                fragment.binding.cachitoModeHeader.ivPlayMeiri.isSelected = !fragment.binding.cachitoModeHeader.ivPlayMeiri.isSelected
                fragment.isModeActive = fragment.binding.cachitoModeHeader.ivPlayMeiri.isSelected
                if (fragment.binding.cachitoModeHeader.tab1.isSelected) {
                    fragment.binding.seekBarSx.setThumbText("暂停")
                    if (fragment.binding.cachitoModeHeader.ivPlayMeiri.isSelected) {
                        BleAdvertiserHelper.startLoopBroadcast(tab1Mode?.commands)
                    } else {
                        // 设备 24 发送pjCode，否则发送sxCode
                        if (fragment.deviceId == 24) {
                            BleAdvertiserHelper.startBroadcast(fragment.pjCode, true)
                        } else {
                            BleAdvertiserHelper.startBroadcast(fragment.sxCode)
                        }
                    }
                } else {
                    fragment.binding.seekBarPj.setThumbText("暂停")
                    if (fragment.binding.cachitoModeHeader.ivPlayMeiri.isSelected) {
                        BleAdvertiserHelper.startLoopBroadcast(tab2Mode?.commands, true)
                    } else {
                        // 发送pjCode
                        BleAdvertiserHelper.startBroadcast(fragment.pjCode, true)
                    }
                }
            }
        }
    }
}
