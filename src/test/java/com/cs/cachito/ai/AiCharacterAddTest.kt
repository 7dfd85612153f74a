package com.cs.cachito.ai

import android.Manifest
import android.content.Intent
import com.cs.cachito.TestBackend
import com.cs.cachito.backend.Backend
import com.cs.cachito.data.AiCharacterInfo
import com.cs.cachito.ui.activity.AiCharacterAddActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Create an AI character (avatar from the picture picker, sex, name checks, submit) and edit one. */
@RunWith(RobolectricTestRunner::class)
class AiCharacterAddTest {
    @get:Rule
    val backend = TestBackend()

    @Test
    fun newCharacterIsUploadedWithItsAvatar() {
        AiScreen.signIn(backend)
        // The image permission is granted first, so the avatar tap opens the picker with no
        // permission prompt.
        shadowOf(AiScreen.app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val activity = AiScreen.open<AiCharacterAddActivity>()

        // Nothing entered: the name check comes first.
        AiScreen.tap(activity.binding.btnSubmit)
        assertEquals("请输入姓名", AiScreen.lastToast())

        // the avatar: the picture picker opens (it ignores taps in the phone's first 600 ms); the user picks a photo in it
        AiScreen.pass(1)
        AiScreen.tap(activity.binding.layoutAvatar)
        AiScreen.waitUntil("picker") { shadowOf(activity).peekNextStartedActivity() != null }
        // Only the picker's package is checked, not which of its screens opened.
        assertTrue(shadowOf(activity).nextStartedActivity.component!!.className.startsWith("com.luck.picture.lib"))
        val photo = File(AiScreen.app.cacheDir, "me.png").apply { writeBytes(byteArrayOf(0x89.toByte(), 0x50, 0x4e, 0x47, 1, 2, 3)) }
        // The result is handed to the picker's callback directly, as choosing a photo would.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener
            .onResult(arrayListOf(LocalMedia.generateLocalMedia(AiScreen.app, photo.absolutePath)))
        // Until submit the avatar is the local file path.
        assertEquals(photo.absolutePath, activity.avatarUrl)

        activity.binding.etName.setText("Alice")
        AiScreen.tap(activity.binding.btnSubmit)
        // With a name given, the sex check is next.
        assertEquals("请选择性别", AiScreen.lastToast())

        AiScreen.tap(activity.binding.layoutSex)
        AiScreen.tapText(activity, "女")
        // The choice only applies once confirmed.
        AiScreen.tapText(activity, "确定")
        assertEquals("女", activity.binding.etSex.text.toString())

        AiScreen.tap(activity.binding.btnSubmit)
        AiScreen.waitUntil("character saved") { backend.server().ai.characters.isNotEmpty() }
        val character = backend.server().ai.characters[0]
        assertEquals("Alice", character.get("characterName").asString)
        // 女 is sent as 2; the edit test has 男 sent as 1.
        assertEquals(2, character.get("characterSex").asInt)
        assertEquals(AiScreen.USER, character.get("account").asString)
        // The uploaded bytes are kept under the id the server gave the character, so the upload
        // follows its creation.
        assertTrue(backend.server().ai.avatars[character.get("id").asInt]!!.contentEquals(photo.readBytes()))
        // Both the success toast and the close are awaited together.
        AiScreen.waitUntil("screen closed") { AiScreen.lastToast() == "添加人物成功" && activity.isFinishing }
    }

    @Test
    fun editedCharacterIsSaved() {
        AiScreen.signIn(backend)
        val ai = backend.server().ai
        // This record matches the info passed below, id 8001 included, so the edit has a server
        // record to update.
        ai.characters.add(Backend.obj("id", 8001, "account", AiScreen.USER, "appType", 1, "characterAge", 0, "characterAvatar", "",
            "characterJob", "", "characterName", "Alice", "characterSex", 2, "recordTime", "2026-12-01 10:00:00", "serverType", 1))

        // as the character list's "编辑" opens it
        val info = AiCharacterInfo(AiScreen.USER, 1, 0, "", "", "Alice", 2, 8001, "2026-12-01 10:00:00", 1)
        val activity = AiScreen.open<AiCharacterAddActivity>(Intent().putExtra("characterInfo", info))
        assertEquals("编辑人物", activity.binding.tvTitle.text.toString())
        // Sex 2 from the info shows as 女.
        assertEquals("女", activity.binding.etSex.text.toString())

        activity.binding.etName.setText("Alicia")
        AiScreen.tap(activity.binding.layoutSex)
        AiScreen.tapText(activity, "男")
        AiScreen.tapText(activity, "确定")
        AiScreen.tap(activity.binding.btnSubmit)
        AiScreen.waitUntil("screen closed") { AiScreen.lastToast() == "编辑人物成功" && activity.isFinishing }
        assertEquals("Alicia", ai.characters[0].get("characterName").asString)
        assertEquals(1, ai.characters[0].get("characterSex").asInt)
        // The edit updates the record in place instead of adding a second one.
        assertEquals(1, ai.characters.size)
    }
}
