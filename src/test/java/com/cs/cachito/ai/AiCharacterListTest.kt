package com.cs.cachito.ai

import android.content.Intent
import com.cs.cachito.TestBackend
import com.cs.cachito.backend.Backend
import com.cs.cachito.data.AiCharacterInfo
import com.cs.cachito.ui.activity.AiAgentChatActivity
import com.cs.cachito.ui.activity.AiCharacterAddActivity
import com.cs.cachito.ui.activity.AiCharacterListActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The AI character list: the user's characters from the server, tap opens the chat, "+" opens create. */
@RunWith(RobolectricTestRunner::class)
class AiCharacterListTest {
    @get:Rule
    val backend = TestBackend()

    @Test
    fun listShowsCharactersAndOpensChatOrCreate() {
        AiScreen.signIn(backend)
        backend.server().ai.characters.add(Backend.obj("id", 8001, "account", AiScreen.USER, "appType", 1, "characterAge", 0,
            "characterAvatar", "", "characterJob", "", "characterName", "Alice", "characterSex", 2, "recordTime", "2026-12-01 10:00:00", "serverType", 1))

        // as the DaXiu control screen opens it
        val activity = AiScreen.open<AiCharacterListActivity>(Intent().putExtra("deviceId", 14))
        // Three rows: the built-in default first, then the server's one character, then the add
        // row.
        AiScreen.waitUntil("list") { AiScreen.rows(activity.binding.rvPersonList).size == 3 }
        val rows = AiScreen.rows(activity.binding.rvPersonList)
        assertEquals("默认", rows[0])
        assertEquals("Alice", rows[1])

        // Row 1 is Alice; the chat gets the device id the list was opened with, along with the
        // character.
        AiScreen.tap(activity.binding.rvPersonList.getChildAt(1))
        val chat = shadowOf(activity).nextStartedActivity
        assertEquals(AiAgentChatActivity::class.java.name, chat.component!!.className)
        assertEquals(14, chat.getIntExtra("deviceId", 0))
        assertEquals(8001, chat.getParcelableExtra<AiCharacterInfo>("characterInfo")!!.id)

        // Child 2 is the last row here; getChildAt counts laid-out rows only, which holds while
        // all three fit on screen.
        AiScreen.tap(activity.binding.rvPersonList.getChildAt(2))
        assertEquals(AiCharacterAddActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
