package com.cs.cachito.device

import com.cs.cachito.TestBackend
import com.cs.cachito.backend.Backend
import com.cs.cachito.ui.fragment.control.ControlCommonFragment
import com.google.gson.JsonArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Saved DIY modes (/user/myLoveBaseCommands) fill the slots; tapping one plays its sequence. */
@RunWith(RobolectricTestRunner::class)
class DiySlotTest {
    @get:Rule
    val backend = TestBackend()

    @Test
    fun slotPlaysItsSequence() {
        DeviceScreen.signIn(backend)
        DeviceScreen.bluetoothOn()
        // The ** and #### parts are filled in when sent; the checksum is appended after them.
        val command = "710001**-0400-####-0302-3C00000000"
        // The same one-step sequence is stored twice, as the JSON string sx_commands and as the
        // parsed excuteSxCommands array.
        val sx = JsonArray().apply { add(Backend.obj("command", command, "time", 1000, "progress", 60, "color", "")) }
        backend.server().device.loves.add(
            Backend.obj("id", 7001, "user_id", DeviceScreen.USER, "device_id", 13, "mode_id", 0, "diy_code", "ABC", "is_top", 0,
                "status", 1, "create_time", "", "editable", 1, "love_name", "我的夜", "commands", "[]", "sx_commands", sx.toString(),
                "excuteSxCommands", sx, "excutePjCommands", JsonArray())
        )
        val screen = DeviceScreen.fragment<ControlCommonFragment>(DeviceScreen.open(13, "毛抓2.0"))
        // The slots fill only after the saved modes arrive, so this waits until the slot is shown.
        assertTrue(DeviceScreen.waitUntil { screen.binding.diyMode1.isShown })
        assertEquals("我的夜", screen.binding.diyMode1.text.toString())

        screen.binding.diyMode1.performClick()
        // The slot is selected at once on click, before anything goes on air.
        assertTrue(screen.binding.diyMode1.isSelected)
        assertTrue(DeviceScreen.waitForAdvertised(command))
    }
}
