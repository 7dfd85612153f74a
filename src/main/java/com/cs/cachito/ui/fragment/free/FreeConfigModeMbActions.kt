/*
 * Dispatches one of four callbacks for the fragment, chosen by kind: 0 sets the width of both
 * content views, 1 fills commandList1 and commandList2 from the device's custom modes and sets the
 * visibility of the two buttons, and the rest forward a click to applyModeSelection with the
 * button pair in the order that matches the clicked button. Clicks depend on the lists that kind 1
 * fills, and this code only appends to them.
 */
package com.cs.cachito.ui.fragment.free

import android.view.View
import com.cs.cachito.data.RandomModeData

/** Layout, data and click callbacks of [FreeConfigModeMbFragment]; [kind] selects which one runs. */
class FreeConfigModeMbActions(
    val fragment: FreeConfigModeMbFragment,
    val kind: Int,
) : Function1<kotlin.Any?, Unit> {

    override fun invoke(receiver: kotlin.Any?) {
        when (kind) {
            0 -> {
                val px = (receiver as Int)
                // The width is written into the existing params, which are then set again so that
                // a new layout is requested.
                fragment.binding.content1.getLayoutParams().width = px;
                fragment.binding.content1.setLayoutParams(fragment.binding.content1.getLayoutParams());
                fragment.binding.content2.getLayoutParams().width = px;
                fragment.binding.content2.setLayoutParams(fragment.binding.content2.getLayoutParams());
            }
            1 -> {
                val result = (receiver as List<RandomModeData>)
                // The first entry with a matching device id wins; without one, the lists are left
                // as they are and the visibilities below are still applied.
                val first =
                    result.firstOrNull { item ->
                        item.deviceInfo.id == fragment.deviceId
                    }
                if (first != null) {
                    val customModes = first.modeInfo.customModes
                    if (customModes != null && !customModes.isEmpty()) {
                        // Two or more modes fill both lists from the first two modes; a single
                        // mode goes to a list chosen by its name, or is dropped when the name
                        // matches neither string.
                        if (customModes.size >= 2) {
                            fragment.commandList1.addAll(first.modeInfo.customModes!![0].commands)
                            fragment.commandList2.addAll(first.modeInfo.customModes!![1].commands)
                        } else {
                            val name = first.modeInfo.customModes!![0].name
                            if ("探索" == name) {
                                fragment.commandList1.addAll(first.modeInfo.customModes!![0].commands)
                            } else if ("每日一试" == name) {
                                fragment.commandList2.addAll(first.modeInfo.customModes!![0].commands)
                            }
                        }
                    }
                }
                // Visibility 0 means visible, and 4 hides the button while keeping its layout
                // space.
                fragment.binding.modeTs1.setVisibility(if (!fragment.commandList1
                        .isEmpty()
                ) 0 else 4)
                fragment.binding.modeMr1.setVisibility(if (fragment.commandList2
                        .isEmpty()
                ) 4 else 0)
            }
            2 -> {
                val it = (receiver as View)
                // The clicked button comes first, its partner second, and then the clicked
                // button's own command list.
                fragment.applyModeSelection(
                    fragment.binding.modeTs1,
                    fragment.binding.modeMr1,
                    fragment.commandList1
                )
            }
            else -> {
                // Any kind other than 0 to 2 lands here, which swaps the buttons and uses
                // commandList2.
                val it = (receiver as View)
                fragment.applyModeSelection(
                    fragment.binding.modeMr1,
                    fragment.binding.modeTs1,
                    fragment.commandList2
                )
            }
        }
        return Unit
    }
}
