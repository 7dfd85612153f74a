package com.cs.cachito.ai

import android.content.Intent
import android.widget.EditText
import com.cs.cachito.TestBackend
import com.cs.cachito.data.BleDeviceOptions
import com.cs.cachito.ext.dxRtdCommandByProgress
import com.cs.cachito.ui.activity.AiAgentChatActivity
import com.cs.cachito.utils.MMKVUtil
import com.cs.cachito.utils.ble.BleAdvertiserHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 5: the agent chat: a conversation is created, a sent text gets its streamed reply and the reply's command
 *  reaches the device, and the chat takes its first message as title. */
@RunWith(RobolectricTestRunner::class)
class AgentChatTest {
    @get:Rule
    val backend = TestBackend()

    @Test
    fun chatRepliesDrivesTheDeviceAndKeepsItsConversations() {
        AiScreen.signIn(backend)
        AiScreen.bluetoothOn()
        // the DaXiu control screen the user came from has its advertisers up
        BleAdvertiserHelper.initialize(AiScreen.app, BleDeviceOptions(deviceId = 14))
        val ai = backend.server().ai
        // the first visit: no conversation kept for this account and device yet
        MMKVUtil.setConversationId(14, "")

        // as the AI character list opens it for the default character
        val activity = AiScreen.open<AiAgentChatActivity>(Intent().putExtra("deviceId", 14))
        AiScreen.waitUntil("conversation") { ai.conversations.size == 1 && ai.chats.size == 1 }
        val first = ai.chats[0].get("sessionId").asString

        activity.binding.etMessage.setText("hello")
        AiScreen.tap(activity.binding.btnSend)
        AiScreen.waitUntil("streamed reply") { AiScreen.rows(activity.binding.rvMessageList).any { it.contains("收到：hello") } }
        assertTrue(AiScreen.requests(backend, "POST /v3/chat?conversation_id=$first").isNotEmpty())
        // the reply's strength (20 + 5 * 7 % 60) goes out to the device
        AiScreen.waitUntil("command advertised") { AiScreen.advertised().any { AiScreen.carries(it, dxRtdCommandByProgress(55)) } }
        AiScreen.waitUntil("title from the first message") { ai.chats[0].get("chatTitle").asString == "hello" }

    }

    private fun rowOf(activity: AiAgentChatActivity, title: String) =
        (0 until activity.binding.drawerContent.rvData.childCount).map { activity.binding.drawerContent.rvData.getChildAt(it) }
            .first { AiScreen.findText(it, title) != null }

    private fun input(activity: AiAgentChatActivity): EditText? {
        fun find(v: android.view.View): EditText? = when {
            v is EditText && v !== activity.binding.etMessage && v.visibility == android.view.View.VISIBLE -> v
            v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        return find(activity.window.decorView)
    }
}
