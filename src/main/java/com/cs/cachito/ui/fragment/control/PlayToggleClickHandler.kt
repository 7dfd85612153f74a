/*
 * Handles clicks on the header play buttons of ControlShiKongFragment, chosen by tabIndex. With 0
 * it saves a mode id as a favourite. With 1 it toggles the tansuo button, and with any other value
 * the meiri button. Each toggle first clears the other button, so at most one is selected. The
 * selected header tab decides which side is affected: tab1 uses firstMode on the sx side with flag
 * false, and tab2 uses secondMode on the pj side with flag true. The sx/pj TabActive flags written
 * here are the ones TabSwitchClickHandler reads back when the tab changes.
 */
package com.cs.cachito.ui.fragment.control

import android.view.View
import com.cs.cachito.data.CachitoMode
import com.cs.cachito.utils.ble.BleAdvertiserHelper

/**
 * 播放开关点击事件处理
 */
class PlayToggleClickHandler(
    val fragment: ControlShiKongFragment,
    val firstMode: CachitoMode?,
    val secondMode: CachitoMode?,
    val tabIndex: Int
) : (View) -> Unit {

    override fun invoke(view: View) {
        when (tabIndex) {
            0 -> handleTab1PlayToggle()
            1 -> handleTab2PlayToggle()
            else -> handleTab3PlayToggle()
        }
    }

    private fun handleTab1PlayToggle() {
        // The saved id follows the visible tab: firstMode for tab1, secondMode otherwise, and
        // nothing is saved when that mode is null.
        if (fragment.binding!!.cachitoModeHeader.tab1.isSelected) {
            firstMode?.let { fragment.saveLoveMode(it.id) }
        } else {
            secondMode?.let { fragment.saveLoveMode(it.id) }
        }
    }

    private fun handleTab2PlayToggle() {
        fragment.binding!!.cachitoModeHeader.ivPlayMeiri.isSelected = false
        // The meiri button is cleared just above, so after this toggle tansuo is the only button
        // that can be on.
        fragment.binding!!.cachitoModeHeader.ivPlayTansuo.isSelected = !fragment.binding!!.cachitoModeHeader.ivPlayTansuo.isSelected

        if (fragment.binding!!.cachitoModeHeader.tab1.isSelected) {
            fragment.sxTab1Active = fragment.binding!!.cachitoModeHeader.ivPlayTansuo.isSelected
            // A pj flag of true records that tansuo, not meiri, was the active button;
            // TabSwitchClickHandler uses this to restore the right icon.
            fragment.pjTab1Active = true
            fragment.resetSxSeekBar()
            fragment.uncheckSxHf()
            // The side's seek bar, gravity switch and playback are cleared before the new
            // broadcast starts.
            fragment.stopSxPlayback()

            // When the toggle turns the button on, firstMode's commands are looped; when it turns
            // it off, the side's single sxCode broadcast is sent instead.
            if (fragment.binding!!.cachitoModeHeader.ivPlayTansuo.isSelected) {
                BleAdvertiserHelper.startLoopBroadcast(firstMode?.commands, false)
            } else {
                BleAdvertiserHelper.startBroadcast(fragment.sxCode, false)
            }
        } else {
            fragment.sxTab2Active = fragment.binding!!.cachitoModeHeader.ivPlayTansuo.isSelected
            fragment.pjTab2Active = true
            fragment.resetPjSeekBar()
            fragment.uncheckPjHf()
            fragment.stopPjPlayback()

            if (fragment.binding!!.cachitoModeHeader.ivPlayTansuo.isSelected) {
                BleAdvertiserHelper.startLoopBroadcast(secondMode?.commands, true)
            } else {
                BleAdvertiserHelper.startBroadcast(fragment.pjCode, true)
            }
        }
    }

    private fun handleTab3PlayToggle() {
        fragment.binding!!.cachitoModeHeader.ivPlayTansuo.isSelected = false
        fragment.binding!!.cachitoModeHeader.ivPlayMeiri.isSelected = !fragment.binding!!.cachitoModeHeader.ivPlayMeiri.isSelected

        if (fragment.binding!!.cachitoModeHeader.tab1.isSelected) {
            fragment.sxTab1Active = fragment.binding!!.cachitoModeHeader.ivPlayMeiri.isSelected
            // A pj flag of false marks meiri as the active button, so a tab switch restores meiri
            // and not tansuo.
            fragment.pjTab1Active = false
            fragment.resetSxSeekBar()
            fragment.uncheckSxHf()
            fragment.stopSxPlayback()

            if (fragment.binding!!.cachitoModeHeader.ivPlayMeiri.isSelected) {
                BleAdvertiserHelper.startLoopBroadcast(firstMode?.commands, false)
            } else {
                BleAdvertiserHelper.startBroadcast(fragment.sxCode, false)
            }
        } else {
            // This is the pj side for tab2. It clears the pj controls and loops secondMode's
            // commands, or sends pjCode, with flag true.
            fragment.sxTab2Active = fragment.binding!!.cachitoModeHeader.ivPlayMeiri.isSelected
            fragment.pjTab2Active = false
            fragment.resetPjSeekBar()
            fragment.uncheckPjHf()
            fragment.stopPjPlayback()

            if (fragment.binding!!.cachitoModeHeader.ivPlayMeiri.isSelected) {
                BleAdvertiserHelper.startLoopBroadcast(secondMode?.commands, true)
            } else {
                BleAdvertiserHelper.startBroadcast(fragment.pjCode, true)
            }
        }
    }
}
