/*
 * Drives the Pj seek bar: each change is stored in the shared progressRef and shown on the thumb,
 * and on release it clears the other selections, stops Pj playback and broadcasts over BLE.
 */
package com.cs.cachito.ui.fragment.control

import com.cs.cachito.ext.getPjCommandByProgress
import com.cs.cachito.ui.view.CustomSeekBar
import com.cs.cachito.utils.ble.BleAdvertiserHelper
import java.util.concurrent.atomic.AtomicReference

class ControlShiKongFragmentSetPjBaseModeClosure(
    private val progressRef: AtomicReference<Int?>,
    private val fragment: ControlShiKongFragment
) : CustomSeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: CustomSeekBar, progress: Int, fromUser: Boolean) {
        progressRef.set(progress)
        // The numeric text is always set first, and a value below 2 overwrites it just after.
        fragment.binding.seekBarPj.setThumbText(progressRef.get().toString())
        // A progress below 2 means the mode is paused
        if (progress < 2) {
            fragment.binding.seekBarPj.setThumbText("暂停")
        }
    }

    override fun onStartTrackingTouch(seekBar: CustomSeekBar) {
    }

    override fun onStopTrackingTouch(seekBar: CustomSeekBar) {
        fragment.resetDiyModeSelection()
        fragment.uncheckPjHf()
        fragment.resetTab2Selection()
        fragment.stopPjPlayback()
        // If no change was ever recorded this falls back to 0, so pjCode is sent; a progress of 5
        // sends getPjCommandByProgress(deviceId, 5).
        val progress = progressRef.get() ?: 0
        if (progress < 2) {
            BleAdvertiserHelper.startBroadcast(fragment.pjCode, true, true)
        } else {
            BleAdvertiserHelper.startBroadcast(getPjCommandByProgress(fragment.deviceId, progress), true, true)
        }
    }
}
