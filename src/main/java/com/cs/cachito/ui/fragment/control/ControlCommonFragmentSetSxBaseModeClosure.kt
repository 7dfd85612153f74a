/*
 * Listener for the Sx base-mode slider, with the same flow as the Pj one: moves record progress
 * and pick the thumb text; release resets the fragment's controls, also stops sensor listening,
 * and broadcasts the chosen command.
 */
package com.cs.cachito.ui.fragment.control

import com.cs.cachito.ext.getSxCommandByProgress
import com.cs.cachito.ui.view.CustomSeekBar
import com.cs.cachito.utils.ble.BleAdvertiserHelper
import java.util.concurrent.atomic.AtomicReference

// Sx底层模式滑动条的回调
class ControlCommonFragmentSetSxBaseModeClosure(private val progressRef: AtomicReference<Int?>, private val fragment: ControlCommonFragment) :
    CustomSeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: CustomSeekBar, progress: Int, fromUser: Boolean) {
        progressRef.set(progress)

        if (progress < 2) {
            fragment.binding.seekBarSx.setThumbText("\u6682\u505c")
        } else {
            fragment.binding.seekBarSx.setThumbText(progressRef.get().toString())
        }
    }

    override fun onStartTrackingTouch(seekBar: CustomSeekBar) {
    }

    override fun onStopTrackingTouch(seekBar: CustomSeekBar) {
        fragment.refreshAdapters()
        fragment.resetPlayViews()
        fragment.resetDiyModeButtons()
        fragment.stopSensorListening()
        fragment.resetPlayButtons()
        // Null progress falls back to 0, so a release with no prior move sends the fragment's
        // sxCode.
        val progress = progressRef.get() ?: 0
        // 进度小于2时为暂停
        val code = if (progress < 2) {
            fragment.sxCode
        } else {
            getSxCommandByProgress(fragment.deviceId, progress)
        }
        // Called without the extra true flag that the Pj slider passes.
        BleAdvertiserHelper.startBroadcast(code)
    }
}
