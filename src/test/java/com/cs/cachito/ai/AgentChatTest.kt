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

/** The agent chat: a conversation is created, a sent text gets its streamed reply and the reply's command
 *  reaches the device; the drawer renames, starts a new chat, switches back to the first one and deletes a chat;
 *  a long history comes a page at a time, the older page when the list reaches its top. */
@RunWith(RobolectricTestRunner::class)
class AgentChatTest {
    @get:Rule
    val backend = TestBackend()

    @Test
    fun chatRepliesDrivesTheDeviceAndKeepsItsConversations() {
        AiScreen.signIn(backend)
        // Bluetooth is on so that the reply's command can be advertised.
        AiScreen.bluetoothOn()
        // the DaXiu control screen the user came from has its advertisers up
        BleAdvertiserHelper.initialize(AiScreen.app, BleDeviceOptions(deviceId = 14))
        val ai = backend.server().ai
        // the first visit: no conversation kept for this account and device yet
        MMKVUtil.setConversationId(14, "")

        // as the AI character list opens it for the default character
        val activity = AiScreen.open<AiAgentChatActivity>(Intent().putExtra("deviceId", 14))
        // Both server records must exist before the chat's sessionId is read.
        AiScreen.waitUntil("conversation") { ai.conversations.size == 1 && ai.chats.size == 1 }
        val first = ai.chats[0].get("sessionId").asString

        activity.binding.etMessage.setText("hello")
        AiScreen.tap(activity.binding.btnSend)
        AiScreen.waitUntil("streamed reply") { AiScreen.rows(activity.binding.rvMessageList).any { it.contains("收到：hello") } }
        // The chat's sessionId is the conversation_id that the message is sent under.
        assertTrue(AiScreen.requests(backend, "POST /v3/chat?conversation_id=$first").isNotEmpty())
        // the reply's strength (20 + 5 * 7 % 60) goes out to the device
        AiScreen.waitUntil("command advertised") { AiScreen.advertised().any { AiScreen.carries(it, dxRtdCommandByProgress(55)) } }
        // The title is set from the first message only after the reply.
        AiScreen.waitUntil("title from the first message") { ai.chats[0].get("chatTitle").asString == "hello" }

        // drawer: rename the chat
        AiScreen.tap(activity.binding.ivMenu)
        AiScreen.waitUntil("drawer") { AiScreen.rows(activity.binding.drawerContent.rvData).any { it.contains("hello") } }
        // A long press opens the row's menu.
        rowOf(activity, "hello").performLongClick()
        AiScreen.tapText(activity, "重命名")
        // The rename input is the visible EditText that is not the message box.
        AiScreen.waitUntil("rename dialog") { input(activity) != null }
        input(activity)!!.setText("first chat")
        AiScreen.tapText(activity, "确定")
        AiScreen.waitUntil("renamed") { AiScreen.rows(activity.binding.drawerContent.rvData).any { it.contains("first chat") } }
        assertEquals("first chat", ai.chats[0].get("chatTitle").asString)

        // a new chat: a second conversation, an empty screen
        AiScreen.tap(activity.binding.drawerContent.btnNewChat)
        AiScreen.waitUntil("new conversation") { ai.conversations.size == 2 && ai.chats.size == 2 }
        // The new chat starts with none of the first chat's messages.
        assertFalse(AiScreen.rows(activity.binding.rvMessageList).any { it.contains("hello") })

        // switch back: the first chat's history is shown again
        AiScreen.tap(activity.binding.ivMenu)
        // The new chat's default title in the list shows that the list has reloaded with both
        // chats.
        AiScreen.waitUntil("both chats listed") { AiScreen.rows(activity.binding.drawerContent.rvData).any { it.contains("聊聊新话题") } }
        AiScreen.tap(rowOf(activity, "first chat"))
        AiScreen.waitUntil("history") { AiScreen.rows(activity.binding.rvMessageList).any { it.contains("收到：hello") } }
        // Switching back makes the first conversation current again.
        assertEquals(first, activity.currentSessionId)

        // delete the other chat
        rowOf(activity, "聊聊新话题").performLongClick()
        // The first tap picks the row menu's item, the second confirms it.
        AiScreen.tapText(activity, "删除")
        AiScreen.tapText(activity, "删除")
        AiScreen.waitUntil("deleted") { ai.chats.size == 1 }
        assertEquals(first, ai.chats[0].get("sessionId").asString)
        // Deleting a chat also clears its conversation on the server.
        assertTrue(AiScreen.requests(backend, "/clear").isNotEmpty())
        AiScreen.waitUntil("drawer updated") { !AiScreen.rows(activity.binding.drawerContent.rvData).any { it.contains("聊聊新话题") } }
    }

    @Test
    fun olderHistoryIsLoadedAtTheTop() {
        AiScreen.signIn(backend)
        val ai = backend.server().ai
        // a conversation kept from earlier visits: 15 questions and their answers, more than a page (20 messages)
        val kept = ai.conversation(null).get("id").asString
        // 15 pairs make 30 messages, index 2(i-1) being 问题i; the first page holds the newest 20
        // (问题6 to 回答15), the older page the other 10.
        for (i in 1..15) {
            ai.message(kept, "", "$i", "user", "question", "问题$i")
            ai.message(kept, "", "$i", "assistant", "answer", "{\"type\":0,\"message\":\"回答$i\",\"command\":[]}")
        }
        MMKVUtil.setConversationId(14, kept)

        val activity = AiScreen.open<AiAgentChatActivity>(Intent().putExtra("deviceId", 14))
        AiScreen.waitUntil("newest page") { AiScreen.rows(activity.binding.rvMessageList).lastOrNull()?.contains("回答15") == true }
        // the user scrolls up to the top: the page before it is put above
        activity.binding.rvMessageList.scrollToPosition(0)
        // Splitting on spaces keeps "问题10" to "问题15" from matching "问题1".
        AiScreen.waitUntil("older page") { AiScreen.rows(activity.binding.rvMessageList).any { "问题1" in it.split(" ") } }
        val rows = AiScreen.rows(activity.binding.rvMessageList)
        // The older page goes above the newer one: 回答5 comes before 问题6.
        assertTrue(rows.indexOfFirst { it.contains("回答5") } < rows.indexOfFirst { it.contains("问题6") })
        // 20 + 10 = 30, every message kept.
        assertEquals(30, activity.chatAdapter.items.size)
        val pages = AiScreen.requests(backend, "/v1/conversation/message/list")
        assertEquals(2, pages.size)
        // the second page starts after the first page's oldest message (问题6)
        assertTrue(pages[1].contains(ai.messages[kept]!![10].get("id").asString))
    }

    /**
     * Only rows laid out in the drawer are searched; no match throws.
     */
    private fun rowOf(activity: AiAgentChatActivity, title: String) =
        (0 until activity.binding.drawerContent.rvData.childCount).map { activity.binding.drawerContent.rvData.getChildAt(it) }
            .first { AiScreen.findText(it, title) != null }

    private fun input(activity: AiAgentChatActivity): EditText? {
        fun find(v: android.view.View): EditText? = when {
            // The message box is itself a visible EditText, so it is excluded.
            v is EditText && v !== activity.binding.etMessage && v.visibility == android.view.View.VISIBLE -> v
            v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        return find(activity.window.decorView)
    }
}
