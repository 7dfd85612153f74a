package com.cs.cachito.device

import com.cs.cachito.TestBackend
import com.cs.cachito.ext.toTwoHexString
import com.cs.cachito.ui.fragment.control.ControlDaXiuFragment
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.math.roundToInt

/** Job 8: DaXiu (14) telescoping distance slider advertises 710003**-8800-####-0000-DD OO BB 0000; 停止 stops all. */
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
        val dd = ((d - 1) * 58 / 99.0F + 14).roundToInt().toTwoHexString()
        assertTrue(DeviceScreen.waitForAdvertised("710003**-8800-####-0000-${dd}02020000"))

        screen.binding.layoutStop.performClick()
        assertTrue(DeviceScreen.waitForAdvertised("710003**-1F00-####-0000-0000000000"))
    }
}
