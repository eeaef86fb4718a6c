/*
 * Builds and parses the byte frames of a Bluetooth LE device protocol, and converts between bytes,
 * integers and hex or binary strings. Outgoing commands are laid out in a ByteBuffer and passed to
 * getBytes, which wraps them as 0x55 0xAA, length, function code, content, checksum, 0x5A; the
 * result goes to BleLeService.writeByte or writeDelayByte. Incoming token frames are split into
 * fields by getResolveSecretSparse. Multi-byte integers are little-endian unless a method says
 * high byte first. Scan results are matched by manufacturer data or name prefix.
 */
package com.dalnevik.ble

import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.net.wifi.WifiInfo
import android.text.TextUtils
import android.util.SparseArray
import java.nio.ByteBuffer
import java.util.Date
import java.util.TimeZone


/**
 * 蓝牙协议工具
 */
object BleUtils {

    /**
     * 计算校验和
     */
    fun checksum(bytes: ByteArray, length: Int): Int {
        // Sums the first length bytes as signed values and returns the amount that brings the
        // total to a multiple of 256, always in 0..255. Signed and unsigned sums differ only by
        // multiples of 256, so the result is the same. Example: 55 AA 01 10 sums to 272, 272 % 256
        // = 16, so the checksum is 240 (0xF0).
        var sum = 0
        for (i in 0 until length) {
            sum += bytes[i].toInt()
        }
        return (256 - sum % 256) % 256
    }

    fun isChecksum(bytes: ByteArray): Boolean {
        // Checks a received frame by summing every byte except the last two and comparing the
        // result with the second-to-last byte; the last byte is the 0x5A end marker.
        var sum = 0
        for (i in 0..bytes.size - 3) {
            sum += bytes[i].toInt() and 0xff
        }
        val remainder = sum % 256
        val expected = if (remainder == 0) 0 else 256 - remainder
        return expected == (bytes[bytes.size - 2].toInt() and 0xff)
    }

    fun copyBytes(src: ByteArray, srcPos: Int, size: Int): ByteArray {
        // System.arraycopy throws IndexOutOfBoundsException when srcPos + size goes past src.
        val res = ByteArray(size)
        System.arraycopy(src, srcPos, res, 0, size)
        return res
    }


    /**
     * 数组转换成十六进制字符串
     *
     * @return HexString
     */
    fun bytesToHex(bytes: ByteArray): String {
        // Writes each byte as two lowercase hex digits with zero padding, e.g. 0x0A, 0xFF gives
        // "0aff".
        var hexStr = ""
        for (b in bytes) {
            var strHex = Integer.toHexString(b.toInt() and 0xFF)
            if (strHex.length == 1) {
                strHex = "0$strHex"
            }
            hexStr += strHex
        }
        return hexStr.trim()
    }


    //十六进制字符转换成字节数组
    fun hexStringToBytes(hex: String): ByteArray {
        // Expects lowercase hex digits in pairs; an odd trailing character is dropped because the
        // array holds length / 2 bytes.
        val hexChars = hex.toCharArray()
        val bytes = ByteArray(hex.length / 2)
        for (i in bytes.indices) {
            val value = (toByte(hexChars[i * 2]).toInt() shl 4) or toByte(hexChars[i * 2 + 1]).toInt()
            bytes[i] = value.toByte()
        }
        return bytes
    }

    private fun toByte(hexChar: Char): Byte {
        return "0123456789abcdef".indexOf(hexChar).toByte()
    }

    fun parseInt(b: Byte): Int {
        // Formats the byte as two unsigned hex digits and parses them back, so 0xFF gives 255
        // rather than -1.
        return String.format("%02X", b).toInt(16)
    }

    fun bytesToInt(src: ByteArray): Int {
        // Reads the first four bytes as a little-endian Int: src[0] is the lowest byte.
        return src[0].toInt() and 0xFF or
                (src[1].toInt() and 0xFF shl 8) or
                (src[2].toInt() and 0xFF shl 16) or
                (src[3].toInt() and 0xFF shl 24)
    }

    /**
     * 高位在前，低位在后
     */
    fun bytesHighToInt(src: ByteArray): Int {
        // The same as bytesToInt with the byte order reversed: src[0] is the highest byte.
        return src[3].toInt() and 0xFF or
                (src[2].toInt() and 0xFF shl 8) or
                (src[1].toInt() and 0xFF shl 16) or
                (src[0].toInt() and 0xFF shl 24)
    }

    /**
     * 低位在前，高位在后
     */
    private fun shortToBytes(i: Short): ByteArray { // 0x1234 ==> 0x34, 0x12
        var value = i.toInt()
        val targets = ByteArray(2)
        for (j in 0..1) {
            targets[j] = (value and 0xFF).toByte()
            value = value shr 8
        }
        return targets
    }

    /**
     * 低位在前，高位在后
     */
    fun shortToBytes(i: Int): ByteArray {
        // Truncates to the low 16 bits, so a length above 65535 wraps.
        return shortToBytes(i.toShort())
    }

    fun bytesToShort(src: ByteArray): Short {
        var value: Short = 0
        // Walks from the last byte to the first, so src[0] ends up lowest. The Short keeps only 16
        // bits, so only src[0] and src[1] count, and 0xFF 0xFF gives -1.
        for (i in src.indices.reversed()) {
            value = (value.toInt() shl 8).toShort()
            value = (value.toInt() or (src[i].toInt() and 0xFF)).toShort()
        }
        return value
    }

    /**
     * util方法区
     */
    fun longToBytes(l: Long): ByteArray { // 0x1234 ==> 0x34, 0x12
        // Writes eight bytes, lowest first.
        var l = l
        val targets = ByteArray(8)
        for (j in 0..7) {
            targets[j] = (0xffL and l).toByte()
            l = l shr 8
        }
        return targets
    }

    fun replaceBinary(function: Int, number: Int): String {
        // Pads the binary string with leading zeros up to number digits, e.g. 5 with number 8
        // gives "00000101". A longer string is returned unchanged.
        var binaryStr = Integer.toBinaryString(function)
        val len = number - binaryStr.length
        if (len > 0) {
            val str = String.format("%0" + len + "d", 0)
            binaryStr = "$str$binaryStr"
        }
        return binaryStr
    }

    fun getBytes(length: Int, content: ByteArray, function: Byte): ByteArray {
        // length must equal content.size + 6. The length byte counts the function byte plus
        // content. The checksum covers every byte except the last two, which are still zero when
        // it is computed.
        val buffer = ByteBuffer.allocate(length)
        buffer.put(0x55.toByte())
        buffer.put(0xaa.toByte())
        buffer.put((content.size + 1).toByte())
        buffer.put(function)
        buffer.put(content)
        val bbs = buffer.array()
        buffer.put(checksum(bbs, buffer.array().size - 2).toByte())
        buffer.put(0x5A.toByte())
        return buffer.array()
    }

    fun getBytes(content: ByteArray, function: Byte): ByteArray {
        val dataLength = 6 + content.size
        return getBytes(dataLength, content, function)
    }

    fun getBytes(function: Byte): ByteArray {
        // Frame with no content, e.g. function 0x10 gives 55 AA 01 10 F0 5A.
        return getBytes(6, byteArrayOf(), function)
    }

    fun getTypeCode(result: ScanResult, ids: List<String>): String {
        var manufacturerData: String = ""
        // Tries the ids in order and returns the first non-empty manufacturer data. It throws if
        // the result has no scan record and ids is not empty.
        for (id in ids) {
            val scanRecord = result.scanRecord!!
            manufacturerData = getManufacturerSpecificData(scanRecord, id)
            if (!TextUtils.isEmpty(manufacturerData))
                return manufacturerData
        }
        return ""
    }

    private fun getManufacturerSpecificData(scanRecord: ScanRecord?, id: String): String {
        var typeCode = ""
        if (scanRecord == null) return typeCode
        // The company id comes from the id string's bytes read little-endian through bytesToShort,
        // so only its first two bytes count.
        val companyId = id.toByteArray()
        scanRecord.getManufacturerSpecificData(bytesToShort(companyId).toInt())?.let {
            typeCode = String(it)
        }
        return typeCode
    }

    fun isNameFilter(name: String, filters: List<String>): Boolean {
        for (filter in filters) {
            // Empty filters are skipped, so an empty filter never matches every name.
            if (!TextUtils.isEmpty(filter) && name.startsWith(filter)) return true
        }
        return false
    }

    fun writeFunction(mService: BleLeService, function: Byte) {
        mService.writeByte(getBytes(function))
    }

    fun writeDelayFunction(mService: BleLeService, function: Byte, delayTime: Long) {
        mService.writeDelayByte(getBytes(function), delayTime)
    }


    fun getUnixTime(): Int {
        // With UTC as the old zone, the default zone's raw offset is added, so the seconds count
        // follows local wall-clock time. rawOffset leaves out daylight saving; in UTC+8 it adds
        // 28800 seconds.
        val date: Date? = changeTimeZone(Date(), TimeZone.getTimeZone("UTC"), TimeZone.getDefault())
        return (date!!.time / 1000).toInt()
    }

    /**
     * 转换时间
     */
    fun changeTimeZone(date: Date?, oldZone: TimeZone, newZone: TimeZone): Date? {
        return if (date != null) {
            // Shifts by the difference between the two zones' raw offsets.
            val timeOffset: Int = oldZone.rawOffset - newZone.rawOffset
            Date(date.time - timeOffset)
        } else {
            null
        }
    }

    fun sendHandshakeSS(mService: BleLeService) {
        mService.writeDelayByte(getBytes(byteArrayOf(), (0x10).toByte()))
    }

    fun sendHandshakeSS(mService: BleLeService, delayTime: Long) {
        mService.writeDelayByte(getBytes(byteArrayOf(), (0x10).toByte()), delayTime)
    }

    fun sendHandshakeYA(mService: BleLeService) {
        writeDelayFunction(mService, (0x51).toByte(), 200L)
    }

    /**
     * 收到发送令牌的回调时，要解析字段
     */
    fun getResolveSecretSparse(bytes: ByteArray): SparseArray<String> {
        val result = SparseArray<String>()
        // Byte 3 is the function code in a frame. The 0xD1 case is checked first, so such a frame
        // never reaches the byte 4 checks. Example: with len1 = 3, sn is bytes 6..8, len2 is read
        // at 9..10 and mac starts at 11.
        if (bytes.size > 3 && bytes[3] == (0xD1).toByte()) {
            // Every read is bounds-checked first. On failure the map comes back empty, never half
            // filled. Negative short lengths are rejected as well.
            if (!fitsIn(bytes, 4, 2)) return result
            val len1 = bytesToShort(copyBytes(bytes, 4, 2))
            if (!fitsIn(bytes, 6, len1.toInt())) return result
            val sn = String(copyBytes(bytes, 6, len1.toInt()))

            val pos2 = 8 + len1
            if (!fitsIn(bytes, pos2 - 2, 2)) return result
            val len2 = bytesToShort(copyBytes(bytes, pos2 - 2, 2))
            if (!fitsIn(bytes, pos2, len2.toInt())) return result
            val mac = String(copyBytes(bytes, pos2, len2.toInt()))

            // Key 0 holds the frame variant, key 1 the first string and key 2 the second.
            result.put(0, "")
            result.put(1, sn)
            result.put(2, mac)
            return result
        } else if (bytes.size > 4 && bytes[4] == (0x01).toByte()) {
            // Variant 0x01: a fixed 12-byte field at offset 5, then a two-byte length at 17 and
            // data from 19.
            if (!fitsIn(bytes, 5, 12) || !fitsIn(bytes, 17, 2)) return result
            val len2 = bytesToShort(copyBytes(bytes, 17, 2)).toInt()
            if (!fitsIn(bytes, 19, len2)) return result
            result.put(0, "1")
            result.put(1, String(copyBytes(bytes, 5, 12)))
            result.put(2, String(copyBytes(bytes, 19, len2)))
            return result
        } else if (bytes.size > 4 && bytes[4] == (0x02).toByte()) {
            // Variant 0x02: the same shape starting eight bytes later, with the 12-byte field at
            // 13, the length at 25 and data from 27.
            if (!fitsIn(bytes, 13, 12) || !fitsIn(bytes, 25, 2)) return result
            val len2 = bytesToShort(copyBytes(bytes, 25, 2)).toInt()
            if (!fitsIn(bytes, 27, len2)) return result
            result.put(0, "2")
            result.put(1, String(copyBytes(bytes, 13, 12)))
            result.put(2, String(copyBytes(bytes, 27, len2)))
            return result
        } else {
            return result
        }
    }

    private fun fitsIn(bytes: ByteArray, pos: Int, len: Int): Boolean {
        // The sum is done as a Long so a large pos + len cannot overflow.
        return pos >= 0 && len >= 0 && pos.toLong() + len <= bytes.size
    }


    /**
     * 发送授权码
     */
    fun setAuthCode(mService: BleLeService, nid: Long, code: String) {
        // The payload is a two-byte length and the decimal text of nid, then a two-byte length and
        // the code. nid 123 gives 03 00 31 32 33.
        val req1 = nid.toString().toByteArray()
        val req2 = code.toByteArray()
        val buffer = ByteBuffer.allocate(4 + req1.size + req2.size)
        buffer.put(shortToBytes(req1.size))
        buffer.put(req1)
        buffer.put(shortToBytes(req2.size))
        buffer.put(req2)
        val bbs = buffer.array()
        mService.writeByte(getBytes(bbs, (0x01).toByte()))
    }

    fun login(mService: BleLeService, uid: Long, code: String) {
        // Same layout as setAuthCode, with uid, sent as function 0x02.
        val req1 = uid.toString().toByteArray()
        val req2 = code.toByteArray()
        val buffer = ByteBuffer.allocate(4 + req1.size + req2.size)
        buffer.put(shortToBytes(req1.size))
        buffer.put(req1)
        buffer.put(shortToBytes(req2.size))
        buffer.put(req2)
        val bbs = buffer.array()
        mService.writeByte(getBytes(bbs, (0x02).toByte()))
    }

    fun syncTime(mService: BleLeService) {
        // Sends the local-shifted seconds from getUnixTime as four little-endian bytes.
        mService.writeByte(getBytes(intToBytes(getUnixTime()), (0x06).toByte()))
    }

    /**
     * 通用0x07协议
     */
    fun operation(mService: BleLeService, opType: Byte, data: ByteArray) {
        val buffer = ByteBuffer.allocate(1 + data.size)
        buffer.put(opType)
        buffer.put(data)
        val bbs = buffer.array()
        mService.writeByte(getBytes(bbs, (0x07).toByte()))
    }

    /**
     * 连接wifi
     */
    fun connectWifiSS(mService: BleLeService, ssid: String, password: String, domain: String) {
        // Each length is a single byte, so only its low 8 bits are sent.
        val req1 = ssid.toByteArray()
        val req2 = password.toByteArray()
        val req3 = domain.toByteArray()
        val buffer = ByteBuffer.allocate(3 + req1.size + req2.size + req3.size)
        buffer.put(req1.size.toByte())
        buffer.put(req1)
        buffer.put(req2.size.toByte())
        buffer.put(req2)
        buffer.put(req3.size.toByte())
        buffer.put(req3)
        val bb = buffer.array()
        mService.writeByte(getBytes(bb, (0x15).toByte()))
    }

    fun connectWifiYA(mService: BleLeService?, ssid: String, password: String, domain: String) {
        val req1 = ssid.toByteArray()
        val req2 = password.toByteArray()
        val req3 = domain.toByteArray()
        // Like connectWifiSS, but with two-byte little-endian lengths and function 0x46. A null
        // service sends nothing.
        val buffer = ByteBuffer.allocate(6 + req1.size + req2.size + req3.size)
        buffer.put(shortToBytes(req1.size))
        buffer.put(req1)
        buffer.put(shortToBytes(req2.size))
        buffer.put(req2)
        buffer.put(shortToBytes(req3.size))
        buffer.put(req3)
        val bb = buffer.array()
        mService?.writeByte(getBytes(bb, (0x46).toByte()))
    }


    /**
     * 解析设备的值,根据长度分段
     */
    fun analysisDeviceArray(size: Int, digit: Int, bytes: ByteArray): IntArray {
        // Splits bytes into size values of digit bytes each. Example: size 2, digit 2, 01 00 FF FF
        // gives [1, -1].
        val arr = IntArray(size)
        for (index in 0 until size) {
            arr[index] = bytesToShort(copyBytes(bytes, index * digit, digit)).toInt()
        }
        return arr
    }

    /**
     * 设置蓝牙密码
     */
    fun bluetoothPassword(service: BleLeService, password: String) {
        // The buffer holds a leading 1 and four more bytes. A shorter password leaves zero
        // padding, and a longer one throws BufferOverflowException.
        val buffer = ByteBuffer.allocate(5)
        buffer.put(1)
        buffer.put(password.toByteArray())
        service.writeByte(getBytes(buffer.array(), 0x48))
    }

    fun getSsid(ssid: String): String {
        var wifiSsid= ssid
        // Android reports known SSIDs wrapped in double quotes; these are removed.
        if (ssid.startsWith("\"") && ssid.endsWith("\"")) {
            wifiSsid = ssid.substring(1, ssid.length - 1)
        }
        return wifiSsid
    }

    fun isDisconnected(info: WifiInfo): Boolean {
        // A networkId of -1 or the "<unknown ssid>" placeholder means no network is joined.
        return -1 == info.networkId || "<unknown ssid>" == info.ssid
    }

    fun intHighBytes(value: Int): ByteArray {
        // Big-endian form of intToBytes: 0x12345678 gives 12 34 56 78.
        return intToBytes(value).reversedArray()
    }

    fun intToBytes(value: Int): ByteArray {
        // Keeps the four lowest bytes of the Long form, so 0x12345678 gives 78 56 34 12.
        return longToBytes(value.toLong()).copyOf(4)
    }

}
