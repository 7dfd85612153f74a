/*
 * Runs a microphone screen that records audio while animating a sound wave, for the device id
 * passed in the deviceId extra. The recorder reports volume updates to a VoiceVolumeAction with
 * code 0, and debounced mic taps go to a VoiceVolumeAction with code 1. startRecording and
 * stopRecording are guarded by the recording flag, so a repeated call does nothing. Stopping
 * cancels the recorder job, stops and releases its AudioRecord, then posts a MessageEvent with
 * code 300.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.R
import com.cs.cachito.base.BaseViewBindingActivity
import com.cs.cachito.databinding.ActivityVoiceVolumeAnimationBinding
import com.cs.cachito.ext.setOnDebouncedClick
import com.cs.cachito.helper.AudioRecorder
import com.cs.cachito.utils.ble.BLEConnect
import com.hjq.toast.Toaster
import com.cs.cachito.event.MessageEvent
import org.greenrobot.eventbus.EventBus

class VoiceVolumeAnimationActivity : BaseViewBindingActivity<ActivityVoiceVolumeAnimationBinding>() {

    companion object {
        const val initialValue = 0
    }

    @JvmField
    var deviceId = 0
    var recording = false

    var lastUpdateTime = 0L
    var volume = 0f
    val recorder = AudioRecorder()
    val delayMillis = 300L

    override fun getViewBinding(): ActivityVoiceVolumeAnimationBinding {
        return ActivityVoiceVolumeAnimationBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // A missing extra leaves deviceId at 0.
        deviceId = intent.getIntExtra("deviceId", 0)
        recorder.setOnVolumeUpdateListener(VoiceVolumeAction(this, 0))
    }

    override fun initListener() {
        binding.backBtn.setOnClickListener {
            finish()
        }
        binding.ivMic.setOnDebouncedClick {
            VoiceVolumeAction(this, 1).invoke(it)
        }
    }

    fun startRecording() {
        if (!recording) {
            recording = true
            recorder.start()
            binding.ivMic.setImageResource(R.mipmap.icon_micr_selected)
            binding.soundWaveView.startWaveAnimation()
            // Recording goes on even when Bluetooth is not connected; the toast only warns.
            if (!BLEConnect.getInstance().isConnected()) {
                Toaster.show("蓝牙未连接，请先连接设备")
            }
        }
    }

    fun stopRecording() {
        if (!recording) return
        recording = false
        binding.ivMic.setImageResource(R.mipmap.icon_micr_normal)
        recorder.job?.cancel()
        recorder.audioRecord?.stop()
        recorder.audioRecord?.release()
        // Nulling audioRecord after release makes a later stop skip the stop and release calls.
        recorder.audioRecord = null
        binding.soundWaveView.stopWaveAnimation()
        // notify through the default EventBus
        EventBus.getDefault().post(MessageEvent(300))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stopping here releases the microphone when the screen closes mid-recording; with no
        // recording active it returns early and posts no event.
        stopRecording()
    }
}
