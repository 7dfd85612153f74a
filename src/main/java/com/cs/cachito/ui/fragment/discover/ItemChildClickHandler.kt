/*
 * Handles clicks on child views of DiscoverInfo list rows, and the constructor's mode picks the
 * behavior. In mode 0 a click toggles which row is playing. Tapping the playing row clears the
 * adapter's currentPlayIndex and posts a delayed event. Tapping another row marks it as playing
 * and sends its commands over BLE or by broadcast, depending on the device. In any other mode the
 * click flips the item's follow state and count in place, then reports the change to the view
 * model.
 */
package com.cs.cachito.ui.fragment.discover

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import com.chad.library.adapter4.BaseQuickAdapter
import com.cs.cachito.R
import com.cs.cachito.data.DiscoverInfo
import com.cs.cachito.ext.needBLEConnect
import com.cs.cachito.utils.ble.BLEConnect
import com.cs.cachito.viewmodels.DiscoveryModeViewModel

// mode 0: play/stop a mode, otherwise: toggle the like state
class ItemChildClickHandler(
    private val fragment: RecommendModeFragment,
    private val mode: Int
) : BaseQuickAdapter.OnItemChildClickListener<DiscoverInfo> {
    @SuppressLint("NotifyDataSetChanged")
    override fun onItemClick(
        adapter: BaseQuickAdapter<DiscoverInfo, *>,
        view: View,
        position: Int
    ) {
        when (mode) {
            0 -> {
                // currentPlayIndex of -1 means no row is playing, so tapping the row that is
                // already playing takes this branch and stops it.
                if (fragment.adapter.currentPlayIndex == position) {
                    fragment.adapter.currentPlayIndex = -1
                    // A full refresh is used because both the previously playing row and the newly
                    // chosen row need to redraw.
                    fragment.adapter.notifyDataSetChanged()
                    DiscoveryModeViewModel.postDelayedEvent()
                } else {
                    fragment.adapter.currentPlayIndex = position
                    fragment.adapter.notifyDataSetChanged()

                    val model = fragment.adapter.getItem(position)
                    // The BLE path sends only commandInfos1, and an empty list if the item is
                    // null. The broadcast path passes both command lists, which may be null.
                    if (needBLEConnect(fragment.viewModel.deviceId)) {
                        BLEConnect.getInstance().sendConnectLooperCommand(
                            model?.commandInfos1 ?: arrayListOf(), false
                        )
                    } else {
                        fragment.viewModel.broadcastCommands(
                            model?.commandInfos1, model?.commandInfos2
                        )
                    }
                }
            }

            else -> {
                val item = fragment.adapter.getItem(position)
                item?.let {
                    if (it.isFollow == 1) {
                        it.isFollow = 0
                        // Guard keeps the count from going negative: unfollowing with followNum 0
                        // leaves it at 0.
                        if (it.followNum > 0) {
                            it.followNum -= 1
                        }
                    } else {
                        it.isFollow = 1
                        it.followNum += 1
                    }
                    // The clicked view and its counter text are updated directly rather than
                    // through the adapter, so only this row changes.
                    view.isSelected = it.isFollow == 1
                    view.findViewById<TextView>(R.id.tv_like)?.text = "${it.followNum}"
                    fragment.viewModel.followShareMode(it.id)
                }
            }
        }
    }
}
