package com.cs.cachito.home

import org.robolectric.RobolectricTestRunner
import com.cs.cachito.TestBackend
import com.cs.cachito.account.Screens
import com.cs.cachito.data.DeviceItemDb
import com.cs.cachito.ui.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.Robolectric

/** The stored device list, then the server's list (stored in turn), the banner and the user count. */
@RunWith(RobolectricTestRunner::class)
class HomeDevicesTest {
    @get:Rule
    val backend = TestBackend()

    @Before
    fun setUp() = Screens.freshInstall()

    @Test
    fun showsTheServersDevicesAndStoresThem() {
        Screens.signIn(backend)
        // The stored devices are cleared, then one local entry is seeded so its replacement by the
        // server's list can be observed.
        LitePal.deleteAll(DeviceItemDb::class.java)
        DeviceItemDb(99, "本地设备").save()

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val serverNames = backend.server().home.devices.map { it.get("name").asString }
        // The adapter must hold exactly the server's names, in the server's order, with the local
        // entry gone.
        Screens.waitUntil("the server's device list") { main.deviceListAdapter.items.map { it.name } == serverNames }

        val stored = LitePal.findAll(DeviceItemDb::class.java).map { it.name }
        // Stored order is not relied on. The seeded entry must not remain beside the server's
        // devices.
        assertEquals(serverNames.sorted(), stored.sorted())
        Screens.waitUntil("the user count") { main.binding.txtUseCount.text.toString() == "1" }
        assertTrue(Screens.requests(backend, "POST /api/banner/banners").isNotEmpty())
        // single(): the device list is requested exactly once, and its body names an appV field.
        assertTrue(Screens.requests(backend, "POST /api/mode/devices").single().contains("\"appV\""))
    }
}
