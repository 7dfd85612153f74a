/*
 * Handles a play tap for one mode in one of two groups chosen by flag. Flag 0 uses ivPlayLeft,
 * sxPosition and sxCode, and any other flag uses ivPlayRight, pjPosition and pjCode. Each tap
 * clears the group's other selections and toggles mode.click. It then updates the adapter's
 * highlighted position and either loops the mode's commands or sends the fragment's single code.
 */
package com.cs.cachito.ui.fragment.control

import android.view.View
import com.cs.cachito.data.CachitoMode
import com.cs.cachito.utils.ble.BleAdvertiserHelper

/**
 * 播放按钮点击事件
 * @property fragment ControlShiKongFragment
 * @property mode CachitoMode
 * @property flag Int
 * @constructor
 */
class ModePlayClickListener(
    private val fragment: ControlShiKongFragment,
    private val mode: CachitoMode,
    private val flag: Int,        // 用 flag 区分是哪条 lambda
) : Function1<View, Unit> {
    override fun invoke(p1: View) {
        when (flag) {
            // 第一处
            0 -> {
                // 点击时重置其他选择
                fragment.resetSxSeekBar()
                fragment.resetTab1Selection()
                fragment.resetDiyModeSelection()
                fragment.uncheckSxHf()

                mode.click = !mode.click
                // The mode is looked up in items here but in cachitoModes for the other group. A
                // mode not found is not highlighted but is still toggled and broadcast.
                val pos = fragment.modeListAdapter.items.indexOf(mode)
                if (pos != -1) {
                    // Example: selecting the mode at index 3 stores 3, and deselecting it stores
                    // -1, leaving no row highlighted.
                    fragment.modeListAdapter.sxPosition = if (mode.click) pos else -1
                    fragment.modeListAdapter.notifyItemChanged(pos)
                }

                if (mode.click) {
                    fragment.binding.ivPlayLeft.isSelected = true
                    fragment.updateWaveView()
                    // Playing loops the mode's command list, and stopping sends sxCode once, both
                    // with false as the second argument.
                    BleAdvertiserHelper.startLoopBroadcast(mode.commands, false)
                } else {
                    fragment.binding.ivPlayLeft.isSelected = false
                    fragment.updateWaveView()
                    BleAdvertiserHelper.startBroadcast(fragment.sxCode, false)
                }
            }

            // 第二处
            else -> {
                // Mirrors flag 0 for the second group, passing true to every advertiser call.
                fragment.resetPjSeekBar()
                fragment.resetTab2Selection()
                fragment.resetDiyModeSelection()
                fragment.uncheckPjHf()

                mode.click = !mode.click
                val pos = fragment.modeListAdapter.cachitoModes.indexOf(mode)
                if (pos != -1) {
                    fragment.modeListAdapter.pjPosition = if (mode.click) pos else -1
                    fragment.modeListAdapter.notifyItemChanged(pos)
                }

                if (mode.click) {
                    fragment.binding.ivPlayRight.isSelected = true
                    fragment.updateWaveView()
                    BleAdvertiserHelper.startLoopBroadcast(mode.commands, true)
                } else {
                    fragment.binding.ivPlayRight.isSelected = false
                    fragment.updateWaveView()
                    BleAdvertiserHelper.startBroadcast(fragment.pjCode, true)
                }
            }
        }
    }
}
