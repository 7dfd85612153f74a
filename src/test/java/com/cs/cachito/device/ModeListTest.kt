package com.cs.cachito.device

import com.cs.cachito.TestBackend
import com.cs.cachito.ui.fragment.control.ControlCommonFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Opening a device lists its modes from the server (/mode/list), else from the local cache. */
@RunWith(RobolectricTestRunner::class)
class ModeListTest {
    @get:Rule
    val backend = TestBackend()

    @Test
    fun modesFromServerThenFromCache() {
        DeviceScreen.signIn(backend)
        DeviceScreen.bluetoothOn()
        val first = DeviceScreen.fragment<ControlCommonFragment>(DeviceScreen.open(13, "毛抓2.0"))
        // The adapter fills after the /mode/list answer arrives, so wait for it before reading
        // requests.
        assertTrue(DeviceScreen.waitUntil { first.modeAdapter.items.isNotEmpty() })
        // Spaces and newlines are stripped first, so the check holds however the request body JSON
        // is formatted.
        assertTrue(DeviceScreen.requests(backend, "/api/mode/list").single().replace(" ", "").replace("\n", "").contains("\"deviceId\":13"))
        // 探索 and 每日一试 go to the header; the list leaves out the first two entries, as the screen does
        assertEquals(listOf("轻柔", "波浪", "心跳", "狂野"), first.modeAdapter.items.map { it.name })
        // tab 1's 探索 plays the first list's 探索
        val tansuo = backend.server().device.modes(13, DeviceScreen.USER).first { it.get("name").asString == "探索" }
        first.binding.cachitoModeHeader.layoutTansuo.performClick()
        assertTrue(DeviceScreen.waitForAdvertised(tansuo.getAsJsonArray("commands")[0].asJsonObject.get("command").asString))

        // the server is gone: the modes saved on the first visit are shown
        System.setProperty("cachito.backend", "http://127.0.0.1:1")
        val second = DeviceScreen.fragment<ControlCommonFragment>(DeviceScreen.open(13, "毛抓2.0"))
        assertTrue("cached modes not shown", DeviceScreen.waitUntil { second.modeAdapter.items.isNotEmpty() })
        // The cached list must match the server list exactly, including leaving out the two header
        // modes.
        assertEquals(listOf("轻柔", "波浪", "心跳", "狂野"), second.modeAdapter.items.map { it.name })
    }
}
