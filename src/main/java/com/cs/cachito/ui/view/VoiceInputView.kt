package com.cs.cachito.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The voice-input strip of the AI agent chat (ActivityAiAgentChatBinding.voiceInputView). */
class VoiceInputView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr)
