/*
 * Handles clicks on the two mode header tabs, where caseIndex 0 selects tab1 and any other value
 * selects tab2. Switching tabs redraws the mode icons from the four captured modes and clears both
 * play toggles. If a mode is still active, it also rebroadcasts the code tied to the new tab.
 */
package com.cs.cachito.ui.fragment.control

import android.view.View
import com.cs.cachito.data.CachitoMode
import com.cs.cachito.utils.ble.BleAdvertiserHelper

class ModeTabClickHandler2(
    val fragment: ControlCommonFragment,
    val firstMode: CachitoMode?,
    val secondMode: CachitoMode?,
    val thirdMode: CachitoMode?,
    val fourthMode: CachitoMode?,
    val caseIndex: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val it = p1 as View
        when (caseIndex) {
            0 -> {
                // Returns early when the tab is already selected, so a repeat click neither
                // redraws icons nor sends another broadcast.
                if (fragment.binding.cachitoModeHeader.tab1.isSelected) return
                fragment.binding.cachitoModeHeader.tab1.isSelected = true
                fragment.binding.cachitoModeHeader.tab2.isSelected = false
                fragment.updateModeIcons(firstMode, secondMode, thirdMode, fourthMode)
                // Both play toggles are cleared here, but isModeActive is left as it was, so the
                // check below still sees the state from before the switch.
                fragment.binding.cachitoModeHeader.ivPlayTansuo.isSelected = false
                fragment.binding.cachitoModeHeader.ivPlayMeiri.isSelected = false
                // tab1 broadcasts pjCode with the extra true argument, while tab2 broadcasts
                // sxCode without it.
                if (fragment.isModeActive) {
                    // 发送pjCode
                    BleAdvertiserHelper.startBroadcast(fragment.pjCode, true)
                }
            }
            else -> {
                if (fragment.binding.cachitoModeHeader.tab2.isSelected) return
                fragment.binding.cachitoModeHeader.tab1.isSelected = false
                fragment.binding.cachitoModeHeader.tab2.isSelected = true
                fragment.updateModeIcons(firstMode, secondMode, thirdMode, fourthMode)
                fragment.binding.cachitoModeHeader.ivPlayTansuo.isSelected = false
                fragment.binding.cachitoModeHeader.ivPlayMeiri.isSelected = false
                if (fragment.isModeActive) {
                    // 发送sxCode
                    BleAdvertiserHelper.startBroadcast(fragment.sxCode)
                }
            }
        }
    }
}
