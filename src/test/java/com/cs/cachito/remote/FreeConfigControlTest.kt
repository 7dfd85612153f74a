package com.cs.cachito.remote

import android.content.Intent
import android.view.View
import com.cs.cachito.TestBackend
import com.cs.cachito.data.DeviceItem
import com.cs.cachito.ota.Devices
import com.cs.cachito.remote.RemoteTestSupport.requests
import com.cs.cachito.remote.RemoteTestSupport.slide
import com.cs.cachito.remote.RemoteTestSupport.tap
import com.cs.cachito.remote.RemoteTestSupport.waitUntil
import com.cs.cachito.remote.RemoteTestSupport.wasAdvertised
import com.cs.cachito.ui.activity.FreeConfigControlActivity
import com.cs.cachito.ui.fragment.free.FreeConfigMbFragment
import com.cs.cachito.ui.fragment.free.FreeConfigModeMbFragment
import com.cs.cachito.ui.fragment.free.FreeConfigModeSkFragment
import com.cs.cachito.ui.fragment.free.FreeConfigModeThFragment
import com.cs.cachito.ui.fragment.free.FreeConfigSkFragment
import com.cs.cachito.ui.fragment.free.FreeConfigThFragment
import com.cs.cachito.viewmodels.FreeConfigControlViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.UUID

/** One strength and one mode fragment per device, each driving its own device's advertiser. */
@RunWith(RobolectricTestRunner::class)
class FreeConfigControlTest {
    @get:Rule
    val backend = TestBackend()

    @Before
    fun setUp() {
        RemoteTestSupport.setUp(backend)
        // Every id passed in deviceIds must be among these items, because the combo screens look
        // devices up in the App.
        RemoteTestSupport.devices(DeviceItem(id = 15, name = "偷欢"), DeviceItem(id = 22, name = "失控2"))
    }

    @Test
    fun strengthAndModeCardsDriveEachDevicesOwnAdvertiser() {
        // as the device picker opens it
        val intent = Intent(RuntimeEnvironment.getApplication(), FreeConfigControlActivity::class.java)
            .putIntegerArrayListExtra("deviceIds", arrayListOf(15, 22))
        val activity = Robolectric.buildActivity(FreeConfigControlActivity::class.java, intent).setup().get()

        val fragments = activity.supportFragmentManager.fragments
        // The first id (15) fills container 1 and the second id (22) fills container 2. Each
        // device gets the fragment class of its own type.
        assertTrue(activity.supportFragmentManager.findFragmentById(activity.binding.fragmentContainer1.id) is FreeConfigThFragment)
        assertTrue(activity.supportFragmentManager.findFragmentById(activity.binding.fragmentContainer2.id) is FreeConfigSkFragment)
        assertTrue(activity.supportFragmentManager.findFragmentById(activity.binding.fragmentContainerMode1.id) is FreeConfigModeThFragment)
        assertTrue(activity.supportFragmentManager.findFragmentById(activity.binding.fragmentContainerMode2.id) is FreeConfigModeSkFragment)
        // One strength fragment and one mode fragment per device, and nothing else.
        assertEquals(4, fragments.size)
        // Each device id gets its own manager, so a command for one device never goes out through
        // the other's advertiser.
        assertNotNull(FreeConfigControlViewModel.getManager(15))
        assertNotNull(FreeConfigControlViewModel.getManager(22))
        // The modes for both devices are fetched in one request that carries both ids.
        waitUntil("random heart modes") { requests(backend, "POST /api/mode/getRandomHeartMode").isNotEmpty() }
        assertTrue(requests(backend, "POST /api/mode/getRandomHeartMode").single().contains("[15,22]"))

        // the 偷欢 strength slider at 60 sends the 偷欢 command (device code 04, strength 25 + 60 * 0.75 = 0x46)
        val th = activity.supportFragmentManager.findFragmentById(activity.binding.fragmentContainer1.id) as FreeConfigThFragment
        slide(th.binding.sbStrength1, 0.6f)
        // In wasAdvertised, ** and #### match any characters and two more characters are allowed
        // for the checksum. Strength 60 gives 25 + 45 = 70 = 0x46.
        waitUntil("偷欢 advertised") { wasAdvertised("710004**-0400-####-0302-4600000000") }

        // the 失控 strength slider sends the 失控2 command (device code 02)
        val sk = activity.supportFragmentManager.findFragmentById(activity.binding.fragmentContainer2.id) as FreeConfigSkFragment
        slide(sk.binding.sbStrength1, 0.6f)
        // The same slider position gives the same body; only the device code differs (0002 rather
        // than 0004).
        waitUntil("失控2 advertised") { wasAdvertised("710002**-0400-####-0302-4600000000") }

        // the mode cards play the device's 探索 mode from the random heart modes (first step at level 0x55) on that device
        val thMode = activity.supportFragmentManager.findFragmentById(activity.binding.fragmentContainerMode1.id) as FreeConfigModeThFragment
        val skMode = activity.supportFragmentManager.findFragmentById(activity.binding.fragmentContainerMode2.id) as FreeConfigModeSkFragment
        // The mode buttons only become visible once the random heart modes have loaded. Tapping
        // earlier would start no mode.
        waitUntil("mode cards shown") { thMode.binding.modeTs1.visibility == View.VISIBLE && skMode.binding.modeTs1.visibility == View.VISIBLE }
        tap(thMode.binding.modeTs1)
        waitUntil("偷欢 mode advertised") { wasAdvertised("710004**-0400-####-050A-5500000000") }
        tap(skMode.binding.modeTs1)
        waitUntil("失控2 mode advertised") { wasAdvertised("710002**-0400-####-050A-5500000000") }
    }

    @Test
    fun mbDeviceShowsItsConnectionAndBattery() {
        // 漫步PRO (26, GATT) beside 偷欢; its badge (icon_xunzhang) carries the connection state and the battery
        RemoteTestSupport.devices(DeviceItem(id = 15, name = "偷欢"),
            DeviceItem(id = 26, name = "漫步PRO", icon_xunzhang = backend.server().origin + "/badge.png"))
        // The MB device is scanned for and connected over GATT, which the advertiser-only devices
        // never need.
        Devices.bluetoothOn()
        val intent = Intent(RuntimeEnvironment.getApplication(), FreeConfigControlActivity::class.java)
            .putIntegerArrayListExtra("deviceIds", arrayListOf(15, 26))
        val activity = Robolectric.buildActivity(FreeConfigControlActivity::class.java, intent).setup().get()
        // Device 26 in the second slot gets the MB strength and mode fragments instead of the
        // advertiser ones.
        assertTrue(activity.supportFragmentManager.findFragmentById(activity.binding.fragmentContainer2.id) is FreeConfigMbFragment)
        assertTrue(activity.supportFragmentManager.findFragmentById(activity.binding.fragmentContainerMode2.id) is FreeConfigModeMbFragment)
        val badge = activity.mbBadgeBinding!!
        // The badge is added into layoutImage rather than into a fragment container.
        assertTrue(badge.root.parent === activity.binding.layoutImage)

        // the phone scans for the MB08 device, connects and the device reports 85% (0x05 0x50: hex digits 1-2)
        waitUntil("the MB scan") { shadowOf(Devices.adapter.bluetoothLeScanner).scanCallbacks.isNotEmpty() }
        val address = "C0:00:00:00:26:01"
        Devices.advertise(address, "MB08-2601")
        fun uuid16(short: String) = UUID.fromString("0000$short-0000-1000-8000-00805f9b34fb")
        waitUntil("the connection") { Devices.gattCount(address) > 0 }
        // The badge shows the connecting state while the GATT connection is open but not yet
        // accepted.
        assertEquals("连接中…", badge.tvConnecting.text.toString())
        val device = Devices.accept(Devices.gatt(address),
            Devices.service(uuid16("ffe0"), uuid16("ffe1") to Devices.WRITE, uuid16("ffe2") to Devices.NOTIFY))
        waitUntil("connected shown") { badge.tvConnecting.text.toString() == "已连接" }
        device.notify(uuid16("ffe2"), byteArrayOf(0x05, 0x50))
        // 0x05 0x50 gives the hex string "0550"; its digits 1-2 are "55", and 0x55 = 85.
        waitUntil("battery shown") { badge.dlProgressBar.progress == 85 }
    }
}
