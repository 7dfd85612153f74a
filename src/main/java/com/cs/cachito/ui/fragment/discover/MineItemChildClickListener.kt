/*
 * Handles child-view taps in the mine-mode lists. Type 0 opens the share dialog for the
 * customAdapter item at the tapped position, and any other type plays or stops a discoverAdapter
 * item. Playing takes the same steps as the collection list: clear the other adapter's current
 * index, toggle discoverAdapter.currentPlayIndex, then send commands over BLE or by broadcast.
 */
package com.cs.cachito.ui.fragment.discover

import android.view.View
import com.chad.library.adapter4.BaseQuickAdapter
import com.cs.cachito.R
import com.cs.cachito.ext.needBLEConnect
import com.cs.cachito.utils.ble.BLEConnect
import com.kongzue.dialogx.dialogs.CustomDialog
import com.cs.cachito.viewmodels.DiscoveryModeViewModel
import dev.utils.app.ResourceUtils

class MineItemChildClickListener<T : Any>(val fragment: MineModeFragment,
                                          val type: Int): BaseQuickAdapter.OnItemChildClickListener<T> {

    override fun onItemClick(adapter: BaseQuickAdapter<T, *>, view: View, position: Int) {
        when (type) {
            0 -> {
                val info = fragment.customAdapter.getItem(position)
                // When getItem returns null, no dialog is shown.
                info?.run {
                    CustomDialog.show(MineModeFragmentShowShareDialogClosure(info, fragment))
                        .setMaskColor(ResourceUtils.getColor(R.color.mask_color))
                }
            }

            else -> {
                // Clearing customAdapter.currentIndex first keeps at most one of the two lists
                // marked as active. The refresh is skipped when the index is already -1.
                if (fragment.customAdapter.currentIndex != -1) {
                    fragment.customAdapter.currentIndex = -1
                    fragment.customAdapter.notifyDataSetChanged()
                }
                // Tapping the playing item again resets the index to -1 and posts
                // postDelayedEvent. Any other position becomes the playing one, e.g. moving from 1
                // to 4.
                if (fragment.discoverAdapter.currentPlayIndex == position) {
                    fragment.discoverAdapter.currentPlayIndex = -1
                    fragment.discoverAdapter.notifyDataSetChanged()
                    DiscoveryModeViewModel.postDelayedEvent()
                } else {
                    fragment.discoverAdapter.currentPlayIndex = position
                    fragment.discoverAdapter.notifyDataSetChanged()
                    val info = fragment.discoverAdapter.getItem(position)
                    if (needBLEConnect(fragment.viewModel.deviceId)) {
                        // Only commandInfos1 goes over BLE, while the broadcast gets both lists. A
                        // null item gives an empty BLE list.
                        BLEConnect.getInstance().sendConnectLooperCommand(info?.commandInfos1 ?: arrayListOf(), false)
                    } else {
                        fragment.viewModel.broadcastCommands(info?.commandInfos1, info?.commandInfos2)
                    }
                }
            }
        }
    }

}
