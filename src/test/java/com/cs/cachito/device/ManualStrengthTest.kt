package com.cs.cachito.device

import com.cs.cachito.TestBackend
import com.cs.cachito.ext.getSxCommandByProgress
import com.cs.cachito.ui.fragment.control.ControlCommonFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The strength slider advertises the command for its progress; below 2 it pauses (stop command). */
@RunWith(RobolectricTestRunner::class)
class ManualStrengthTest {
    /**
     * The rule starts a test backend for each test; signIn and the screen below talk to it.
     */
    @get:Rule
    val backend = TestBackend()

    @Test
    fun sliderSendsStrengthThenPause() {
        DeviceScreen.signIn(backend)
        DeviceScreen.bluetoothOn()
        val screen = DeviceScreen.fragment<ControlCommonFragment>(DeviceScreen.open(13, "毛抓2.0"))

        // Half the slider must land at progress 2 or more, or the first step would take the pause
        // path instead of a strength command.
        DeviceScreen.drag(screen.binding.seekBarSx, 0.5f)
        val progress = screen.binding.seekBarSx.progress
        assertTrue(progress >= 2)
        // The expected command comes from getSxCommandByProgress, so this checks the screen
        // against the shared mapping rather than a fixed value.
        assertTrue(DeviceScreen.waitForAdvertised(getSxCommandByProgress(13, progress)))

        // Dragging to 0 puts progress below 2, so the thumb shows 暂停 and device 13's stop command
        // goes out.
        DeviceScreen.drag(screen.binding.seekBarSx, 0f)
        assertEquals("暂停", screen.binding.seekBarSx.thumbText)
        assertTrue(DeviceScreen.waitForAdvertised("710001**-0400-####-0601-0200000000"))
    }
}
