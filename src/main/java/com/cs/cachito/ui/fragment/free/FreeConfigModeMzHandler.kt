/*
 * One callback whose kind, fixed at construction, chooses the action: kind 0 applies a width to
 * two content views, kind 1 fills the fragment's commandsA and commandsB from device mode data,
 * and any other kind toggles one of the two mode views. The toggles pass those same lists, so they
 * carry commands only after kind 1 has run.
 */
package com.cs.cachito.ui.fragment.free

import android.view.View
import com.cs.cachito.data.RandomModeData

class FreeConfigModeMzHandler(
    val fragment: FreeConfigModeMzFragment,
    val kind: Int,
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val fullWidth = p1 as Int
                with(fragment) {
                    binding.content1.layoutParams.width = fullWidth
                    // Setting the width alone only changes the params object, and assigning it
                    // back through the setter makes the view request a new layout so the width
                    // takes effect.
                    binding.content1.layoutParams = binding.content1.layoutParams
                    binding.content2.layoutParams.width = fullWidth
                    binding.content2.layoutParams = binding.content2.layoutParams
                }
            }

            1 -> {
                val list = p1 as List<RandomModeData>
                with(fragment) {
                    // Only the entry whose device id equals deviceId is read; with no match, or
                    // with null or empty custom modes, nothing is added, and the visibility step
                    // below still runs.
                    list.find { it.deviceInfo.id == deviceId }
                        ?.also { data ->
                            data.modeInfo.customModes?.also { customModes ->
                                if (customModes.isEmpty()) return@also
                                // With two or more modes the first goes to commandsA and the
                                // second to commandsB, and any beyond the second are ignored;
                                // addAll appends to whatever the lists already hold.
                                if (data.modeInfo.customModes.size >= 2) {
                                    data.modeInfo.customModes!![0].commands
                                        .also(commandsA::addAll)
                                    data.modeInfo.customModes!![1].commands
                                        .also(commandsB::addAll)
                                } else {
                                    // A single mode is assigned by its name
                                    val oldMode = data.modeInfo.customModes!![0].name
                                    // For example, one mode whose name equals the first constant
                                    // fills only commandsA, so modeTs1 shows and modeMr1 hides; a
                                    // name matching neither constant leaves both lists as they
                                    // were.
                                    if (oldMode == "\u63a2\u7d22") {
                                        data.modeInfo.customModes!![0].commands
                                            .also(commandsA::addAll)
                                    } else if (oldMode == "\u6bcf\u65e5\u4e00\u8bd5") {
                                        data.modeInfo.customModes!![0].commands
                                            .also(commandsB::addAll)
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
                }
            }

            2 -> {
                with(fragment) {
                    fragment.toggleMode(
                        selected = fragment.binding.modeTs1,
                        unselect = fragment.binding.modeMr1,
                        commandModeCircle = commandsA,
                    )
                }
            }

            else -> {
                with(fragment) {
                    fragment.toggleMode(
                        selected = fragment.binding.modeMr1,
                        unselect = fragment.binding.modeTs1,
                        commandModeCircle = commandsB,
                    )
                }
            }
        }
    }
}
