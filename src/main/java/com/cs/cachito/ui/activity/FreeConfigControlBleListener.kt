/*
 * Forwards BLE events to the activity's badge view: SCANNING, CONNECTING and CONNECTED set fixed
 * status texts, any other state shows the message passed with it, and notifyDl moves the progress
 * bar. Safe calls mean events arriving while the badge binding is null change nothing.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.enums.BLEConnectionState
import com.cs.cachito.utils.ble.BLEConnect

// FreeConfigControlActivity 的 BLE 回调实现
class FreeConfigControlBleListener(
    private val activity: FreeConfigControlActivity
) : BLEConnect.OnConnectState {

    override fun connectionState(state: BLEConnectionState, msg: String) {
        when (state) {
            BLEConnectionState.SCANNING -> activity.mbBadgeBinding?.tvConnecting?.text = "搜索中…"
            BLEConnectionState.CONNECTING -> activity.mbBadgeBinding?.tvConnecting?.text = "连接中…"
            BLEConnectionState.CONNECTED -> activity.mbBadgeBinding?.tvConnecting?.text = "已连接"
            else -> activity.mbBadgeBinding?.tvConnecting?.text = msg
        }
    }

    override fun notifyDl(s: String?, i: Int, bleName: String) {
        activity.mbBadgeBinding?.dlProgressBar?.progress = i
    }
}
