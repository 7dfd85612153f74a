package com.cs.cachito.helper

import android.annotation.SuppressLint
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.log10
import kotlin.math.sqrt

/**
 * 麦克风录音，按音量（0..100）回调
 */
class AudioRecorder {

    var audioRecord: AudioRecord? = null
    var job: Job? = null
    private var onVolumeUpdate: ((Float) -> Unit)? = null

    fun setOnVolumeUpdateListener(listener: (Float) -> Unit) {
        onVolumeUpdate = listener
    }

    @SuppressLint("MissingPermission")
    fun start() {
        val bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT)
            .coerceAtLeast(SAMPLE_RATE / 10)
        val record = AudioRecord(
            MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
            AudioFormat.ENCODING_PCM_16BIT, bufferSize
        )
        audioRecord = record
        record.startRecording()
        job = CoroutineScope(Dispatchers.IO).launch {
            val buffer = ShortArray(bufferSize)
            while (isActive) {
                val read = audioRecord?.read(buffer, 0, buffer.size) ?: break
                if (read <= 0) continue
                var sum = 0.0
                for (i in 0 until read) sum += buffer[i].toDouble() * buffer[i]
                val rms = sqrt(sum / read)
                // 分贝 0..90 映射到 0..100
                val db = if (rms > 1) 20 * log10(rms) else 0.0
                val volume = (db / 90 * 100).coerceIn(0.0, 100.0).toFloat()
                withContext(Dispatchers.Main) { onVolumeUpdate?.invoke(volume) }
            }
        }
    }

    companion object {
        private const val SAMPLE_RATE = 16000
    }
}
