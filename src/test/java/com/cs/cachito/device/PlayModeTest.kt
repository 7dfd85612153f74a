package com.cs.cachito.device

import com.cs.cachito.TestBackend
import com.cs.cachito.ui.fragment.control.ControlCommonFragment
import com.cs.cachito.ui.fragment.control.ControlShiKongFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Playing a mode advertises its commands; stopping advertises the device's stop command. */
@RunWith(RobolectricTestRunner::class)
class PlayModeTest {
    @get:Rule
    val backend = TestBackend()

    @Test
    fun listRowPlaysItsCommandsAndStops() {
        DeviceScreen.signIn(backend)
        DeviceScreen.bluetoothOn()
        val screen = DeviceScreen.fragment<ControlCommonFragment>(DeviceScreen.open(13, "毛抓2.0"))
        // Rows exist only once the mode list has loaded and been laid out.
        assertTrue(DeviceScreen.waitUntil { screen.binding.selectModeList.childCount > 0 })
        val mode = screen.modeAdapter.items[0]

        screen.binding.selectModeList.getChildAt(0).performClick()
        // The first command of the tapped row's mode is what goes out first.
        assertTrue(DeviceScreen.waitForAdvertised(mode.commands[0].command))
        // The play button is selected while a mode plays.
        assertTrue(screen.binding.ivPlayLeft.isSelected)

        // Tapping the selected play button stops, which sends device 13's stop command and clears
        // the selection.
        screen.binding.ivPlayLeft.performClick()
        assertTrue(DeviceScreen.waitForAdvertised("710001**-0400-####-0601-0200000000"))
        assertFalse(screen.binding.ivPlayLeft.isSelected)
    }

    @Test
    fun header探索PlaysOnThePjChannelAnd每日一试TakesOver() {
        DeviceScreen.signIn(backend)
        DeviceScreen.bluetoothOn()
        // Device 22 opens the ShiKong screen, whose header holds 探索 and 每日一试.
        val screen = DeviceScreen.fragment<ControlShiKongFragment>(DeviceScreen.open(22, "甜果.失控2.0"))
        val header = screen.binding.cachitoModeHeader
        // The header is shown only after the modes load.
        assertTrue(DeviceScreen.waitUntil { header.root.isShown })
        fun firstCommand(name: String) = backend.server().device.modes(22, DeviceScreen.USER).first { it.get("name").asString == name }
            .getAsJsonArray("commands")[0].asJsonObject.get("command").asString

        header.layoutTansuo.performClick()
        assertTrue(DeviceScreen.waitForAdvertised(firstCommand("探索")))
        assertTrue(header.ivPlayTansuo.isSelected)

        // the other header mode of the same tab starts while the first one plays
        DeviceScreen.afterDebounce()
        header.layoutMeiri.performClick()
        assertTrue(DeviceScreen.waitForAdvertised(firstCommand("每日一试")))
        assertTrue(header.ivPlayMeiri.isSelected)
        // Only one header mode is selected at a time: starting 每日一试 deselects 探索.
        assertFalse(header.ivPlayTansuo.isSelected)
    }
}
