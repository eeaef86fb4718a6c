/*
 * Collects the BLE identifiers in one singleton: a notification descriptor UUID plus the action
 * names and the extra key. Every member is a var, so any code can reassign it at runtime.
 */
package com.dalnevik.ble

import java.util.UUID

object BleConstant {
    /**
     * UUID 0x2902 in the Bluetooth base UUID is the standard Client Characteristic Configuration
     * descriptor. The string is parsed once, when the object is first accessed.
     */
    var NOTIFICATION_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")

    /**
     * All the action names share the com.dalnevik.ble.le prefix. EXTRA_DATA has only the leading-dot
     * suffix.
     */
    var ACTION_GATT_NOT = "com.dalnevik.ble.le.ACTION_GATT_NOT"
    var ACTION_GATT_ON = "com.dalnevik.ble.le.ACTION_GATT_ON"
    var ACTION_GATT_OFF = "com.dalnevik.ble.le.ACTION_GATT_OFF"
    var ACTION_GATT_CONNECTED = "com.dalnevik.ble.le.ACTION_GATT_CONNECTED"
    var ACTION_GATT_DISCONNECTED = "com.dalnevik.ble.le.ACTION_GATT_DISCONNECTED"
    var ACTION_GATT_MANUAL_DISCONNECTED = "com.dalnevik.ble.le.ACTION_GATT_MANUAL_DISCONNECTED"
    var ACTION_GATT_SCAN = "com.dalnevik.ble.le.ACTION_GATT_SCAN"
    var ACTION_GATT_SCAN_START = "com.dalnevik.ble.le.ACTION_GATT_SCAN_START"
    var ACTION_GATT_SCAN_STOP = "com.dalnevik.ble.le.ACTION_GATT_SCAN_STOP"
    var ACTION_GATT_READ = "com.dalnevik.ble.le.ACTION_GATT_READ"
    var ACTION_GATT_WRITE = "com.dalnevik.ble.le.ACTION_GATT_WRITE"
    var ACTION_GATT_SERVICE = "com.dalnevik.ble.le.ACTION_GATT_SERVICE"

    /**
     * This name uses the same prefix as the actions but lacks the ACTION_ part.
     */
    var BLE_SERVICE_UNBIND = "com.dalnevik.ble.le.BLE_SERVICE_UNBIND"



    var EXTRA_DATA = ".le.EXTRA_DATA"
}
