/*
 * Click actions for Manbu fragment mode items and header play buttons, each bound to one
 * `CachitoMode`. Case 0 toggles a mode in the list adapter, and case 1 posts the mode to
 * `/user/addLoveBaseCommands`. Case 2 toggles the explore header button, and any other case
 * toggles the daily header button. Turning something on sends the mode's commands with an empty
 * code. Turning it off sends the fragment's `modeCode` with no commands.
 */
package com.cs.cachito.ui.fragment.control

import com.cs.cachito.net.startPost

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.cs.cachito.data.CachitoMode
import com.cs.cachito.ext.getUserAccount
import com.cs.cachito.ext.SaveDiy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Every case casts `value` to View and does not use it further, so a non-View argument throws.
 */
class ManbuClickActions : (Any?) -> Unit {
    val mode: CachitoMode
    val fragment: com.cs.cachito.ui.fragment.control.ControlManbuFragment
    val caseId: Int

    constructor(mode: CachitoMode, fragment: com.cs.cachito.ui.fragment.control.ControlManbuFragment, caseId: Int) {
        this.caseId = caseId
        this.mode = mode
        this.fragment = fragment
    }

    /**
     * This constructor has the same fields with fragment first; both orders build identical
     * instances.
     */
    constructor(fragment: com.cs.cachito.ui.fragment.control.ControlManbuFragment, mode: CachitoMode, caseId: Int) {
        this.mode = mode
        this.fragment = fragment
        this.caseId = caseId
    }

    override fun invoke(value: Any?) {
        when (caseId) {
            0 -> {
                val it = value as View
                // The flag is flipped on the mode object itself, so the adapter item keeps the new
                // state.
                mode.click = !mode.click

                val modes = fragment.modeAdapter.items
                // If the mode is not in the adapter's items (index -1), the adapter is left alone,
                // but the command below is still sent.
                val position = modes.indexOf(mode)
                if (position != -1) {
                    // For example, a mode at position 3 turned on gives `sxPosition` 3 and redraws
                    // row 3; turned off, it gives -1. Only this row is redrawn here.
                    fragment.modeAdapter.sxPosition =
                        if (mode.click) position else -1
                    fragment.modeAdapter.notifyItemChanged(position)
                }

                if (mode.click) {
                    fragment.binding.ivPlayLeft.isSelected = true
                    fragment.updateVoiceWave()

                    fragment.sendCommand("", mode.commands, false)
                } else {
                    fragment.binding.ivPlayLeft.isSelected =
                        false
                    fragment.updateVoiceWave()

                    fragment.sendCommand(fragment.modeCode, null, false)
                }
            }

            1 -> {
                val it = value as View
                val id = mode.id
                val userAccount = getUserAccount()
                val diy = SaveDiy(
                    fragment.deviceId,
                    userAccount,
                    modeId = id
                )
                // This callback receives the result of the post below.
                val callback = ControlManbuFragmentLoveMeiyisClosure(fragment)

                // The request runs in the fragment's lifecycle scope.
                fragment.lifecycleScope
                    .startPost(
                            "/user/addLoveBaseCommands",
                            diy,
                            callback
                        )
            }

            2 -> {
                val it = value as View
                // Voice views, adapters and hf state are cleared before the header toggle, so the
                // header button is the only active source.
                fragment.resetVoiceViews()
                fragment.resetAdapters()
                fragment.resetHfState()
                fragment.binding.seekBarSx.thumbText = "暂停"

                // Daily is always cleared and explore toggled, so at most one header button is
                // selected.
                fragment.binding.cachitoModeHeader.ivPlayMeiri.isSelected = false
                fragment.binding.cachitoModeHeader.ivPlayTansuo.isSelected =
                    !fragment.binding.cachitoModeHeader.ivPlayTansuo.isSelected

                if (fragment.binding.cachitoModeHeader.ivPlayTansuo.isSelected) {
                    // Explore sends with the third argument true, while the daily branch passes
                    // false.
                    fragment.sendCommand("", mode.commands, true)
                } else {
                    fragment.sendCommand(fragment.modeCode, null, false)
                }

            }

            else -> {
                val it = value as View
                fragment.resetVoiceViews()
                fragment.resetAdapters()
                fragment.resetHfState()
                fragment.binding.seekBarSx.thumbText = "暂停"

                // This mirrors case 2 with explore and daily swapped.
                fragment.binding.cachitoModeHeader.ivPlayTansuo.isSelected = false
                fragment.binding.cachitoModeHeader.ivPlayMeiri.isSelected =
                    !fragment.binding.cachitoModeHeader.ivPlayMeiri.isSelected

                if (fragment.binding.cachitoModeHeader.ivPlayMeiri.isSelected) {
                    fragment.sendCommand("", mode.commands, false)
                } else {
                    fragment.sendCommand(fragment.modeCode, null, false)
                }

            }
        }
    }
}
