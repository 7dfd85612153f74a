package com.cs.cachito.ai

import android.content.Intent
import com.cs.cachito.TestBackend
import com.cs.cachito.backend.Backend
import com.cs.cachito.ui.activity.AiMsgActivity
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Chat with an AI pet: the reply is shown and its command goes out to the device. */
@RunWith(RobolectricTestRunner::class)
class AiPetChatTest {
    @get:Rule
    val backend = TestBackend()

    @Test
    fun replyIsShownAndItsCommandSent() {
        AiScreen.signIn(backend)
        AiScreen.bluetoothOn()
        // The pet is tied to device 14, the same device the intent below names, so its reply's
        // command goes to that device's modes.
        backend.server().ai.pets.add(Backend.obj("id", 7001, "user_id", AiScreen.USER, "device_id", 14, "name", "小爱",
            "en_name", "小爱", "alias", "小爱", "en_alias", "小爱", "gender", 2, "type", 1, "pic", ""))

        // as the AI pets list opens it
        val activity = AiScreen.open<AiMsgActivity>(Intent().putExtra("aiIcon", "").putExtra("aiName", "小爱")
            .putExtra("aiId", 7001).putExtra("deviceId", 14))
        // Each round lets two seconds of main-thread time pass, so delayed posts such as the
        // greeting get to run before the rows are read.
        AiScreen.waitUntil("greeting") { AiScreen.pass(2); AiScreen.rows(activity.binding.rvMessageList).any { it.contains("你好，我是小爱") } }

        activity.binding.etSelfTxt.setText("动起来")
        AiScreen.tap(activity.binding.sendBtn)
        AiScreen.waitUntil("reply") { AiScreen.pass(2); AiScreen.rows(activity.binding.rvMessageList).any { it.contains("小爱收到了：动起来") } }
        assertTrue(AiScreen.rows(activity.binding.rvMessageList).any { it.contains("动起来") })

        val replies = AiScreen.requests(backend, "/api/userVoice/reply")
        assertTrue(replies.last().contains("动起来"))
        // The mode is picked by message length modulo 4: "动起来" has 3 characters, so index 3. Its
        // first command's template is what must go on air.
        val command = backend.server().device.modes(14, "")["动起来".length % 4]
            .getAsJsonArray("commands")[0].asJsonObject.get("command").asString
        AiScreen.waitUntil("command advertised") { AiScreen.advertised().any { AiScreen.carries(it, command) } }
    }
}
