package com.cs.cachito.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/** The voice-input strip of the AI agent chat (ActivityAiAgentChatBinding.voiceInputView). */
class VoiceInputView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    interface OnRecordTextListener {
        fun onRecordText(text: String)
    }

    private val scope = MainScope()

    private var onRecordTextListener: OnRecordTextListener? = null

    // 语音识别（阿里 NUI）得到的文字
    private var recordText = ""

    fun setOnRecordTextListener(listener: OnRecordTextListener) {
        onRecordTextListener = listener
    }

    fun startRecording() {
        recordText = ""
    }

    /** 结束识别，把识别到的文字交给监听者 */
    fun stopRecording() {
        scope.launch(Dispatchers.IO, block = VoiceInputViewStopRecordingClosure()).invokeOnCompletion {
            post { onRecordTextListener?.onRecordText(recordText) }
        }
    }

    /** 取消识别，不交出文字 */
    fun cancelRecording() {
        recordText = ""
        scope.launch(Dispatchers.IO, block = VoiceInputViewStopRecordingClosure())
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        scope.cancel()
    }
}
