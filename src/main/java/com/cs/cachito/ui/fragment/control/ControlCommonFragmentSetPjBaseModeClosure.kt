/*
 * Listener for the Pj base-mode slider: moves store progress in the shared reference and set the
 * thumb text; release resets the fragment's DIY, adapter and play controls, then broadcasts a
 * command built from the stored progress.
 */
package com.cs.cachito.ui.fragment.control

import com.cs.cachito.ext.getPjCommandByProgress
import com.cs.cachito.ui.view.CustomSeekBar
import com.cs.cachito.utils.ble.BleAdvertiserHelper
import java.util.concurrent.atomic.AtomicReference

/*Pj底层模式滑动条的回调。
拖动时更新滑块文字，松手后重置相关UI，然后通过广播发送给设备。*/
class ControlCommonFragmentSetPjBaseModeClosure(private val progressRef: AtomicReference<Int?>, private val fragment: ControlCommonFragment) :
    CustomSeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: CustomSeekBar, progress: Int, fromUser: Boolean) {
        progressRef.set(progress)
        // The number is written first and overwritten below 2, so 0 and 1 show the fixed label
        // instead.
        fragment.binding.seekBarPj.setThumbText(progressRef.get().toString())
        if (progress < 2) {
            fragment.binding.seekBarPj.setThumbText("\u6682\u505c")
        }
    }

    override fun onStartTrackingTouch(seekBar: CustomSeekBar) {
    }

    override fun onStopTrackingTouch(seekBar: CustomSeekBar) {
        fragment.resetDiyModeButtons()
        fragment.refreshAdapters()
        fragment.resetPlayViews()
        fragment.resetPlayButtons()

        // Null, as before any move, becomes 0 and so takes the pjCode branch.
        val progress = progressRef.get() ?: 0
        // 进度小于2时为暂停
        val code = if (progress < 2) {
            fragment.pjCode
        } else {
            getPjCommandByProgress(fragment.deviceId, progress)
        }
        BleAdvertiserHelper.startBroadcast(code, true)
    }
}
