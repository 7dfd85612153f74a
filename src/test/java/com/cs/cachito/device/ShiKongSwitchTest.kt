package com.cs.cachito.device

import com.cs.cachito.TestBackend
import com.cs.cachito.ui.activity.DeviceControlActivity
import com.cs.cachito.ui.fragment.control.ControlShiKongFragment
import com.cs.cachito.utils.MMKVUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** ShiKong 2.0 → 2.5 reopens the control screen with device 34. */
@RunWith(RobolectricTestRunner::class)
class ShiKongSwitchTest {
    @get:Rule
    val backend = TestBackend()

    @Test
    fun switchTo25() {
        DeviceScreen.signIn(backend)
        DeviceScreen.bluetoothOn()
        val activity = DeviceScreen.open(22, "甜果.失控2.0")
        val screen = DeviceScreen.fragment<ControlShiKongFragment>(activity)

        screen.binding.switchDevice.performClick()
        DeviceScreen.idle()
        // The idle above lets the choice dialog draw before its 失控2.5 entry is tapped.
        ViewFinder.text(activity, "失控2.5")!!.performClick()
        DeviceScreen.idle()

        val next = DeviceScreen.nextStarted(activity)!!
        assertEquals(DeviceControlActivity::class.java.name, next.component!!.className)
        // The screen reopens as device 34 under its 2.5 name.
        assertEquals(34, next.getIntExtra("deviceId", 0))
        assertEquals("甜果.失控2.5", next.getStringExtra("name"))
        // Switching sets the stored ShiKong 3 flag.
        assertTrue(MMKVUtil.getIsShiKong3())
        // The old control screen finishes, so back does not return to 2.0.
        assertTrue(activity.isFinishing)
    }
}
