/*
 * Dispatches layout, data and click callbacks for a fragment with two button pairs and four
 * command lists, chosen by kind. The data callback fills lists 1 and 2 from customModes and lists
 * 3 and 4 from cachitoModes; lists 3 and 4 back modeTs1 and modeMr1, and lists 1 and 2 back
 * modeTs2 and modeMr2. Each click pauses the matching strength on dxFragment and deselects the
 * partner button. It then toggles the clicked button and either loops that list over bleAdvertiser
 * or sends the device's stop command. Only the first pair rebuilds its commands from progress and
 * passes true to the advertiser; the second pair passes false.
 */
package com.cs.cachito.ui.fragment.free

import android.view.View
import com.cs.cachito.data.Command
import com.cs.cachito.data.RandomModeData
import com.cs.cachito.ext.dxRtdCommandByProgress
import com.cs.cachito.ext.getPjStopCommand
import com.cs.cachito.ext.getSxStopCommand

/** Layout, data and click callbacks of [FreeConfigModeDxFragment]; [kind] selects which one runs. */
class FreeConfigModeDxActions(
    val fragment: FreeConfigModeDxFragment,
    val kind: Int,
) : Function1<kotlin.Any?, Unit> {

    // Commands with a progress value get their command rebuilt from that progress.
    private fun toDxRtdCommand(command: Command): Command {
        // For example, a command with progress 5 is copied with dxRtdCommandByProgress(5) as its
        // first property, while progress 0 or below returns the same instance unchanged.
        return if (command.progress > 0) command.copy(dxRtdCommandByProgress(command.progress)) else command
    }

    override fun invoke(receiver: kotlin.Any?) {
        when (kind) {
            0 -> {
                val px = (receiver as Int)
                // The params are set again after the width is written so the view requests a new
                // layout.
                fragment.binding.content1.getLayoutParams().width = px;
                fragment.binding.content1.setLayoutParams(fragment.binding.content1.getLayoutParams());
                fragment.binding.content2.getLayoutParams().width = px;
                fragment.binding.content2.setLayoutParams(fragment.binding.content2.getLayoutParams());
            }
            1 -> {
                val result = (receiver as List<RandomModeData>)
                // Only the first entry with the fragment's device id is used; with no match, all
                // four lists keep their contents and all four visibilities are still set.
                val first =
                    result.firstOrNull { item ->
                        item.deviceInfo.id == fragment.deviceId
                    }
                if (first != null) {
                    val customModes = first.modeInfo.customModes
                    if (customModes != null && !customModes.isEmpty()) {
                        // With two or more modes, the first and second go to lists 1 and 2 and the
                        // rest are ignored; a single mode is placed by its name, and an unmatched
                        // name adds nothing.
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
                    // cachitoModes are routed by the same rule into lists 3 and 4, independently
                    // of customModes, so either source may be null or empty without affecting the
                    // other.
                    val cachitoModes = first.modeInfo.cachitoModes
                    if (cachitoModes != null && !cachitoModes.isEmpty()) {
                        if (cachitoModes.size >= 2) {
                            fragment.commandList3
                                .addAll((cachitoModes
                                    .get(0)).commands)
                            fragment.commandList4
                                .addAll((cachitoModes
                                    .get(1)).commands)
                        } else {
                            val name = (cachitoModes
                                .get(0)).name
                            if ("探索" == name) {
                                fragment.commandList3
                                    .addAll((cachitoModes
                                        .get(0)).commands)
                            } else if ("每日一试" == name) {
                                fragment.commandList4
                                    .addAll((cachitoModes
                                        .get(0)).commands)
                            }
                        }
                    }
                }
                // The mapping crosses: the first button pair reflects lists 3 and 4, and the
                // second pair reflects lists 1 and 2; 0 is View.VISIBLE and 4 is View.INVISIBLE.
                fragment.binding.modeTs1.setVisibility(if (!fragment.commandList3
                        .isEmpty()
                ) 0 else 4)
                fragment.binding.modeMr1.setVisibility(if (!fragment.commandList4
                        .isEmpty()
                ) 0 else 4)
                fragment.binding.modeTs2.setVisibility(if (!fragment.commandList1
                        .isEmpty()
                ) 0 else 4)
                fragment.binding.modeMr2.setVisibility(if (fragment.commandList2
                        .isEmpty()
                ) 4 else 0)
            }
            2 -> {
                val it = (receiver as View)
                val lists = fragment.commandList3
                // The conversion runs on each click against the list's current contents and
                // produces a new list, leaving the stored list unchanged.
                val convertCommands = lists.map({ toDxRtdCommand(it) })
                val modeTs1 = fragment.binding.modeTs1
                val modeMr1 = fragment.binding.modeMr1
                // This stop command is built from the device id and is sent only when this click
                // leaves the button deselected.
                val pjStopCommand = getPjStopCommand(fragment.deviceId)
                fragment.dxFragment?.pauseStrength1()
                // Clearing the partner first keeps at most one button of the pair selected; no
                // separate stop is sent for the partner, so only the broadcast below follows.
                modeMr1.setSelected(false)
                // The first click selects the button and starts the loop, and a second click
                // deselects it and sends the stop command.
                modeTs1.setSelected(!modeTs1.isSelected())
                if (modeTs1.isSelected()) {
                    fragment.bleAdvertiser
                        ?.startLoopBroadcast(convertCommands, true)
                } else {
                    fragment.bleAdvertiser?.startBroadcast(pjStopCommand, true)
                }
            }
            3 -> {
                val it = (receiver as View)
                val lists = fragment.commandList4
                val convertCommands = lists.map({ toDxRtdCommand(it) })
                val modeMr1 = fragment.binding.modeMr1
                val modeTs1 = fragment.binding.modeTs1
                val pjStopCommand = getPjStopCommand(fragment.deviceId)
                fragment.dxFragment?.pauseStrength1()
                modeTs1.setSelected(false)
                // This mirrors the previous branch with the buttons swapped, looping list 4
                // instead of list 3.
                modeMr1.setSelected(!modeMr1.isSelected())
                if (modeMr1.isSelected()) {
                    fragment.bleAdvertiser
                        ?.startLoopBroadcast(convertCommands, true)
                } else {
                    fragment.bleAdvertiser?.startBroadcast(pjStopCommand, true)
                }
            }
            4 -> {
                val it = (receiver as View)
                val modeTs2 = fragment.binding.modeTs2
                val modeMr2 = fragment.binding.modeMr2
                val list1 = fragment.commandList1
                val sxStopCommand = getSxStopCommand(fragment.deviceId)
                // The second pair pauses strength 2, uses the other stop command, and broadcasts
                // its list as stored, without the progress conversion.
                fragment.dxFragment?.pauseStrength2()
                modeMr2.setSelected(false)
                modeTs2.setSelected(!modeTs2.isSelected())
                if (modeTs2.isSelected()) {
                    fragment.bleAdvertiser?.startLoopBroadcast(list1, false)
                } else {
                    fragment.bleAdvertiser?.startBroadcast(sxStopCommand, false)
                }
            }
            else -> {
                val it = (receiver as View)
                val modeMr2 = fragment.binding.modeMr2
                val modeTs2 = fragment.binding.modeTs2
                val list1 = fragment.commandList2
                val sxStopCommand = getSxStopCommand(fragment.deviceId)
                fragment.dxFragment?.pauseStrength2()
                // The else branch catches kind 5 and every other value outside 0 to 4, mirroring
                // branch 4 with the buttons swapped and using list 2.
                modeTs2.setSelected(false)
                modeMr2.setSelected(!modeMr2.isSelected())
                if (modeMr2.isSelected()) {
                    fragment.bleAdvertiser?.startLoopBroadcast(list1, false)
                } else {
                    fragment.bleAdvertiser?.startBroadcast(sxStopCommand, false)
                }
            }
        }
        return Unit
    }
}
