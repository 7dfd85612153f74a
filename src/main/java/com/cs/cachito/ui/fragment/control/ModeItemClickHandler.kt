/*
 * Handles a tap on a mode card. It clears that side's other controls, toggles the mode's click
 * flag, records the selected row in the adapter, and then either loops the mode's commands over
 * BLE advertising or sends the side's stop command. The adapter's position fields and the play
 * icon selection are the state it shares with the rest of the fragment.
 */
package com.cs.cachito.ui.fragment.control

import android.view.View
import com.cs.cachito.data.CachitoMode
import com.cs.cachito.ext.sk4PjCommandByProgress
import com.cs.cachito.utils.ble.BleAdvertiserHelper

/**
 * 左/右档模式卡片点击处理器。
 * [kind] == 0 为右档分支，否则为左档。
 */
class ModeItemClickHandler(
    val fragment: ControlShikong4Fragment,
    val mode: CachitoMode,
    val kind: Int,
) : Function1<View, Unit> {

    override fun invoke(view: View) {
        when (kind) {
            0 -> { // 右档
                fragment.run {
                    resetPjSlider()
                    resetTab2Controls()
                    resetDiyModeSelection()
                    resetRtdSwitch()

                    // Tapping the same card twice turns it on and then off, and this flag alone
                    // decides which broadcast follows.
                    mode.click = !mode.click

                    val pos = modeListAdapter.cachitoModes.indexOf(mode)
                    // A mode that is not in the list leaves the adapter untouched but still drives
                    // the broadcast below. Only the tapped row is rebound: tapping row 3 sets
                    // pjPosition to 3, and tapping it again sets it to -1.
                    if (pos != -1) {
                        modeListAdapter.pjPosition = if (mode.click) pos else -1
                        modeListAdapter.notifyItemChanged(pos)
                    }

                    if (mode.click) {
                        binding.ivPlayRight.isSelected = true
                        updateVoiceWave()
                        // copy leaves mode.commands unchanged, and each entry's command is rebuilt
                        // from its own progress. For example, a step with progress 50 is sent as
                        // sk4PjCommandByProgress(50).
                        val scaledCommands = mode.commands.map {
                            it.copy(command = sk4PjCommandByProgress(it.progress))
                        }
                        BleAdvertiserHelper.startLoopBroadcast(scaledCommands, true)
                    } else {
                        binding.ivPlayRight.isSelected = false
                        updateVoiceWave()
                        BleAdvertiserHelper.startBroadcast(sk4PjCommandByProgress(0), isPj = true)
                    }
                }
            }
            else -> { // 左档
                fragment.run {
                    resetSxSlider()
                    resetTab1Controls()
                    resetDiyModeSelection()
                    resetSxSwitch()

                    mode.click = !mode.click

                    // The left side looks the mode up in items, not in cachitoModes, and tracks it
                    // in sxPosition.
                    val pos = modeListAdapter.items.indexOf(mode)
                    if (pos != -1) {
                        modeListAdapter.sxPosition = if (mode.click) pos else -1
                        modeListAdapter.notifyItemChanged(pos)
                    }

                    if (mode.click) {
                        binding.ivPlayLeft.isSelected = true
                        updateVoiceWave()
                        // The left side loops the mode's commands exactly as stored, with no
                        // rebuilding from progress.
                        BleAdvertiserHelper.startLoopBroadcast(mode.commands, false)
                    } else {
                        binding.ivPlayLeft.isSelected = false
                        updateVoiceWave()
                        BleAdvertiserHelper.startBroadcast(sxControlId, false)
                    }
                }
            }
        }
    }
}
