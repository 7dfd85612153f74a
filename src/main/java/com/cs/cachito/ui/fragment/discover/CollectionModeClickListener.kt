/*
 * Reacts to child-view taps in the collection list and keeps two adapters on the fragment in step.
 * Playing a mode clears any selection in customAdapter, toggles discoverAdapter.currentPlayIndex,
 * and sends the item's commands over a BLE connection or as a broadcast, depending on
 * needBLEConnect. Liking flips the item's follow state and count locally, updates the tapped view,
 * and reports the change through followShareMode.
 */
package com.cs.cachito.ui.fragment.discover

import android.view.View
import android.widget.TextView
import com.chad.library.adapter4.BaseQuickAdapter
import com.cs.cachito.R
import com.cs.cachito.ext.needBLEConnect
import com.cs.cachito.utils.ble.BLEConnect
import com.cs.cachito.viewmodels.DiscoveryModeViewModel

/**
 * Child click handler for the collection list: type 0 plays or stops a mode, any other type toggles its like.
 */
class CollectionModeClickListener<T : Any>(val fragment: CollectionModeFragment,
                                           val type: Int): BaseQuickAdapter.OnItemChildClickListener<T> {

    override fun onItemClick(adapter: BaseQuickAdapter<T, *>, view: View, position: Int) {
        when (type) {
            0 -> {
                // Only one list may show an active mode, so when customAdapter is playing, all of
                // its isClick flags are cleared before this list takes over.
                if (fragment.customAdapter.isPlaying()) {
                    fragment.customAdapter.items.forEach {
                        it.isClick = false
                    }
                    fragment.customAdapter.notifyDataSetChanged()
                }
                // Tapping the mode already playing stops it: the index goes back to -1 and
                // DiscoveryModeViewModel.postDelayedEvent is posted. With 2 playing, tapping 2
                // stops it and tapping 3 switches to 3.
                if (fragment.discoverAdapter.currentPlayIndex == position) {
                    fragment.discoverAdapter.currentPlayIndex = -1
                    fragment.discoverAdapter.notifyDataSetChanged()
                    DiscoveryModeViewModel.postDelayedEvent()
                } else {
                    fragment.discoverAdapter.currentPlayIndex = position
                    fragment.discoverAdapter.notifyDataSetChanged()
                    val info = fragment.discoverAdapter.getItem(position)
                    if (needBLEConnect(fragment.viewModel.deviceId)) {
                        // Only commandInfos1 is sent over BLE, while the broadcast gets both
                        // lists. A null item sends an empty BLE list.
                        BLEConnect.getInstance().sendConnectLooperCommand(info?.commandInfos1 ?: arrayListOf(), false)
                    } else {
                        fragment.viewModel.broadcastCommands(info?.commandInfos1, info?.commandInfos2)
                    }
                }
            }

            else -> {
                val info = fragment.discoverAdapter.getItem(position)
                info?.run {
                    // On unlike, followNum is lowered only while above zero, so a count of 0 stays
                    // 0 while isFollow still becomes 0.
                    if (info.isFollow == 1) {
                        info.isFollow = 0
                        if (info.followNum > 0) {
                            info.followNum -= 1
                        }
                    } else {
                        info.isFollow = 1
                        info.followNum += 1
                    }
                    // The view's selected state and the tv_like count are set here, before
                    // followShareMode is called with the item's id.
                    view.isSelected = info.isFollow == 1
                    view.findViewById<TextView>(R.id.tv_like)?.text = info.followNum.toString()
                    fragment.viewModel.followShareMode(info.id)
                }
            }
        }
    }

}
