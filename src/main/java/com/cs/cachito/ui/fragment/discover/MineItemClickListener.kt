/*
 * Handles taps and long presses on the mine-mode lists. A long press on a shared mode asks whether
 * to cancel sharing and hands the answer to ShareCancelListener, while a long press on an own mode
 * opens its options dialog. A plain tap plays or stops an own mode in customAdapter and clears
 * discoverAdapter's playing index, so only one list shows an active mode. It then sends that
 * mode's excute commands by BLE or broadcast.
 */
package com.cs.cachito.ui.fragment.discover

import android.view.View
import com.chad.library.adapter4.BaseQuickAdapter
import com.cs.cachito.R
import com.cs.cachito.ext.needBLEConnect
import com.cs.cachito.utils.ble.BLEConnect
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.dialogs.MessageDialog
import com.cs.cachito.viewmodels.DiscoveryModeViewModel
import dev.utils.app.ResourceUtils

class MineItemClickListener<T : Any>(val fragment: MineModeFragment,
                                     val type: Int): BaseQuickAdapter.OnItemLongClickListener<T>,
    BaseQuickAdapter.OnItemClickListener<T> {

    // Long click: type 0 offers to cancel a shared mode, any other type opens the options of an own mode
    override fun onLongClick(adapter: BaseQuickAdapter<T, *>, view: View, position: Int): Boolean {
        when (type) {
            0 -> {
                val info = fragment.discoverAdapter.getItem(position)
                info?.run {
                    MessageDialog.show("提示", "确定要取消分享该模式吗？", "确定", "取消")
                        .setOkButton(ShareCancelListener(fragment, info))
                }
            }

            else -> {
                val info = fragment.customAdapter.getItem(position)
                info?.run {
                    CustomDialog.show(MineModeFragmentInitListenerClosure4x1(info, fragment))
                        .setMaskColor(ResourceUtils.getColor(R.color.mask_color))
                }
            }
        }
        // Returning true consumes the long press for both types.
        return true
    }

    override fun onClick(adapter: BaseQuickAdapter<T, *>, view: View, position: Int) {
        // The shared list's playing index is reset and refreshed only when it actually held one.
        if (fragment.discoverAdapter.currentPlayIndex != -1) {
            fragment.discoverAdapter.currentPlayIndex = -1
            fragment.discoverAdapter.notifyDataSetChanged()
        }
        // Tapping the current mode again clears currentIndex to -1 and posts postDelayedEvent.
        // Tapping another position replaces it, e.g. 0 becomes 2.
        if (fragment.customAdapter.currentIndex == position) {
            fragment.customAdapter.currentIndex = -1
            DiscoveryModeViewModel.postDelayedEvent()
        } else {
            fragment.customAdapter.currentIndex = position
            val info = fragment.customAdapter.getItem(position)
            if (needBLEConnect(fragment.viewModel.deviceId)) {
                // Own modes send excuteSxCommands over BLE, and both excuteSxCommands and
                // excutePjCommands by broadcast. A null item gives an empty BLE list.
                BLEConnect.getInstance().sendConnectLooperCommand(info?.excuteSxCommands ?: arrayListOf(), false)
            } else {
                fragment.viewModel.broadcastCommands(info?.excuteSxCommands, info?.excutePjCommands)
            }
        }
        // One refresh serves both branches, since currentIndex changes in either case.
        fragment.customAdapter.notifyDataSetChanged()
    }

}
