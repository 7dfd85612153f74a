package com.cs.cachito.ui.fragment.control

import com.cs.cachito.ext.getSxCommandByProgress
import com.cs.cachito.ext.getSxStopCommand
import com.cs.cachito.ui.view.CustomSeekBar
import com.cs.cachito.utils.ble.BleAdvertiserHelper
import java.util.concurrent.atomic.AtomicReference

// Sx底层模式滑动条的回调
class ControlTouHuanFragmentSetSxBaseModeClosure(private val progressRef: AtomicReference<Int?>, private val fragment: ControlTouHuanFragment) :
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
        fragment.clearModes()
        fragment.resetPlayState()
        fragment.resetDiyModeSelection()
        fragment.unregisterListener()
        fragment.resetHeaderPlayState()
        val progress = progressRef.get() ?: 0
        // 进度小于2时为暂停
        val code = if (progress < 2) {
            getSxStopCommand(fragment.deviceId)
        } else {
            getSxCommandByProgress(fragment.deviceId, progress)
        }
        BleAdvertiserHelper.startBroadcast(code)
    }
}
