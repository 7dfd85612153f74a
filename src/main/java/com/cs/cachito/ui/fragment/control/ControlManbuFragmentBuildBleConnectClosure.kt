/*
 * Reports BLE connection progress on the fragment's views: each state change shows the message,
 * resets the download bar to 0 and shows the spinner only while scanning or connecting. Download
 * callbacks move the download bar, and all view updates run in the fragment's lifecycleScope.
 */
package com.cs.cachito.ui.fragment.control

import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.cs.cachito.data.enums.BLEConnectionState
import com.cs.cachito.ext.gone
import com.cs.cachito.ext.visible
import com.cs.cachito.utils.ble.BLEConnect
import kotlinx.coroutines.launch

class ControlManbuFragmentBuildBleConnectClosure(val fragment: ControlManbuFragment) : BLEConnect.OnConnectState {
    override fun connectionState(state: BLEConnectionState, msg: String) {
        // Returns both when the activity is null and when it is finishing, since null != false is
        // true.
        if (fragment.activity?.isFinishing != false) return
        Log.e("ConnectState", "state: $state ===== $msg")
        fragment.lifecycleScope.launch {
            // 更新连接状态
            fragment.binding.dlProgressBar.progress = 0
            fragment.binding.bleConnectStateTv.text = msg

            // 更新进度条显示状态
            if (state == BLEConnectionState.SCANNING || state == BLEConnectionState.CONNECTING) {
                fragment.binding.progressBar.visible()
            } else {
                fragment.binding.progressBar.gone()
            }
        }
    }

    override fun notifyDl(state: String?, progress: Int, bleName: String) {
        // Skips launching a coroutine when the bar already shows this value.
        if (fragment.binding.dlProgressBar.progress != progress) {
            fragment.lifecycleScope.launch { fragment.binding.dlProgressBar.progress = progress }
        }
    }
}
