package com.cs.cachito.device

import android.view.View
import com.cs.cachito.R
import com.cs.cachito.TestBackend
import com.cs.cachito.ui.fragment.control.ControlManbuFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Manbu (26) loads its alarm (/mode/getAlarmClock) and counts it down; the timer dialog sets a new one (/mode/setAlarmClock). */
@RunWith(RobolectricTestRunner::class)
class ManbuTimerTest {
    @get:Rule
    val backend = TestBackend()

    @Test
    fun alarmCountdownShownAndSetInDialog() {
        DeviceScreen.signIn(backend)
        DeviceScreen.bluetoothOn()
        // The key is user/device. The first value is 1_500_000 ms, which is 25 minutes from the
        // current time.
        backend.server().device.alarms["${DeviceScreen.USER}/26"] = longArrayOf(1_500_000, 30, System.currentTimeMillis())
        val activity = DeviceScreen.open(26, "漫步PRO")
        val screen = DeviceScreen.fragment<ControlManbuFragment>(activity)
        val countdown = { screen.binding.txDeviceDjs.text.toString() }

        // 25 minutes from the start shows as 00:25 or, once a second has passed, as 00:24.
        val loaded = DeviceScreen.waitUntil { countdown().startsWith("00:24:") || countdown().startsWith("00:25:") }
        assertTrue("countdown shows ${countdown()}", loaded)
        // Whitespace is stripped, so the check holds whatever the JSON formatting.
        assertTrue(DeviceScreen.requests(backend, "/api/mode/getAlarmClock").single().replace(" ", "").replace("\n", "").contains("\"deviceId\":26"))

        // the timer dialog: tap the rows 10分钟 (countdown wheel) and 15秒 (vibration wheel), confirm
        DeviceScreen.afterDebounce()
        screen.binding.rvDaojis.performClick()
        assertTrue("timer dialog not shown", DeviceScreen.waitUntil { ViewFinder.text(activity, "10分钟") != null })
        (ViewFinder.text(activity, "10分钟")!!.parent as View).performClick()
        (ViewFinder.text(activity, "15秒")!!.parent as View).performClick()
        assertEquals("倒计时10分钟，震动15秒", ViewFinder.shown(activity, R.id.tv_title).let { (it as android.widget.TextView).text.toString() })
        DeviceScreen.afterDebounce()
        ViewFinder.shown(activity, R.id.btn_confirm)!!.performClick()

        // 10 minutes is 00:10:00; the countdown may already have ticked into 00:09:5x.
        val restarted = DeviceScreen.waitUntil { countdown() == "00:10:00" || countdown().startsWith("00:09:5") }
        assertTrue("countdown shows ${countdown()}", restarted)
        assertTrue(DeviceScreen.waitUntil { DeviceScreen.requests(backend, "/api/mode/setAlarmClock").isNotEmpty() })
        val sent = DeviceScreen.requests(backend, "/api/mode/setAlarmClock").single().replace(" ", "").replace("\n", "")
        // 10 minutes is sent as 600000 ms.
        assertTrue(sent, sent.contains("\"delayTime\":600000") && sent.contains("\"runTime\":15") && sent.contains("\"deviceId\":26"))
        // The server must have stored the new delay in place of the 25 minutes.
        assertEquals(600_000L, backend.server().device.alarms["${DeviceScreen.USER}/26"]!![0])
    }
}
