package com.cs.cachito.ai

import android.Manifest
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.cs.cachito.TestBackend
import com.cs.cachito.ui.activity.AiAgentChatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Voice input in the agent chat: hold to speak, let go; nothing recognized -> "未识别到文字", nothing sent. */
@RunWith(RobolectricTestRunner::class)
class VoiceInputTest {
    @get:Rule
    val backend = TestBackend()

    @Test
    fun emptyRecognitionIsReported() {
        AiScreen.signIn(backend)
        shadowOf(AiScreen.app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val activity = AiScreen.open<AiAgentChatActivity>(Intent().putExtra("deviceId", 14))
        // Waiting for the history request lets the screen finish its startup loading before voice
        // input begins.
        AiScreen.waitUntil("history loaded") { AiScreen.requests(backend, "/v1/conversation/message/list").isNotEmpty() }

        AiScreen.tap(activity.binding.btnVoice)
        assertEquals(View.VISIBLE, activity.binding.voiceView.visibility)
        val t = SystemClock.uptimeMillis()
        // The button is held: DOWN here, then UP 1.5 s later with the same down time, as one
        // press.
        activity.binding.btnSpeak.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        // The recording overlay must show while the finger is still down.
        assertEquals(View.VISIBLE, activity.binding.voiceInputView.visibility)
        activity.binding.btnSpeak.dispatchTouchEvent(MotionEvent.obtain(t, t + 1500, MotionEvent.ACTION_UP, 10f, 10f, 0))

        AiScreen.waitUntil("toast") { AiScreen.lastToast() == "未识别到文字" }
        // An empty recognition must only toast; no chat request may go out.
        assertTrue(AiScreen.requests(backend, "/v3/chat").isEmpty())
    }
}
