/*
 * Listens to seekBarSx and copies the dragged value into a shared IntRef and the thumb text. On
 * release, it clears the fragment's other selections and sends a command for that value.
 */
package com.cs.cachito.ui.fragment.control

import com.cs.cachito.databinding.FragmentControlManbuBinding
import com.cs.cachito.ext.getSxCommandByProgress
import com.cs.cachito.ui.view.CustomSeekBar
import kotlin.jvm.internal.Ref

/**
 * seekBarSx 滑动条的监听器
 */
class SxBaseModeSeekBarListener(
    private val progress: Ref.IntRef, // 读取数值
    private val fragment: ControlManbuFragment
):
    CustomSeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: CustomSeekBar, progress: Int, fromUser: Boolean) {
        this.progress.element = progress
        // Values below 2 mean pause, so the thumb shows 暂停 instead of the number.
        if (progress < 2) fragment.binding.seekBarSx.setThumbText("暂停")
        else fragment.binding.seekBarSx.setThumbText(this.progress.element.toString())
    }

    override fun onStartTrackingTouch(seekBar: CustomSeekBar) {

    }

    override fun onStopTrackingTouch(seekBar: CustomSeekBar) {
        fragment.resetAdapters()
        fragment.resetVoiceViews()
        fragment.resetDiyModeSelection()
        fragment.resetHfState()
        fragment.resetCachitoHeaderSelection()
        // With progress 1, modeCode is resent; with progress 5, getSxCommandByProgress(deviceId,
        // 5) is sent.
        if (this.progress.element < 2) fragment.sendCommand(fragment.modeCode, null, false)
        else fragment.sendCommand(getSxCommandByProgress(fragment.deviceId, this.progress.element), null, false)
    }
}
