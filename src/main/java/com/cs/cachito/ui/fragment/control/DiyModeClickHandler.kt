/*
 * Handles clicks on the three DIY mode buttons. caseIndex 0 picks the first button and
 * diyItems[0], 1 picks the second button and diyItems[1], and any other value picks the third
 * button and diyItems[2]. A click flips its own button and clears the other two, so at most one
 * DIY mode is selected. It then resets the fragment's play state and either loops that item's
 * commands over BLE or stops the broadcast.
 */
package com.cs.cachito.ui.fragment.control

import android.view.View
import com.cs.cachito.data.DiyItem
import com.cs.cachito.utils.ble.BleAdvertiserHelper

class DiyModeClickHandler(
    val fragment: ControlCommonFragment,
    val diyItems: List<DiyItem>,
    val caseIndex: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val it = p1 as View
        when (caseIndex) {
            0 -> {
                // The new state is computed from the old one, so clicking a button that is already
                // selected deselects it and leads to the stop branch.
                fragment.binding.diyMode1.isSelected = !fragment.binding.diyMode1.isSelected
                fragment.binding.diyMode2.isSelected = false
                fragment.binding.diyMode3.isSelected = false
                // These resets run on every click, whether it selects or deselects, so sensor
                // listening and the other play views end before any new loop starts.
                fragment.resetPlayButtons()
                fragment.refreshAdapters()
                fragment.stopSensorListening()
                fragment.resetPlayViews()
                fragment.binding.seekBarSx.setThumbText("暂停")
                if (fragment.binding.diyMode1.isSelected) {
                    // diyItems[0] is read only when the button becomes selected, and the list
                    // binder shows this button only when that item exists.
                    BleAdvertiserHelper.startLoopBroadcast(diyItems[0].excuteSxCommands)
                } else {
                    fragment.stopBroadcast()
                }
            }
            1 -> {
                fragment.binding.diyMode1.isSelected = false
                fragment.binding.diyMode2.isSelected = !fragment.binding.diyMode2.isSelected
                fragment.binding.diyMode3.isSelected = false
                fragment.resetPlayButtons()
                fragment.refreshAdapters()
                fragment.stopSensorListening()
                fragment.resetPlayViews()
                fragment.binding.seekBarSx.setThumbText("暂停")
                if (fragment.binding.diyMode2.isSelected) {
                    BleAdvertiserHelper.startLoopBroadcast(diyItems[1].excuteSxCommands)
                } else {
                    fragment.stopBroadcast()
                }
            }
            else -> {
                // Every caseIndex other than 0 and 1 acts on the third button and diyItems[2].
                fragment.binding.diyMode1.isSelected = false
                fragment.binding.diyMode2.isSelected = false
                fragment.binding.diyMode3.isSelected = !fragment.binding.diyMode3.isSelected
                fragment.resetPlayButtons()
                fragment.refreshAdapters()
                fragment.stopSensorListening()
                fragment.resetPlayViews()
                fragment.binding.seekBarSx.setThumbText("暂停")
                if (fragment.binding.diyMode3.isSelected) {
                    BleAdvertiserHelper.startLoopBroadcast(diyItems[2].excuteSxCommands)
                } else {
                    fragment.stopBroadcast()
                }
            }
        }
    }
}
