/*
 * Handles the three DIY mode buttons as a group where at most one is selected and all may be off.
 * caseIndex 0 or 1 picks the first or second button, and any other value picks the third. Each tap
 * flips the chosen button and clears the other two. It then resets the header buttons, the mode
 * list, the listener and the play state. Finally it loops the matching DiyItem's commands or stops
 * the broadcast.
 */
package com.cs.cachito.ui.fragment.control

import android.view.View
import com.cs.cachito.data.DiyItem
import com.cs.cachito.utils.ble.BleAdvertiserHelper

// DIY模式点击监听器
class DiyModeClickAction(
    private val fragment: ControlTouHuanFragment,
    private val diyItems: List<DiyItem>,
    private val caseIndex: Int
) : (View) -> Unit {
    override fun invoke(it: View) {
        when (caseIndex) {
            0 -> {
                // The tapped button flips while its siblings are forced off, so a second tap on
                // the same button deselects it.
                fragment.binding.diyMode1.isSelected =
                    !fragment.binding.diyMode1.isSelected
                fragment.binding.diyMode2.isSelected = false
                fragment.binding.diyMode3.isSelected = false
                // These resets run before the broadcast decision, so no header or list mode keeps
                // playing alongside the DIY mode.
                fragment.resetHeaderPlayState()
                fragment.clearModes()
                fragment.unregisterListener()
                fragment.resetPlayState()
                fragment.binding.seekBarSx.setThumbText("暂停")
                if (fragment.binding.diyMode1.isSelected) {
                    // This reads diyItems[0] only when the button is being selected, so a shorter
                    // list fails only on selection.
                    BleAdvertiserHelper.startLoopBroadcast(
                        diyItems[0].excuteSxCommands
                    )
                } else {
                    fragment.stopBroadcast()
                }
            }

            1 -> {
                fragment.binding.diyMode1.isSelected = false
                fragment.binding.diyMode2.isSelected =
                    !fragment.binding.diyMode2.isSelected
                fragment.binding.diyMode3.isSelected = false
                fragment.resetHeaderPlayState()
                fragment.clearModes()
                fragment.unregisterListener()
                fragment.resetPlayState()
                fragment.binding.seekBarSx.setThumbText("暂停")
                if (fragment.binding.diyMode2.isSelected) {
                    BleAdvertiserHelper.startLoopBroadcast(
                        diyItems[1].excuteSxCommands
                    )
                } else {
                    fragment.stopBroadcast()
                }
            }

            else -> {
                // The fallback branch serves every caseIndex other than 0 and 1, and it needs
                // diyItems to hold at least three entries.
                fragment.binding.diyMode1.isSelected = false
                fragment.binding.diyMode2.isSelected = false
                fragment.binding.diyMode3.isSelected =
                    !fragment.binding.diyMode3.isSelected
                fragment.resetHeaderPlayState()
                fragment.clearModes()
                fragment.unregisterListener()
                fragment.resetPlayState()
                fragment.binding.seekBarSx.setThumbText("暂停")
                if (fragment.binding.diyMode3.isSelected) {
                    BleAdvertiserHelper.startLoopBroadcast(
                        diyItems[2].excuteSxCommands
                    )
                } else {
                    fragment.stopBroadcast()
                }
            }
        }
    }
}
