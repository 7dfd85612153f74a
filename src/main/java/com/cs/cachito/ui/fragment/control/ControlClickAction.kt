/*
 * A click callback whose behaviour is fixed by caseIndex when it is built. Case 0 posts the mode
 * to the server as a favourite. Cases 1 and 2 each toggle one of two header play buttons, and any
 * other index toggles the mode's own click flag. Each toggle case starts a looping BLE broadcast
 * of the mode's commands when turning on, or broadcasts a single stop command when turning off. It
 * reads and writes the fragment's binding and adapter, so it only works while that fragment's view
 * is alive.
 */
package com.cs.cachito.ui.fragment.control

import com.cs.cachito.net.startPost

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.cs.cachito.data.CachitoMode
import com.cs.cachito.ext.SaveDiy
import com.cs.cachito.ext.getSxStopCommand
import com.cs.cachito.ext.userAccount
import com.cs.cachito.utils.ble.BleAdvertiserHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ControlClickAction(
    private val fragment: ControlTouHuanFragment,
    private val mode: CachitoMode,
    private val caseIndex: Int
) : (View) -> Unit {
    override fun invoke(it: View) {
        when (caseIndex) {
            // 收藏当前模式
            0 -> fragment.lifecycleScope.startPost(
                    "/user/addLoveBaseCommands", SaveDiy(
                        deviceId = fragment.deviceId,
                        userId = userAccount,
                        modeId = mode.id
                    ), ControlTouHuanFragmentLoveMeiyisClosure(fragment)
                )

            1 -> {
                // The list selection, the listener and the play state are reset before the toggle,
                // so that the header broadcast is the only active source.
                fragment.resetPlayState()
                fragment.clearModes()
                fragment.unregisterListener()
                fragment.binding.seekBarSx.setThumbText("暂停")
                // The two header buttons exclude each other: the other one is cleared first, then
                // this one flips, and its new state picks start or stop.
                fragment.binding.cachitoModeHeader.ivPlayMeiri.isSelected =
                    false
                fragment.binding.cachitoModeHeader.ivPlayTansuo.isSelected =
                    !fragment.binding.cachitoModeHeader.ivPlayTansuo.isSelected
                if (fragment.binding.cachitoModeHeader.ivPlayTansuo.isSelected) {
                    // The loop broadcast is started only when the button has just turned on; a
                    // second tap reaches the stop branch.
                    BleAdvertiserHelper.startLoopBroadcast(mode.commands)
                } else {
                    //停止广播就是广播一条停止命令
                    BleAdvertiserHelper.startBroadcast(getSxStopCommand(fragment.deviceId))
                }
            }

            2 -> {
                fragment.resetPlayState()
                fragment.clearModes()
                fragment.unregisterListener()
                fragment.binding.seekBarSx.setThumbText("暂停")

                // 恢复按钮背景
                fragment.binding.cachitoModeHeader.ivPlayTansuo.isSelected =
                    false
                // This mirrors case 1 with the roles of ivPlayTansuo and ivPlayMeiri swapped.
                fragment.binding.cachitoModeHeader.ivPlayMeiri.isSelected =
                    !fragment.binding.cachitoModeHeader.ivPlayMeiri.isSelected
                if (fragment.binding.cachitoModeHeader.ivPlayMeiri.isSelected) {
                    BleAdvertiserHelper.startLoopBroadcast(mode.commands)

                } else {
                    //停止广播就是广播一条停止命令
                    BleAdvertiserHelper.startBroadcast(getSxStopCommand(fragment.deviceId))
                }
            }

            else -> {
                // The flag is flipped first, so the adapter update and the broadcast below both
                // read the new state.
                mode.click = !mode.click
                // 更新适配器状态
                val currentList = fragment.modeAdapter.items
                // If the mode is not in the adapter's current list, indexOf gives -1 and the
                // highlight is left alone, but the broadcast still starts or stops.
                val index = currentList.indexOf(mode)
                if (index != -1) {
                    // 通知适配器 SX 命令选中状态变化
                    fragment.modeAdapter.sxPosition = if (mode.click) index else -1
                    fragment.modeAdapter.notifyItemChanged(index)
                }

                if (mode.click) {
                    fragment.binding.ivPlayLeft.isSelected = true
                    fragment.toggleVoiceWave()
                    BleAdvertiserHelper.startLoopBroadcast(mode.commands)
                } else {
                    fragment.binding.ivPlayLeft.isSelected = false
                    fragment.toggleVoiceWave()
                    //停止广播就是广播一条停止命令
                    BleAdvertiserHelper.startBroadcast(getSxStopCommand(fragment.deviceId))
                }
            }
        }
    }
}
