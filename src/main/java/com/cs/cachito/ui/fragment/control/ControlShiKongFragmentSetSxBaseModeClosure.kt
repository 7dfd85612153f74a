/*
 * Drives the Sx seek bar the same way: each change is stored in the shared progressRef and
 * labelled on the thumb, and on release it clears the other selections, stops Sx playback and
 * broadcasts over BLE with false as the first flag.
 */
package com.cs.cachito.ui.fragment.control

import com.cs.cachito.ext.getSxCommandByProgress
import com.cs.cachito.ui.view.CustomSeekBar
import com.cs.cachito.utils.ble.BleAdvertiserHelper
import java.util.concurrent.atomic.AtomicReference

class ControlShiKongFragmentSetSxBaseModeClosure(
    private val progressRef: AtomicReference<Int?>,
    private val fragment: ControlShiKongFragment
) : CustomSeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: CustomSeekBar, progress: Int, fromUser: Boolean) {
        progressRef.set(progress)
        // A progress below 2 means the mode is paused
        if (progress < 2) {
            fragment.binding.seekBarSx.setThumbText("暂停")
        } else {
            // Reads back the value stored just above, so it always equals progress.
            fragment.binding.seekBarSx.setThumbText(progressRef.get().toString())
        }
    }

    override fun onStartTrackingTouch(seekBar: CustomSeekBar) {
    }

    override fun onStopTrackingTouch(seekBar: CustomSeekBar) {
        fragment.resetDiyModeSelection()
        fragment.uncheckSxHf()
        fragment.resetTab1Selection()
        fragment.stopSxPlayback()
        // A null value falls back to 0, so sxCode is sent; a progress of 7 sends
        // getSxCommandByProgress(deviceId, 7).
        val progress = progressRef.get() ?: 0
        if (progress < 2) {
            BleAdvertiserHelper.startBroadcast(fragment.sxCode, false, true)
        } else {
            BleAdvertiserHelper.startBroadcast(getSxCommandByProgress(fragment.deviceId, progress), false, true)
        }
    }
}
