package com.cs.cachito.device

import com.cs.cachito.App
import com.cs.cachito.ext.getPjCommandByProgress
import com.cs.cachito.ext.getPjStopCommand
import com.cs.cachito.ext.getSxCommandByProgress
import com.cs.cachito.ext.setSk4PulseType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * How a strength (0-100) becomes the command of the devices whose scale depends on a setting: the DaXiu's tab
 * (App.dxRtdType) and the ShiKong 4's pulse type; and the DaXiu's suction command.
 */
@RunWith(RobolectricTestRunner::class)
class StrengthCommandTest {

    @Test
    fun daXiuStrengthIsScaledByItsTab() {
        App.instance.dxRtdType = 0 // 15 + 0.85 x
        // 15 + 0.85 × 20 = 32 = 0x20.
        assertEquals("710003**-8200-####-0100-6400002002", getPjCommandByProgress(14, 20))
        App.instance.dxRtdType = 2 // 22 + 0.78 x
        // 22 + 0.78 × 10 = 29.8, sent as 30 = 0x1E.
        assertEquals("710003**-8200-####-0100-6400001E02", getPjCommandByProgress(14, 10))
        App.instance.dxRtdType = 3 // 35 + 0.65 x, above 100 counts as 100
        // 35 + 0.65 × 40 = 61 = 0x3D; for 150 the result is capped at 100 = 0x64.
        assertEquals("710003**-8200-####-0100-6400003D02", getPjCommandByProgress(14, 40))
        assertEquals("710003**-8200-####-0100-6400006402", getPjCommandByProgress(14, 150))
        App.instance.dxRtdType = 4 // x/100 * 44 + 2, then 48 less that
        // 100/100 × 44 + 2 = 46 = 0x2E, and 48 − 46 = 2 goes in the following byte.
        assertEquals("710003**-8200-####-0100-2E00026401", getPjCommandByProgress(14, 100))
        // Strength 0 gives the 02 stop command whatever the tab.
        assertEquals("710003**-0200-####-0000-0000000000", getPjCommandByProgress(14, 0))
    }

    @Test
    fun shiKong4StrengthFollowsThePulseType() {
        setSk4PulseType(53) // 20 + 0.8 x
        // 20 + 0.8 × 50 = 60 = 0x3C; the stop command keeps pulse type 53 with strength 00.
        assertEquals("710017**-5300-####-0100-6400003C02", getPjCommandByProgress(38, 50))
        assertEquals("710017**-5300-####-0100-6400000002", getPjStopCommand(38))
        setSk4PulseType(54) // 25 + 0.65 x
        assertEquals("710017**-5400-####-0100-6400003902", getPjCommandByProgress(38, 50))
        setSk4PulseType(56) // 30 + 0.7 x
        // 30 + 0.7 × 20 = 44 = 0x2C.
        assertEquals("710017**-5600-####-0100-6400002C02", getPjCommandByProgress(38, 20))
        setSk4PulseType(51) // as it is
        // Pulse type 51 sends the strength unchanged: 30 = 0x1E.
        assertEquals("710017**-5100-####-0100-6400001E02", getPjCommandByProgress(38, 30))
        setSk4PulseType(52) // its own form, 102 - x
        // 102 − 30 = 72 = 0x48, in pulse type 52's own layout.
        assertEquals("710017**-5200-####-0100-2d48150002", getPjCommandByProgress(38, 30))
    }

    @Test
    fun daXiuSuctionStartsAt14AndItsTimesAreAtLeast2() {
        // Strength 1 gives suction 0x0E = 14 and times of 2; strength 100 gives 0x48 = 72 and
        // times of 0x0F = 15.
        assertEquals("710003**-8800-####-0000-0E02020000", getSxCommandByProgress(14, 1))
        assertEquals("710003**-8800-####-0000-480F0F0000", getSxCommandByProgress(14, 100))
    }
}
