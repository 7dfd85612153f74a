/*
 * Handles several events of a FreeConfigModeSkFragment through one callable class, with the action
 * code given to the constructor choosing what invoke does with its untyped argument. Action 0
 * resizes two content views. Action 1 fills the fragment's four command lists from a list of
 * RandomModeData and shows only the mode buttons that received commands. Actions 2 to 4, and any
 * other code, each toggle one of four mode buttons and send whatever commands their list holds at
 * tap time. All state lives in the fragment, so the toggles rely on action 1 having loaded the
 * lists.
 */
package com.cs.cachito.ui.fragment.free

import android.view.View
import com.cs.cachito.data.RandomModeData

/**
 * Implements the function type so an instance can be passed wherever a (Any?) -> Unit listener is
 * expected; because action is fixed per instance, each event needs its own instance.
 */
class FreeConfigModeSkCallback(private val action: Int, private val fragment: FreeConfigModeSkFragment) : (Any?) -> Unit {
    /**
     * The argument's type depends on action: an Int width for 0, a List for 1, and unused for the
     * rest. A wrong type throws ClassCastException at the cast.
     */
    override fun invoke(view: Any?) {
        when (action) {
            0 -> {
                // Changing width on the existing params object does not relayout by itself;
                // assigning layoutParams back below makes the view request a new layout. Both
                // content views get the same width.
                fragment.binding.content1.layoutParams.width =
                    view as Int
                fragment.binding.content1.layoutParams = fragment.binding.content1.layoutParams
                fragment.binding.content2.layoutParams.width = view
                fragment.binding.content2.layoutParams = fragment.binding.content2.layoutParams
            }

            1 -> {
                val pattern = view as List<*>
                // Takes the first RandomModeData whose device id matches the fragment's deviceId
                // and skips other element types. If nothing matches, the lists stay untouched, but
                // the visibility updates below still run.
                val modeData =
                    pattern.find { ((it is RandomModeData) && (it.deviceInfo.id == fragment.deviceId)) } as RandomModeData?
                if (null != modeData) {
                    // With two or more custom modes, position decides: the first feeds commandsTs,
                    // the second feeds commandsMr, and any further ones are ignored. With exactly
                    // one, its name picks the list, and a name matching neither string adds
                    // nothing. addAll appends, so repeating action 1 adds the same commands again.
                    if (!modeData.modeInfo.customModes.isNullOrEmpty()) {
                        if (modeData.modeInfo.customModes.size >= 2) {
                            with(fragment) {
                                commandsTs.addAll(
                                    modeData.modeInfo.customModes!![0].commands
                                )
                                commandsMr.addAll(
                                    modeData.modeInfo.customModes!![1].commands
                                )
                            }
                        } else {
                            when (modeData.modeInfo.customModes!![0].name) {
                                "\u63a2\u7d22" -> {
                                    fragment.commandsTs.addAll(
                                        modeData.modeInfo.customModes!![0].commands
                                    )
                                }

                                "\u6bcf\u65e5\u4e00\u8bd5" -> {
                                    fragment.commandsMr.addAll(
                                        modeData.modeInfo.customModes!![0].commands
                                    )
                                }
                            }
                        }
                    }
                    // cachitoModes follow the same rules but fill the second pair, commandsTs2 and
                    // commandsMr2.
                    if (!modeData.modeInfo.cachitoModes.isNullOrEmpty()) {
                        if (modeData.modeInfo.cachitoModes.size >= 2) {
                            with(fragment) {
                                commandsTs2.addAll(
                                    modeData.modeInfo.cachitoModes[0].commands
                                )
                                commandsMr2.addAll(
                                    modeData.modeInfo.cachitoModes[1].commands
                                )
                            }
                        } else {
                            when (modeData.modeInfo.cachitoModes[0].name) {
                                "\u63a2\u7d22" -> {
                                    fragment.commandsTs2.addAll(modeData.modeInfo.cachitoModes[0].commands)
                                }

                                "\u6bcf\u65e5\u4e00\u8bd5" -> {
                                    fragment.commandsMr2.addAll(modeData.modeInfo.cachitoModes[0].commands)
                                }
                            }
                        }
                    }
                }
                // A button with no commands is made INVISIBLE, which keeps its layout space,
                // rather than GONE.
                fragment.binding.modeTs1.visibility = if (fragment.commandsTs.isNotEmpty()) {
                    View.VISIBLE
                } else View.INVISIBLE
                fragment.binding.modeMr1.visibility = if (fragment.commandsMr.isNotEmpty()) {
                    View.VISIBLE
                } else View.INVISIBLE
                fragment.binding.modeTs2.visibility = if (fragment.commandsTs2.isNotEmpty()) {
                    View.VISIBLE
                } else View.INVISIBLE
                fragment.binding.modeMr2.visibility = if (fragment.commandsMr2.isNotEmpty()) {
                    View.VISIBLE
                } else View.INVISIBLE
            }

            2 -> {
                val modeTs1 = fragment.binding.modeTs1
                val modeMr1 = fragment.binding.modeMr1
                // Tapping this button deselects its partner and flips its own state, so at most
                // one of modeTs1 and modeMr1 stays selected. Example: with Mr1 selected, tapping
                // Ts1 sets Mr1 false and Ts1 true, and commandsTs is sent in a loop; tapping Ts1
                // again sets it false and sends the stop command.
                val commands = fragment.commandsTs
                // Command sent when the loop is switched off, depending on the device
                val stopCommand = when (fragment.deviceId) {
                    // Only device ids 22, 34 and 35 have a stop command; any other id passes an
                    // empty string when the button is turned off.
                    22 -> {
                        "710002**-0400-####-0302-0000000000"
                    }

                    34 -> {
                        "710007**-0200-####-0100-6400000002"
                    }

                    35 -> {
                        "71000B**-0200-####-0100-6400000002"
                    }

                    else -> {
                        ""
                    }
                }
                // Strength 1 is paused on both turning on and turning off, before either broadcast
                // call.
                fragment.skFragment?.setStrength1Paused()
                modeMr1.isSelected = false
                modeTs1.isSelected = !modeTs1.isSelected
                if (modeTs1.isSelected) {
                    // The first pair passes false on every call, while the second pair in actions
                    // 4 and above passes true.
                    fragment.bleManager?.startLoopBroadcast(
                        commands, false
                    )
                } else {
                    fragment.bleManager?.startBroadcast(
                        stopCommand, false
                    )
                }
            }

            3 -> {
                val modeMr1 = fragment.binding.modeMr1
                val modeTs1 = fragment.binding.modeTs1
                val commands = fragment.commandsMr
                // Mirrors action 2 with the roles swapped: tapping Mr1 deselects Ts1 and loops
                // commandsMr. It uses the same per-device stop commands as Ts1.
                val stopCommand = when (fragment.deviceId) {
                    22 -> {
                        "710002**-0400-####-0302-0000000000"
                    }

                    34 -> {
                        "710007**-0200-####-0100-6400000002"
                    }

                    35 -> {
                        "71000B**-0200-####-0100-6400000002"
                    }

                    else -> {
                        ""
                    }
                }
                fragment.skFragment?.setStrength1Paused()
                modeTs1.isSelected = false
                modeMr1.isSelected = !modeMr1.isSelected
                if (modeMr1.isSelected) {
                    fragment.bleManager?.startLoopBroadcast(
                        commands, false
                    )
                } else {
                    fragment.bleManager?.startBroadcast(
                        stopCommand, false
                    )
                }
            }

            4 -> {
                val modeTs2 = fragment.binding.modeTs2
                val modeMr2 = fragment.binding.modeMr2
                val commands = fragment.commandsTs2
                // The second pair has its own stop commands per device, different from the first
                // pair's, and pauses strength 2 instead of strength 1.
                val stopCommand = when (fragment.deviceId) {
                    22 -> {
                        "710002**-0400-####-0601-0000000000"
                    }

                    34 -> {
                        "710007**-0100-####-0100-6400000002"
                    }

                    35 -> {
                        "71000B**-0100-####-0100-6400000002"
                    }

                    else -> {
                        ""
                    }
                }
                fragment.skFragment?.setStrength2Paused()
                modeMr2.isSelected = false
                modeTs2.isSelected = !modeTs2.isSelected
                if (modeTs2.isSelected) {
                    fragment.bleManager?.startLoopBroadcast(
                        commands, true
                    )
                } else {
                    fragment.bleManager?.startBroadcast(
                        stopCommand, true
                    )
                }
            }

            else -> {
                // Any action above 4 lands here, toggling Mr2 against Ts2 with commandsMr2.
                val modeMr2 = fragment.binding.modeMr2
                val modeTs2 = fragment.binding.modeTs2
                val commands = fragment.commandsMr2
                val stopCommand = when (fragment.deviceId) {
                    22 -> {
                        "710002**-0400-####-0601-0000000000"
                    }

                    34 -> {
                        "710007**-0100-####-0100-6400000002"
                    }

                    35 -> {
                        "71000B**-0100-####-0100-6400000002"
                    }

                    else -> {
                        ""
                    }
                }
                fragment.skFragment?.setStrength2Paused()
                modeTs2.isSelected = false
                modeMr2.isSelected = !modeMr2.isSelected
                if (modeMr2.isSelected) {
                    fragment.bleManager?.startLoopBroadcast(
                        commands, true
                    )
                } else {
                    fragment.bleManager?.startBroadcast(
                        stopCommand, true
                    )
                }
            }
        }
        return Unit
    }
}
