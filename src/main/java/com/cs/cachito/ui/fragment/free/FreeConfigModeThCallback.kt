/*
 * Handles events of a FreeConfigModeThFragment in one callable class, with the constructor's
 * action code choosing what invoke does. Action 0 sets a shared width on two content views. Action
 * 1 loads the device's custom mode commands into commandsTs and commandsMr and shows only the
 * buttons that have commands. Any other code toggles a mode button by handing its views and list
 * to the fragment's toggleModeBroadcast.
 */
package com.cs.cachito.ui.fragment.free

import android.view.View
import com.cs.cachito.data.RandomModeData

class FreeConfigModeThCallback(private val action: Int, private val fragment: FreeConfigModeThFragment) : (Any?) -> Unit {
    override fun invoke(view: Any?) {
        when (action) {
            0 -> {
                // view must be an Int here, and reassigning layoutParams makes the new width take
                // effect.
                fragment.binding.content1.layoutParams.width =
                    view as Int
                fragment.binding.content1.layoutParams = fragment.binding.content1.layoutParams
                fragment.binding.content2.layoutParams.width = view
                fragment.binding.content2.layoutParams = fragment.binding.content2.layoutParams
            }

            1 -> {
                val pattern = view as List<*>
                val modeData =
                    pattern.find { ((it is RandomModeData) && (it.deviceInfo.id == fragment.deviceId)) } as RandomModeData?
                if (null != modeData) {
                    if (!modeData.modeInfo.customModes.isNullOrEmpty()) {
                        if (modeData.modeInfo.customModes.size >= 2) {
                                fragment.commandsTs.addAll(
                                    modeData.modeInfo.customModes!![0].commands
                                )
                                fragment.commandsMr.addAll(
                                    modeData.modeInfo.customModes!![1].commands
                                )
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
                }
                // Empty lists leave their button INVISIBLE, so a device with no match shows
                // neither button.
                fragment.binding.modeTs1.visibility = if (fragment.commandsTs.isNotEmpty()) {
                    View.VISIBLE
                } else View.INVISIBLE
                fragment.binding.modeMr1.visibility = if (fragment.commandsMr.isNotEmpty()) {
                    View.VISIBLE
                } else View.INVISIBLE
            }

            2 -> {
                fragment.toggleModeBroadcast(
                    fragment.binding.modeTs1,
                    fragment.binding.modeMr1,
                    fragment.commandsTs
                )
            }

            else -> {
                // Every action other than 0, 1 and 2 toggles Mr1, passing the same two views as
                // action 2 but swapped, together with commandsMr.
                fragment.toggleModeBroadcast(
                    fragment.binding.modeMr1,
                    fragment.binding.modeTs1,
                    fragment.commandsMr
                )
            }
        }
        return Unit
    }
}
