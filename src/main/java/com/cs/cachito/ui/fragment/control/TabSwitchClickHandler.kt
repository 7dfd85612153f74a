/*
 * Switches the header between tab1 and tab2 of ControlShiKongFragment. Before leaving a tab, it
 * saves that tab's play state in two flags: the sx flag records whether either play button was on,
 * and the pj flag whether it was tansuo. It then loads the four modes' backgrounds and rebuilds
 * both play icons from the flags saved for the tab being opened. PlayToggleClickHandler writes the
 * same flags, so the two handlers must keep the same meaning for them.
 */
package com.cs.cachito.ui.fragment.control

import android.view.View
import com.cs.cachito.data.CachitoMode

/**
 * 标签切换点击事件处理
 */
class TabSwitchClickHandler(
    val fragment: ControlShiKongFragment,
    val firstMode: CachitoMode?,
    val secondMode: CachitoMode?,
    val thirdMode: CachitoMode?,
    val fourthMode: CachitoMode?,
    val tabIndex: Int
) : (View) -> Unit {

    override fun invoke(view: View) {
        when (tabIndex) {
            0 -> handleTab1Click()
            else -> handleTab2Click()
        }
    }

    private fun handleTab1Click() {
        // Tapping the tab that is already selected does nothing, so the saved flags are not
        // overwritten with the same tab's state.
        if (fragment.binding!!.cachitoModeHeader.tab1.isSelected) {
            return
        }
        // 保存当前标签状态
        fragment.sxTab2Active = fragment.binding!!.cachitoModeHeader.ivPlayTansuo.isSelected ||
                fragment.binding!!.cachitoModeHeader.ivPlayMeiri.isSelected
        // For example, if tansuo was on, both flags are true; if meiri was on, the sx flag is true
        // and the pj flag false; if neither was on, both are false.
        fragment.pjTab2Active = fragment.binding!!.cachitoModeHeader.ivPlayTansuo.isSelected

        fragment.binding!!.cachitoModeHeader.tab1.isSelected = true
        fragment.binding!!.cachitoModeHeader.tab2.isSelected = false
        fragment.loadModeBackgrounds(firstMode, secondMode, thirdMode, fourthMode)
        // This restores the icons from tab1's flags. If sx=true and pj=true, tansuo is selected;
        // if sx=true and pj=false, meiri is selected; if sx is false, neither is selected.
        fragment.binding!!.cachitoModeHeader.ivPlayTansuo.isSelected = fragment.sxTab1Active && fragment.pjTab1Active
        fragment.binding!!.cachitoModeHeader.ivPlayMeiri.isSelected = fragment.sxTab1Active && !fragment.pjTab1Active
    }

    private fun handleTab2Click() {
        if (fragment.binding!!.cachitoModeHeader.tab2.isSelected) {
            return
        }
        // 保存当前标签状态
        fragment.sxTab1Active = fragment.binding!!.cachitoModeHeader.ivPlayTansuo.isSelected ||
                fragment.binding!!.cachitoModeHeader.ivPlayMeiri.isSelected
        // This mirrors tab1: the outgoing tab1 state is saved into the tab1 flags before the tab2
        // flags are read back.
        fragment.pjTab1Active = fragment.binding!!.cachitoModeHeader.ivPlayTansuo.isSelected

        fragment.binding!!.cachitoModeHeader.tab1.isSelected = false
        fragment.binding!!.cachitoModeHeader.tab2.isSelected = true
        fragment.loadModeBackgrounds(firstMode, secondMode, thirdMode, fourthMode)
        // At most one icon ends up selected, because the pj flag picks either tansuo or meiri.
        fragment.binding!!.cachitoModeHeader.ivPlayTansuo.isSelected = fragment.sxTab2Active && fragment.pjTab2Active
        fragment.binding!!.cachitoModeHeader.ivPlayMeiri.isSelected = fragment.sxTab2Active && !fragment.pjTab2Active
    }
}
