package com.cs.cachito.ota

import com.galnodor.otalib.model.Partition
import org.junit.Assert.assertEquals
import org.junit.Test

/** How OTACore cuts a firmware partition for the DaXiu lock upgrade: its CRC (sent with the partition) and its blocks of MTU-sized writes. */
class FirmwarePartitionTest {

    /**
     * The expected strings are lowercase hex, low byte first, each byte padded to two digits, so a
     * zero byte still shows as "00".
     */
    @Test
    fun crcIsTheLowByteFirstOfCrc16WithTwoBytesAlways() {
        // CRC-16 (polynomial 0xA001, start 0) of "123456789" is 0xBB3D
        assertEquals("3dbb", Partition.Make_CRC(0, "123456789".toByteArray()))
        // 0x0140, 0x00C0 and 0x0001 still go as two bytes, low byte first
        assertEquals("4001", Partition.Make_CRC(0, byteArrayOf(0x03)))
        assertEquals("c000", Partition.Make_CRC(0, byteArrayOf(0x01, 0xC1.toByte())))
        assertEquals("0100", Partition.Make_CRC(0, byteArrayOf(0x03, 0x40)))
    }

    @Test
    fun dataIsCutIntoWritesOfMtuLessThreeBytesSixteenToABlock() {
        // MTU 23: 20 bytes a write; 17 full writes and 5 bytes more make a block of 16 writes and one of 2
        val data = (0 until 17 * 20 + 5).joinToString("") { String.format("%02X", it and 0xFF) }
        val partition = Partition("11002000", data, 23)

        // partitionLength counts bytes, not hex characters: 17 * 20 + 5 = 345, from a string of
        // 690 characters.
        assertEquals(345, partition.partitionLength)
        assertEquals(listOf(16, 2), partition.blocks.map { it.size })
        // Each write holds 20 bytes, which is 40 hex characters; the last write holds the 5
        // leftover bytes, which is 10 characters.
        assertEquals(List(17) { 40 } + 10, partition.blocks.flatten().map { it.length })
        // Joined back in order, the writes give the input, so no byte is dropped or padded at a
        // write or block boundary.
        assertEquals(data, partition.blocks.flatten().joinToString(""))
    }
}
