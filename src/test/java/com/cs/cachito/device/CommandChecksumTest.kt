package com.cs.cachito.device

import com.cs.cachito.ext.controlCommandId
import com.cs.cachito.ext.controlDeviceId
import com.cs.cachito.ext.makeCheckSum
import com.cs.cachito.ext.toFourHexString
import com.cs.cachito.ext.toTwoHexString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The bytes every advertised or written device command is made of: its fields as fixed-width hex, its ids and its checksum. */
class CommandChecksumTest {

    @Test
    fun checksumIsTheSumOfTheBytesModulo256() {
        // a DaXiu strength command, 71+00+03+C8+82+00+12+34+01+00+64+00+00+44+02 = 0x2AF: only the low byte is sent
        assertEquals("AF", "710003C8-8200-1234-0100-6400004402".replace("-", "").makeCheckSum())
    }

    @Test
    fun fieldsKeepTheirWidthAndOnlyTheirLowBytes() {
        assertEquals("0A", 10.toTwoHexString())
        assertEquals("0a", 10.toTwoHexString(false))
        // 300 is 0x12C, so only the low byte "2C" is kept. -1 keeps the byte FF.
        assertEquals("2C", 300.toTwoHexString())
        assertEquals("FF", (-1).toTwoHexString())
        assertEquals("01F4", 500.toFourHexString())
        // 65537 is 0x10001, so only the low two bytes "0001" are kept.
        assertEquals("0001", 65537.toFourHexString())
    }

    @Test
    fun commandIdIsOneByteFrom100AndDeviceIdTwoBytes() {
        // Read 300 times so that any value below 100 or of the wrong width is likely to appear.
        repeat(300) {
            val commandId = controlCommandId
            assertTrue(commandId, commandId.matches(Regex("[0-9A-F]{2}")) && commandId.toInt(16) >= 100)
            assertTrue(controlDeviceId.matches(Regex("[0-9A-F]{4}")))
        }
    }
}
