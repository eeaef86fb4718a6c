/*
 * Checks BleUtils' frame building and parsing on fixed byte arrays, with no device involved. It
 * covers the frame layout and checksum, the byte order of ints, and the parsers for the timer-list
 * and handshake replies. Reply bodies are built with a little-endian ByteBuffer and then wrapped
 * by getBytes, as a device would send them.
 */
package com.dalnevik.amos.ble

import com.dalnevik.amos.bean.device.TimerVo
import com.dalnevik.ble.BleUtils
import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The frame rules the BLE jobs rest on: BleUtils' frames, checksums and byte orders, and the replies the app parses. */
@RunWith(RobolectricTestRunner::class) // SparseArray of the handshake parse
class BleUtilsTest {
    private fun le(size: Int) = ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN)

    @Test
    fun framesCarryAChecksumTheirReaderAccepts() {
        val f = BleUtils.getBytes(byteArrayOf(0x12, 1, 0), 0x07)
        // Layout: 0x55 0xAA, then length 4 (a 3-byte body plus the command), command 7 and the
        // body; a checksum byte and 0x5A follow, 9 bytes in all.
        assertEquals(listOf(0x55, 0xAA, 4, 7, 0x12, 1, 0), f.take(7).map { it.toInt() and 0xff })
        assertEquals(listOf(9, 0x5A), listOf(f.size, f.last().toInt()))
        assertTrue(BleUtils.isChecksum(f))
        // 0x55 + 0xAA + 2 + 0x07 + 0xF8 = 512: the checksum is 0, not 256
        val z = BleUtils.getBytes(byteArrayOf(0xF8.toByte()), 0x07)
        assertEquals(0, BleUtils.checksum(z, z.size - 2))
        assertTrue(BleUtils.isChecksum(z))
        // Changing one body byte or the checksum byte must make the frame fail the check.
        for (i in listOf(4, f.size - 2)) assertFalse(BleUtils.isChecksum(f.copyOf().also { it[i]++ }))
    }

    @Test
    fun intsTravelInTheOrderTheirReadersUse() {
        val v = 0x12345678
        // The low byte comes first.
        assertEquals(listOf(0x78, 0x56, 0x34, 0x12), BleUtils.intToBytes(v).map { it.toInt() and 0xff })
        // The int is read back from offset 4 of a frame, right after the four header bytes.
        assertEquals(v, BleUtils.bytesToInt(BleUtils.copyBytes(BleUtils.getBytes(BleUtils.intToBytes(v), 0x06), 4, 4)))
        // A negative value keeps its sign through the round trip.
        assertEquals(-2, BleUtils.bytesToInt(BleUtils.intToBytes(-2)))
    }

    @Test
    fun timerListReplyIsParsed() {
        val timers = listOf(listOf(12, 480, 1320, 10, 30, 100001), listOf(3, 450, 1395, 120, 300, 0x01020304))
        // Body: a short count, then for each timer five shorts and an int id, which gives 2 + 2 ×
        // (10 + 4) = 30 bytes.
        val body = le(30).putShort(2).apply { timers.forEach { t -> t.take(5).forEach { putShort(it.toShort()) }; putInt(t[5]) } }
        // Names are given as "1", "2" and so on, by position in the reply.
        assertEquals(timers.mapIndexed { i, t -> listOf("${i + 1}") + t },
            TimerVo.getTimers(BleUtils.getBytes(body.array(), 0x88.toByte())).map { listOf(it.name, it.mode, it.start, it.stop, it.run, it.suspend, it.timerId) })
    }

    @Test
    fun handshakeReplyIsParsedAndACutOneIgnored() {
        // The handshake body holds two length-prefixed strings, the sn and the address.
        val d1 = BleUtils.getBytes(le(24).putShort(8).put("A0010001".toByteArray()).putShort(12).put("C4A8280A0001".toByteArray()).array(), 0xD1.toByte())
        assertEquals(listOf("A0010001", "C4A8280A0001"), BleUtils.getResolveSecretSparse(d1).let { listOf(it[1], it[2]) })
        // Cut to 20 bytes, the frame loses part of the address, and the parse returns an empty
        // result instead of throwing.
        assertEquals(0, BleUtils.getResolveSecretSparse(d1.copyOf(20)).size())
    }
}
