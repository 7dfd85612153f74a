/*
 * Switches the DaXiu header between its two tabs, which share the tansuo and meiri play buttons.
 * Before leaving a tab, it saves that tab's playing and paused flags from the buttons. It then
 * selects the new tab, refreshes the four mode backgrounds, and restores the buttons from the new
 * tab's saved flags.
 */
package com.cs.cachito.ui.fragment.control

import android.view.View
import com.cs.cachito.data.CachitoMode

/**
 * Tab switch click handler for DaXiu page.
 * actionType: 0=switchToTab1, else=switchToTab2
 */
class TabSwitchClickHandler2(
    private val fragment: ControlDaXiuFragment,
    private val firstMode: CachitoMode,
    private val secondMode: CachitoMode,
    private val thirdMode: CachitoMode,
    private val fourthMode: CachitoMode,
    private val actionType: Int
) : Function1<View, Unit> {

    override fun invoke(v: View) {
        when (actionType) {
            0 -> {
                // switchToTab1
                val h = fragment.binding.cachitoModeHeader
                // Clicking the tab that is already selected does nothing, so the saved flags are
                // not overwritten.
                if (!h.tab1.isSelected) {
                    // The flags must be read from the buttons before the buttons are overwritten
                    // with tab 1's state below.
                    fragment.tab2Playing = h.ivPlayTansuo.isSelected || h.ivPlayMeiri.isSelected
                    fragment.tab2Paused = h.ivPlayTansuo.isSelected
                    h.tab1.isSelected = true
                    h.tab2.isSelected = false
                    fragment.updateModeBackgrounds(firstMode, secondMode, thirdMode, fourthMode)
                    // For example, with tab1Playing and tab1Paused both true, only tansuo is
                    // selected. With tab1Playing false, both buttons are cleared.
                    h.ivPlayTansuo.isSelected = fragment.tab1Playing && fragment.tab1Paused
                    h.ivPlayMeiri.isSelected = fragment.tab1Playing && !fragment.tab1Paused
                }
            }
            else -> {
                // switchToTab2
                val h = fragment.binding.cachitoModeHeader
                if (!h.tab2.isSelected) {
                    fragment.tab1Playing = h.ivPlayTansuo.isSelected || h.ivPlayMeiri.isSelected
                    fragment.tab1Paused = h.ivPlayTansuo.isSelected
                    h.tab1.isSelected = false
                    h.tab2.isSelected = true
                    fragment.updateModeBackgrounds(firstMode, secondMode, thirdMode, fourthMode)
                    h.ivPlayTansuo.isSelected = fragment.tab2Playing && fragment.tab2Paused
                    h.ivPlayMeiri.isSelected = fragment.tab2Playing && !fragment.tab2Paused
                }
            }
        }
    }
}
