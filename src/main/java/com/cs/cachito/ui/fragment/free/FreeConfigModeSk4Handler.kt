/*
 * A callback selected by kind: kind 0 widens two content views, and kind 1 copies a matching
 * device's custom modes into commandsA and commandsB and its cachito modes into commandsC and
 * commandsD. Kinds 2, 3, 4 and any other value toggle one of four mode views. The views pair up
 * per channel, modeTs1 with modeMr1 and modeTs2 with modeMr2, so selecting one clears its partner.
 * Each toggle resets that channel's strength thumb, then either loops the chosen command list
 * through bleManager or sends a single fallback broadcast.
 */
package com.cs.cachito.ui.fragment.free

import android.view.View
import com.cs.cachito.data.RandomModeData
import com.cs.cachito.ext.sk4PjCommandByProgress

class FreeConfigModeSk4Handler(
    val fragment: FreeConfigModeSk4Fragment,
    val kind: Int,
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val fullWidth = p1 as Int
                with(fragment) {
                    binding.content1.layoutParams.width = fullWidth
                    // Reassigning the params makes the view request a layout, so the new width is
                    // applied.
                    binding.content1.layoutParams = binding.content1.layoutParams
                    binding.content2.layoutParams.width = fullWidth
                    binding.content2.layoutParams = binding.content2.layoutParams
                }
            }

            1 -> {
                val list = p1 as List<RandomModeData>
                with(fragment) {
                    // With no entry for deviceId nothing is added, and each of the four buttons
                    // below hides when its list is empty.
                    list.find { it.deviceInfo.id == deviceId }
                        ?.also { data ->
                            data.modeInfo.customModes?.also { customModes ->
                                if (customModes.isEmpty()) return@also
                                // Two or more custom modes fill commandsA and commandsB from the
                                // first two entries; a single one is routed by comparing its name
                                // against two fixed strings, and a name matching neither adds
                                // nothing.
                                if (data.modeInfo.customModes.size >= 2) {
                                    data.modeInfo.customModes!![0].commands
                                        .also(commandsA::addAll)
                                    data.modeInfo.customModes!![1].commands
                                        .also(commandsB::addAll)
                                } else {
                                    // A single mode is assigned by its name
                                    val oldMode = data.modeInfo.customModes!![0].name
                                    if (oldMode == "\u63a2\u7d22") {
                                        data.modeInfo.customModes!![0].commands
                                            .also(commandsA::addAll)
                                    } else if (oldMode == "\u6bcf\u65e5\u4e00\u8bd5") {
                                        data.modeInfo.customModes!![0].commands
                                            .also(commandsB::addAll)
                                    }
                                }
                            }
                            // Cachito modes follow the same rules independently into commandsC and
                            // commandsD, so a device can show channel 2 buttons with no channel 1
                            // buttons, or the reverse.
                            data.modeInfo.cachitoModes?.also { cachitoModes ->
                                if (cachitoModes.isEmpty()) return@also
                                if (data.modeInfo.cachitoModes.size >= 2) {
                                    data.modeInfo.cachitoModes[0].commands
                                        .also(commandsC::addAll)
                                    data.modeInfo.cachitoModes[1].commands
                                        .also(commandsD::addAll)
                                } else {
                                    val oldMode = data.modeInfo.cachitoModes[0].name
                                    if (oldMode == "\u63a2\u7d22") {
                                        data.modeInfo.cachitoModes[0].commands
                                            .also(commandsC::addAll)
                                    } else if (oldMode == "\u6bcf\u65e5\u4e00\u8bd5") {
                                        data.modeInfo.cachitoModes[0].commands
                                            .also(commandsD::addAll)
                                    }
                                }
                            }
                        }
                }
                with(fragment.binding) {
                    modeTs1.visibility =
                        if (fragment.commandsA.isEmpty()) View.INVISIBLE else View.VISIBLE
                    modeMr1.visibility =
                        if (fragment.commandsB.isEmpty()) View.INVISIBLE else View.VISIBLE
                    modeTs2.visibility =
                        if (fragment.commandsC.isEmpty()) View.INVISIBLE else View.VISIBLE
                    modeMr2.visibility =
                        if (fragment.commandsD.isEmpty()) View.INVISIBLE else View.VISIBLE
                }
            }

            2 -> {
                with(fragment) {
                    val modeTs1: View = binding.modeTs1
                    val modeMr1: View = binding.modeMr1
                    val commands = commandsA
                    // The strength 1 thumb is reset on every press, whether this press selects or
                    // deselects the mode.
                    sk4Fragment?.resetStrength1Thumb()
                    modeMr1.isSelected = false
                    // The selection is flipped rather than set, so a second press on an already
                    // selected modeTs1 deselects it; modeMr1 is cleared first, so at most one of
                    // the pair is selected.
                    modeTs1.isSelected = !modeTs1.isSelected
                    if (modeTs1.isSelected) {
                        // While the mode is selected, commandsA is looped with false as the second
                        // argument, the same flag used by every channel 1 broadcast here.
                        bleManager?.startLoopBroadcast(commands, false)
                    } else {
                        // Deselecting falls back to the idle command
                        bleManager?.startBroadcast(advertiseUuid, false)
                    }
                }
            }

            3 -> {
                with(fragment) {
                    val modeMr1: View = binding.modeMr1
                    val modeTs1: View = binding.modeTs1
                    val commands = commandsB
                    sk4Fragment?.resetStrength1Thumb()
                    modeTs1.isSelected = false
                    modeMr1.isSelected = !modeMr1.isSelected
                    if (modeMr1.isSelected) {
                        bleManager?.startLoopBroadcast(commands, false)
                    } else {
                        bleManager?.startBroadcast(advertiseUuid, false)
                    }
                }
            }

            4 -> {
                with(fragment) {
                    // The channel 2 list is rebuilt on each press: every command is copied with
                    // its first copy parameter recomputed by sk4PjCommandByProgress from that
                    // command's own progress.
                    val commandsLoop = commandsC.map {
                        it.copy(sk4PjCommandByProgress(it.progress))
                    }
                    val modeTs2: View = binding.modeTs2
                    val modeMr2: View = binding.modeMr2
                    // Deselecting sends the command for progress 0 instead of the advertiseUuid
                    // used by channel 1, and true is the flag on all channel 2 broadcasts.
                    val zeroCommand = sk4PjCommandByProgress(0)
                    sk4Fragment?.resetStrength2Thumb()
                    modeMr2.isSelected = false
                    modeTs2.isSelected = !modeTs2.isSelected
                    if (modeTs2.isSelected) {
                        bleManager?.startLoopBroadcast(commandsLoop, true)
                    } else {
                        bleManager?.startBroadcast(zeroCommand, true)
                    }
                }
            }

            else -> {
                // Any kind not matched above lands here; it is the commandsD counterpart of kind
                // 4, with modeMr2 and modeTs2 swapped.
                with(fragment) {
                    val commandsLoop = commandsD.map {
                        it.copy(sk4PjCommandByProgress(it.progress))
                    }
                    val modeMr2: View = binding.modeMr2
                    val modeTs2: View = binding.modeTs2
                    val zeroCommand = sk4PjCommandByProgress(0)
                    sk4Fragment?.resetStrength2Thumb()
                    modeTs2.isSelected = false
                    modeMr2.isSelected = !modeMr2.isSelected
                    if (modeMr2.isSelected) {
                        bleManager?.startLoopBroadcast(commandsLoop, true)
                    } else {
                        bleManager?.startBroadcast(zeroCommand, true)
                    }
                }
            }
        }
    }
}
