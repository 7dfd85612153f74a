package com.cs.cachito.device

import androidx.startup.InitializationProvider
import com.cs.cachito.TestBackend
import com.cs.cachito.ext.toTwoHexString
import com.cs.cachito.ui.fragment.control.ControlDaXiuFragment
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import kotlin.math.roundToInt

/** DaXiu (14) telescoping distance slider advertises 710003**-8800-####-0000-DD OO BB 0000; 停止 stops all; heating. */
@RunWith(RobolectricTestRunner::class)
class DaXiuTelescopeTest {
    @get:Rule
    val backend = TestBackend()

    @Test
    fun distanceSliderThenStop() {
        DeviceScreen.signIn(backend)
        DeviceScreen.bluetoothOn()
        val screen = DeviceScreen.fragment<ControlDaXiuFragment>(DeviceScreen.open(14, "大秀"))

        DeviceScreen.drag(screen.binding.sbDistance, 0.5f)
        val d = screen.binding.sbDistance.progress
        // This maps progress 1..100 onto 14..72. For example, progress 50 gives 49*58/99 + 14 =
        // 42.7, which rounds to 43, or "2B".
        val dd = ((d - 1) * 58 / 99.0F + 14).roundToInt().toTwoHexString()
        assertTrue(DeviceScreen.waitForAdvertised("710003**-8800-####-0000-${dd}02020000"))

        // 停止 sends the all-stop command, not a zero-distance one.
        screen.binding.layoutStop.performClick()
        assertTrue(DeviceScreen.waitForAdvertised("710003**-1F00-####-0000-0000000000"))
    }

    @Test
    fun heatingSendsItsTemperatureAndCountsDownItsMinutes() {
        // Android starts the providers the manifest declares before the app (androidx.startup's starts WorkManager);
        // Robolectric does not, so the test starts it
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.cs.cachito.androidx-startup")
        DeviceScreen.signIn(backend)
        DeviceScreen.bluetoothOn()
        val screen = DeviceScreen.fragment<ControlDaXiuFragment>(DeviceScreen.open(14, "大秀"))

        DeviceScreen.drag(screen.binding.sbTemperature, 0.5f)
        DeviceScreen.drag(screen.binding.sbTemperatureDuration, 0.5f)
        // Integer division: progress 50 gives 50*30/100 + 30 = 45, or "2D".
        val heat = (screen.binding.sbTemperature.progress * 30 / 100 + 30).toTwoHexString()
        val minutes = screen.binding.sbTemperatureDuration.progress
        assertTrue(DeviceScreen.waitForAdvertised("710003**-9000-####-0000-${heat}00000000"))
        // The countdown may already have ticked once, so both the full minutes and one second less
        // are accepted.
        assertTrue(DeviceScreen.waitUntil {
            screen.binding.tvTemperatureCountdown.text.toString() in listOf("倒计时: ${minutes}分:0秒", "倒计时: ${minutes - 1}分:59秒")
        })
    }
}
