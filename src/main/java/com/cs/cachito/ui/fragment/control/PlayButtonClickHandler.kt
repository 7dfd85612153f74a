/*
 * Handles the header's favorite button and its two play buttons, ivPlayTansuo and ivPlayMeiri. The
 * play buttons are mutually exclusive toggles. A tap clears the other icon, flips its own, and
 * records the current tab's state in that tab's active/armed fields for ModeTabClickHandler to
 * restore. It then clears that side's competing controls and either loops the tab's primary mode
 * over BLE advertising or sends the stop command. Tab1 drives the left side with stored commands;
 * tab2 drives the right side with commands rebuilt from their progress.
 */
package com.cs.cachito.ui.fragment.control

import android.view.View
import com.cs.cachito.data.CachitoMode
import com.cs.cachito.ext.sk4PjCommandByProgress
import com.cs.cachito.utils.ble.BleAdvertiserHelper

/**
 * 收藏及探索/每日播放按钮点击处理器。
 * [kind] 取值说明：
 * - 0：添加到收藏夹
 * - 1：“探索”播放按钮
 * - 其他：“每日”播放按钮
 */
class PlayButtonClickHandler(
    val fragment: ControlShikong4Fragment,
    val leftPrimary: CachitoMode?,
    val rightPrimary: CachitoMode?,
    val kind: Int,
) : Function1<View, Unit> {

    override fun invoke(view: View) {
        val binding = fragment.binding
        when (kind) {
            0 -> {
                // Favorites go to the primary mode of whichever tab is shown, and a null mode adds
                // nothing.
                if (binding.cachitoModeHeader.tab1.isSelected) {
                    leftPrimary?.let { fragment.addToFavorites(it.id) }
                } else {
                    rightPrimary?.let { fragment.addToFavorites(it.id) }
                }
            }
            1 -> {
                // Clearing ivPlayMeiri first keeps at most one play icon lit.
                binding.cachitoModeHeader.ivPlayMeiri.isSelected = false
                binding.cachitoModeHeader.ivPlayTansuo.isSelected = !binding.cachitoModeHeader.ivPlayTansuo.isSelected
                fragment.run {
                    if (binding.cachitoModeHeader.tab1.isSelected) {
                        // Active is the icon's new state, and Armed is true for this button, so a
                        // later tab switch lights ivPlayTansuo again. For example, a tap on tab1
                        // while the icon is off gives tab1Active = true and tab1Armed = true.
                        tab1Active = binding.cachitoModeHeader.ivPlayTansuo.isSelected
                        tab1Armed = true
                        // These resets clear the left slider, switch and playback before this
                        // button's broadcast starts.
                        resetSxSlider()
                        resetSxSwitch()
                        resetLeftPlayback()
                        if (binding.cachitoModeHeader.ivPlayTansuo.isSelected) {
                            BleAdvertiserHelper.startLoopBroadcast(leftPrimary?.commands, false)
                        } else {
                            BleAdvertiserHelper.startBroadcast(sxControlId, false)
                        }
                    } else {
                        tab2Active = binding.cachitoModeHeader.ivPlayTansuo.isSelected
                        tab2Armed = true
                        resetPjSlider()
                        resetRtdSwitch()
                        resetRightPlayback()
                        if (binding.cachitoModeHeader.ivPlayTansuo.isSelected) {
                            // Each right-side step's command is rebuilt from its progress through
                            // copy, leaving rightPrimary's list unchanged; a null mode yields
                            // null.
                            val scaledCommands = rightPrimary?.commands?.map {
                                it.copy(command = sk4PjCommandByProgress(it.progress))
                            }
                            BleAdvertiserHelper.startLoopBroadcast(scaledCommands, true)
                        } else {
                            BleAdvertiserHelper.startBroadcast(sk4PjCommandByProgress(0), isPj = true)
                        }
                    }
                }
            }
            else -> {
                binding.cachitoModeHeader.ivPlayTansuo.isSelected = false
                binding.cachitoModeHeader.ivPlayMeiri.isSelected = !binding.cachitoModeHeader.ivPlayMeiri.isSelected
                fragment.run {
                    if (binding.cachitoModeHeader.tab1.isSelected) {
                        tab1Active = binding.cachitoModeHeader.ivPlayMeiri.isSelected
                        // Armed false marks ivPlayMeiri as the lit icon. The broadcast loops the
                        // same primary mode's commands as ivPlayTansuo does.
                        tab1Armed = false
                        resetSxSlider()
                        resetSxSwitch()
                        resetLeftPlayback()
                        if (binding.cachitoModeHeader.ivPlayMeiri.isSelected) {
                            BleAdvertiserHelper.startLoopBroadcast(leftPrimary?.commands, false)
                        } else {
                            BleAdvertiserHelper.startBroadcast(sxControlId, false)
                        }
                    } else {
                        // The right tab records its state in tab2Active and tab2Armed, separately
                        // from tab1.
                        tab2Active = binding.cachitoModeHeader.ivPlayMeiri.isSelected
                        tab2Armed = false
                        resetPjSlider()
                        resetRtdSwitch()
                        resetRightPlayback()
                        if (binding.cachitoModeHeader.ivPlayMeiri.isSelected) {
                            val scaledCommands = rightPrimary?.commands?.map {
                                it.copy(command = sk4PjCommandByProgress(it.progress))
                            }
                            BleAdvertiserHelper.startLoopBroadcast(scaledCommands, true)
                        } else {
                            // Progress 0 gives the right side's stop command, the same one sent
                            // when ivPlayTansuo is turned off.
                            BleAdvertiserHelper.startBroadcast(sk4PjCommandByProgress(0), isPj = true)
                        }
                    }
                }
            }
        }
    }
}
