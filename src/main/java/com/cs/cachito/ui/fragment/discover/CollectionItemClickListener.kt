/*
 * Handles taps and long taps on the collection list's custom items, turning a tap into starting or
 * stopping device commands. A tap first clears any playing recommended row and, for devices that
 * need no BLE connection, stops both loop broadcasts. The device id then picks a path: the listed
 * ids toggle per-item loop broadcasts on separate Sx and Pj channels, while all other ids toggle
 * one selection and send through a BLE connection or the view model. A long tap opens a dialog for
 * the item.
 */
package com.cs.cachito.ui.fragment.discover

import android.view.View
import com.chad.library.adapter4.BaseQuickAdapter
import com.cs.cachito.R
import com.cs.cachito.data.DiyItem
import com.cs.cachito.ext.dxRtdCommandByProgress
import com.cs.cachito.ext.getPjStopCommand
import com.cs.cachito.ext.getSxStopCommand
import com.cs.cachito.ext.needBLEConnect
import com.cs.cachito.ext.sk4PjCommandByProgress
import com.cs.cachito.utils.ble.BLEConnect
import com.cs.cachito.utils.ble.BleAdvertiserHelper
import com.kongzue.dialogx.dialogs.CustomDialog
import com.cs.cachito.viewmodels.DiscoveryModeViewModel
import dev.utils.app.ResourceUtils

class CollectionItemClickListener(private val fragment: CollectionModeFragment) :
    BaseQuickAdapter.OnItemClickListener<DiyItem>,
    BaseQuickAdapter.OnItemLongClickListener<DiyItem> {

    override fun onClick(adapter: BaseQuickAdapter<DiyItem, *>, view: View, position: Int) {
        fragment.apply {
            //广播前必须停止之前的广播
            if (fragment.discoverAdapter.currentPlayIndex != -1) {
                fragment.discoverAdapter.currentPlayIndex = -1
                fragment.discoverAdapter.notifyDataSetChanged()
                // Connected devices have no advertising to stop here; false and true cover the Sx
                // and Pj channels, matching the starts below, which pass false for Sx and true for
                // Pj.
                if (!needBLEConnect(viewModel.deviceId)) {
                    //需要广播，则停止之前所有的广播动作
                    BleAdvertiserHelper.stopLoopBroadcast(false)
                    BleAdvertiserHelper.stopLoopBroadcast(true)
                }
            }
            when (viewModel.deviceId) {
                14, 38, 34, 35, 22, 23, 24 -> {
                    val item = customAdapter.getItem(position)
                    // An item with isClick set counts as already playing, so this tap stops it
                    // instead of restarting it.
                    if (item != null && item.isClick) {
                        customAdapter.getItem(position)?.isClick = false
                        customAdapter.notifyDataSetChanged()
                        val sxCmds = customAdapter.getItem(position)?.excuteSxCommands
                        val pjCmds = customAdapter.getItem(position)?.excutePjCommands
                        when {
                            // If only one list has commands, only that channel is stopped, with
                            // the device-specific stop command; if both are empty, nothing is
                            // stopped. Items with both lists post the delayed event and return
                            // before anything starts.
                            sxCmds.isNullOrEmpty() || pjCmds.isNullOrEmpty() -> {
                                if (!sxCmds.isNullOrEmpty()) {
                                    BleAdvertiserHelper.stopLoopBroadcast(false, getSxStopCommand(viewModel.deviceId))
                                } else if (!pjCmds.isNullOrEmpty()) {
                                    BleAdvertiserHelper.stopLoopBroadcast(true, getPjStopCommand(viewModel.deviceId))
                                }
                            }
                            else -> {
                                DiscoveryModeViewModel.postDelayedEvent()
                                return
                            }
                        }

                    } else {
                        // A selection index is set only for items that carry exactly one kind of
                        // command; an item with both lists sets neither index but still broadcasts
                        // both below.
                        if (!customAdapter.getItem(position)?.excuteSxCommands.isNullOrEmpty()) {
                            if (customAdapter.getItem(position)?.excutePjCommands.isNullOrEmpty())
                                customAdapter.setSxIndex(position)
                        }

                        if (!customAdapter.getItem(position)?.excutePjCommands.isNullOrEmpty()) {
                            if (customAdapter.getItem(position)?.excuteSxCommands.isNullOrEmpty())
                                customAdapter.setPjIndex(position)
                        }

                        val data = customAdapter.getItem(position)
                        val sxCommands = data?.excuteSxCommands
                        val pjCommands = data?.excutePjCommands
                        //14 和 38 的投影命令需按进度转换后再广播
                        when (viewModel.deviceId) {
                            14 -> {
                                if (!sxCommands.isNullOrEmpty()) {
                                    BleAdvertiserHelper.startLoopBroadcast(sxCommands, false)
                                }
                                if (!pjCommands.isNullOrEmpty()) {
                                    BleAdvertiserHelper.startLoopBroadcast(pjCommands.map {
                                        // Device 14 converts only entries whose progress is above
                                        // 0; entries at 0 go out as stored. Each converted entry
                                        // is a copy with its first constructor field replaced, so
                                        // the stored item is unchanged.
                                        if (it.progress > 0) it.copy(dxRtdCommandByProgress(it.progress)) else it
                                    }, true)
                                }
                            }
                            38 -> {
                                if (!sxCommands.isNullOrEmpty()) {
                                    BleAdvertiserHelper.startLoopBroadcast(sxCommands, false)
                                }
                                if (!pjCommands.isNullOrEmpty()) {
                                    BleAdvertiserHelper.startLoopBroadcast(pjCommands.map {
                                        // Device 38 converts every Pj entry, including those at
                                        // progress 0.
                                        it.copy(sk4PjCommandByProgress(it.progress))
                                    }, true)
                                }
                            }
                            else -> {
                                if (!sxCommands.isNullOrEmpty()) {
                                    BleAdvertiserHelper.startLoopBroadcast(sxCommands, false)
                                }
                                if (!pjCommands.isNullOrEmpty()) {
                                    BleAdvertiserHelper.startLoopBroadcast(pjCommands, true)
                                }
                            }
                        }
                    }
                }
                else -> {
                    val item = customAdapter.getItem(position)
                    // Same toggle as above: a second tap on a clicked item clears it, posts the
                    // delayed event and returns without sending.
                    if (item != null && item.isClick) {
                        customAdapter.getItem(position)?.isClick = false
                        customAdapter.notifyDataSetChanged()
                        DiscoveryModeViewModel.postDelayedEvent()
                        return
                    }
                    customAdapter.setIndex(position)
                    val data = customAdapter.getItem(position)
                    // The connected path sends only the Sx commands, or an empty list when the
                    // item or its list is null. Pj commands go out only on the broadcast path,
                    // where both lists are passed to the view model.
                    if (needBLEConnect(viewModel.deviceId)) {
                        //需要通过蓝牙连接的方式控制设备
                        BLEConnect.getInstance().sendConnectLooperCommand(data?.excuteSxCommands ?: arrayListOf(), false)
                    } else {
                        viewModel.broadcastCommands(data?.excuteSxCommands, data?.excutePjCommands)
                    }
                }
            }
        }
    }

    /**
     * Returns true so the long press is consumed even when there is no item at the position and no
     * dialog is shown.
     */
    override fun onLongClick(adapter: BaseQuickAdapter<DiyItem, *>, view: View, position: Int): Boolean {
        fragment.customAdapter.getItem(position)?.let {
            CustomDialog.show(CollectionModeFragmentInitListenerClosure4x1(fragment, it))
                .setMaskColor(ResourceUtils.getColor(R.color.mask_color))
        }
        return true
    }
}
