/*
 * Holds one timer and converts timers to and from the byte frames exchanged through the
 * BleActivity service. Each timer travels as a 14-byte record: five two-byte fields (mode, start,
 * stop, run, suspend), then a four-byte timerId. sync, set and delete wrap their payloads with
 * BleUtils.getBytes using tags 19, 20 and 5, and getTimers parses a received frame. The three
 * senders do nothing unless the context is a BleActivity with a non-null service.
 */
package com.dalnevik.amos.bean.device

import android.content.Context
import com.dalnevik.amos.ui.activity.BleActivity
import com.dalnevik.ble.BleUtils
import java.io.Serializable
import java.nio.ByteBuffer

class TimerVo : Serializable {

    var uid: Long = 0

    var appid = 0

    var timerId = 0

    var name = ""

    var enabl = false

    var del = false

    var mode = 12

    var start = 8 * 60

    var stop = 22 * 60

    var run = 0

    var suspend = 0

    var sn = ""

    var nid = 0L

    var posttime = 0L

    var serialNum = 0

    var modes = intArrayOf()
    var fragranceName = ""
    var postiton = -1

    companion object {

        fun sync(context: Context, data: List<TimerVo>) {
            if (context !is BleActivity) return
            // Two bytes hold the count and 14 bytes hold each timer, so three timers need 2 + 42 =
            // 44 bytes.
            val buffer = ByteBuffer.allocate(2 + data.size * 14)
            buffer.put(BleUtils.shortToBytes(data.size))
            data.forEach {
                buffer.put(BleUtils.shortToBytes(it.mode))
                buffer.put(BleUtils.shortToBytes(it.start))
                buffer.put(BleUtils.shortToBytes(it.stop))
                buffer.put(BleUtils.shortToBytes(it.run))
                buffer.put(BleUtils.shortToBytes(it.suspend))
                buffer.put(BleUtils.intToBytes(it.timerId))
            }
            context.service?.writeByte(BleUtils.getBytes(buffer.array(), 19.toByte()))
        }

        fun set(context: Context, timer: TimerVo) {
            if (context !is BleActivity) return
            // Assign a random id to timers that do not have one yet
            if (timer.timerId <= 0) {
                // Math.random() lies in [0, 1), so the id falls between 100000 and 699999. It is
                // written back onto the passed timer, so the caller's object keeps the id that was
                // sent.
                timer.timerId = ((Math.random() * 6 + 1) * 100000).toInt()
            }
            val buffer = ByteBuffer.allocate(14);
            buffer.put(BleUtils.shortToBytes(timer.mode))
            buffer.put(BleUtils.shortToBytes(timer.start))
            buffer.put(BleUtils.shortToBytes(timer.stop))
            buffer.put(BleUtils.shortToBytes(timer.run))
            buffer.put(BleUtils.shortToBytes(timer.suspend))
            buffer.put(BleUtils.intToBytes(timer.timerId))
            context.service?.writeByte(BleUtils.getBytes(buffer.array(), 20.toByte()))
        }

        fun delete(context: Context, timerId: Int) {
            if (context !is BleActivity) return
            val timerIds = BleUtils.intToBytes(timerId)
            // Only the four id bytes are sent under tag 5, with no mode or time fields.
            context.service?.writeByte(BleUtils.getBytes(timerIds, 5.toByte()))
        }

        /**
         * Reads the count from offsets 4–5, then one 14-byte record per timer starting at offset
         * 6. The third timer (i = 2) therefore begins at 6 + 28 = 34. No length check is made
         * against bytes, and each name is set to the timer's 1-based position.
         */
        fun getTimers(bytes: ByteArray): List<TimerVo> {
            val total = BleUtils.bytesToShort(BleUtils.copyBytes(bytes, 4, 2))
            val data = mutableListOf<TimerVo>()
            for (i in 0 until total) {
                var index = 6 + i * 14
                val timer = TimerVo()
                timer.name = "${i+1}"
                timer.mode = BleUtils.bytesToShort(BleUtils.copyBytes(bytes, index, 2)).toInt()
                timer.start = BleUtils.bytesToShort(BleUtils.copyBytes(bytes, index + 2, 2)).toInt()
                timer.stop = BleUtils.bytesToShort(BleUtils.copyBytes(bytes, index + 4, 2)).toInt()
                timer.run = BleUtils.bytesToShort(BleUtils.copyBytes(bytes, index + 6, 2)).toInt()
                timer.suspend = BleUtils.bytesToShort(BleUtils.copyBytes(bytes, index + 8, 2)).toInt()
                timer.timerId = BleUtils.bytesToInt(BleUtils.copyBytes(bytes, index + 10, 4))
                data.add(timer)
            }
            return data
        }
    }
}
