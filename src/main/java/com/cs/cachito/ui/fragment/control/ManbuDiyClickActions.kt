/*
 * Handles clicks on the three DIY slot buttons of the Manbu fragment. `caseId` 0 and 1 select the
 * first and second slot, and any other value the third. Each click toggles its own slot, deselects
 * the other two, clears header, adapter, hf and voice state, and resets the thumb label. It then
 * sends either that item's PJ and SX command lists or the plain mode code. `diyItems` must hold an
 * entry at the slot's index, or indexing throws.
 */
package com.cs.cachito.ui.fragment.control

import android.view.View
import com.cs.cachito.data.DiyItem

class ManbuDiyClickActions : (Any?) -> Unit {
    val fragment: ControlManbuFragment
    val diyItems: List<DiyItem>
    val caseId: Int

    constructor(fragment: ControlManbuFragment, diyItems: List<DiyItem>, caseId: Int) {
        this.fragment = fragment
        this.diyItems = diyItems
        this.caseId = caseId
    }

    override fun invoke(value: Any?) {
        // The cast to View runs for every case before dispatch, so a non-View value throws even
        // though the view is unused.
        val it = value as View
        when (caseId) {
            0 -> {
                // The other slots are forced off whatever their state, so at most one slot stays
                // selected.
                fragment.binding.diyMode1.isSelected =
                    !fragment.binding.diyMode1.isSelected
                fragment.binding.diyMode2.isSelected =
                    false
                fragment.binding.diyMode3.isSelected =
                    false

                // Other sources are cleared before sending, so the chosen DIY item is the only
                // thing driving the device.
                fragment.resetCachitoHeaderSelection()
                fragment.resetAdapters()
                fragment.resetHfState()
                fragment.resetVoiceViews()
                fragment.binding.seekBarSx.thumbText = "暂停"

                if (fragment.binding.diyMode1.isSelected) {
                    // PJ commands are sent before SX commands, each with an empty code.
                    fragment.sendCommand("", diyItems[0].excutePjCommands, false)
                    fragment.sendCommand("", diyItems[0].excuteSxCommands, false)
                } else {
                    // Deselecting a slot falls back to the fragment's `modeCode` with no command
                    // list.
                    fragment.sendCommand(fragment.modeCode, null, false)
                }
            }

            1 -> {
                fragment.binding.diyMode1.isSelected = false
                fragment.binding.diyMode2.isSelected =
                    !fragment.binding.diyMode2.isSelected
                fragment.binding.diyMode3.isSelected =
                    false

                fragment.resetCachitoHeaderSelection()
                fragment.resetAdapters()
                fragment.resetHfState()
                fragment.resetVoiceViews()
                fragment.binding.seekBarSx.thumbText = "暂停"

                if (fragment.binding.diyMode2.isSelected) {
                    fragment.sendCommand("", diyItems[1].excutePjCommands, false)
                    fragment.sendCommand("", diyItems[1].excuteSxCommands, false)
                } else {
                    fragment.sendCommand(fragment.modeCode, null, false)
                }
            }

            else -> {
                // Any `caseId` other than 0 or 1 maps to the third slot and `diyItems[2]`.
                fragment.binding.diyMode1.isSelected = false
                fragment.binding.diyMode2.isSelected =
                    false
                fragment.binding.diyMode3.isSelected =
                    !fragment.binding.diyMode3.isSelected

                fragment.resetCachitoHeaderSelection()
                fragment.resetAdapters()
                fragment.resetHfState()
                fragment.resetVoiceViews()
                fragment.binding.seekBarSx.thumbText = "暂停"

                if (fragment.binding.diyMode3.isSelected) {
                    // This needs at least three items; the slot is only visible when a third item
                    // exists.
                    fragment.sendCommand("", diyItems[2].excutePjCommands, false)
                    fragment.sendCommand("", diyItems[2].excuteSxCommands, false)
                } else {
                    fragment.sendCommand(fragment.modeCode, null, false)
                }
            }
        }
    }
}
