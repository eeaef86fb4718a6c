/*
 * Holds the details of one scanned or bound device and can be serialized. Its constructors fill it
 * from a BluetoothDevice with a type code and an optional signal strength, or from a bare MAC hex
 * string.
 */
package com.dalnevik.ble

import android.bluetooth.BluetoothDevice
import java.io.Serializable
import java.util.Locale

class BleVo : Serializable {
    var nid: Long = 0
    var uid: Long = 0
    var mac = ""
    var sn = ""
    var bleName = ""
    var typeCode = ""
    var rssi = 0

    constructor()

    constructor(device: BluetoothDevice, typeCode: String) {
        this.mac = device.address
        // A device with no name gets an empty string.
        this.bleName = device.name ?: ""
        this.typeCode = typeCode
    }

    constructor(device: BluetoothDevice, typeCode: String, rssi: Int) {
        this.mac = device.address
        this.bleName = device.name ?: ""
        this.typeCode = typeCode
        this.rssi = rssi
    }

    constructor(mac: String) {
        this.mac = getMac(mac)
        this.typeCode = ""
    }

    private fun getMac(data: String): String {
        // Puts a colon between each pair of hex characters and uppercases the result, e.g.
        // "a1b2c3" gives "A1:B2:C3". An odd trailing character is dropped.
        val size = data.length / 2
        var value = ""
        for (index in 0 until size) {
            value += data.substring(index * 2, index * 2 + 2) + ":"
        }
        value = value.substring(0, value.length - 1)
        return value.uppercase(Locale.getDefault())
    }

}
