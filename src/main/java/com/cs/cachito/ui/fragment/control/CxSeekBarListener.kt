/*
 * Handles the continuous-run seekbar. While it is dragged, it only refreshes the seconds label.
 * When it is released, it stores the value in the fragment and sends it over BLE.
 */
package com.cs.cachito.ui.fragment.control

import android.annotation.SuppressLint
import android.util.Log
import app.util.TextHelper
import com.cs.cachito.databinding.FragmentControlManbuBinding
import com.cs.cachito.ui.view.CustomSeekBar
import com.cs.cachito.utils.ble.BLEConnect

/**
 * 持续运行时长（秒）滑动条的监听
 */
class CxSeekBarListener(private val fragment: ControlManbuFragment):
    CustomSeekBar.OnSeekBarChangeListener {
    @SuppressLint("SetTextI18n")
    override fun onProgressChanged(seekBar: CustomSeekBar, progress: Int, fromUser: Boolean) {
        Log.d("CX", "onProgressChanged: $progress")
        fragment.binding.txCxrunTime.text = "${progress}秒"
    }

    override fun onStartTrackingTouch(seekBar: CustomSeekBar) {

    }

    @SuppressLint("SetTextI18n")
    override fun onStopTrackingTouch(seekBar: CustomSeekBar) {
        val progress = seekBar.progress
        TextHelper.logInt(progress, "onStopTrackingTouch: ", "CX")
        fragment.binding.txCxrunTime.text = "${progress}秒"
        // remainingTime is stored first and then passed to setContinueGotime before lastCommand is
        // resent, so both calls use the released value.
        fragment.remainingTime = progress
        BLEConnect.getInstance().setContinueGotime(fragment.remainingTime)
        BLEConnect.getInstance().sendConnectCommand(fragment.lastCommand)
    }
}
