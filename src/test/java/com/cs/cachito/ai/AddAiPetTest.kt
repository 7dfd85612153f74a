package com.cs.cachito.ai

import com.cs.cachito.App
import com.cs.cachito.TestBackend
import com.cs.cachito.data.DeviceItem
import com.cs.cachito.ui.activity.AddAiLoveActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Add an AI pet: choose the product, name it, save; an empty name is refused. */
@RunWith(RobolectricTestRunner::class)
class AddAiPetTest {
    @get:Rule
    val backend = TestBackend()

    @Test
    fun choosingProductAndNameSavesThePet() {
        AiScreen.signIn(backend)
        // the home page has loaded the device list
        (AiScreen.app as App).setDeviceItems(listOf(DeviceItem(id = 14, name = "大秀"), DeviceItem(id = 25, name = "漫步")))
        val activity = AiScreen.open<AddAiLoveActivity>()

        // With product and name both empty the save is refused locally and no request goes out.
        AiScreen.tap(activity.binding.btnSaveAi)
        assertEquals("数据不能为空哦", AiScreen.lastToast())
        assertTrue(AiScreen.requests(backend, "/userVoice/addVoiceCommand").isEmpty())

        AiScreen.tap(activity.binding.etDeviceAi)
        // Choosing "漫步" is what makes device_id 25 in the saved pet.
        AiScreen.tapText(activity, "漫步")
        assertEquals("漫步", activity.binding.etDeviceAi.text.toString())
        activity.binding.aiName.setText("小爱")
        AiScreen.tap(activity.binding.btnSaveAi)

        AiScreen.waitUntil("pet saved") { backend.server().ai.pets.isNotEmpty() }
        val pet = backend.server().ai.pets[0]
        assertEquals("小爱", pet.get("name").asString)
        assertEquals(25, pet.get("device_id").asInt)
        assertEquals(AiScreen.USER, pet.get("user_id").asString)
        // The screen closes only after the save has been answered.
        AiScreen.waitUntil("screen closed") { activity.isFinishing }
    }
}
