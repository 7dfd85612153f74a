package com.cs.cachito.device

import com.cs.cachito.TestBackend
import com.cs.cachito.ui.fragment.control.ControlManbuFragment
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 10: Manbu (26) loads its alarm (/mode/getAlarmClock) and counts it down on screen. */
@RunWith(RobolectricTestRunner::class)
class ManbuTimerTest {
    @get:Rule
    val backend = TestBackend()

    @Test
    fun alarmCountdownShown() {
        DeviceScreen.signIn(backend)
        DeviceScreen.bluetoothOn()
        backend.server().device.alarms["${DeviceScreen.USER}/26"] = longArrayOf(600_000, 30, System.currentTimeMillis())
        val screen = DeviceScreen.fragment<ControlManbuFragment>(DeviceScreen.open(26, "漫步PRO"))

        assertTrue(
            "countdown shows ${screen.binding.txDeviceDjs.text}; requests ${backend.server().received.map { it.substringBefore('\n') }}",
            DeviceScreen.waitUntil { screen.binding.txDeviceDjs.text.startsWith("00:09:") || screen.binding.txDeviceDjs.text.startsWith("00:10:") }
        )
        assertTrue(DeviceScreen.requests(backend, "/api/mode/getAlarmClock").single().replace(" ", "").replace("\n", "").contains("\"deviceId\":26"))
        assertNotEquals("00:00:00", screen.binding.txDeviceDjs.text.toString())
    }
}
