package com.dalnevik.amos.event.device

import android.content.Intent
import com.dalnevik.ble.BleConstant
import com.dalnevik.ble.BleVo

/**
 * A broadcast of the BLE service: the frame read (ACTION_GATT_READ) or the device found
 * (ACTION_GATT_SCAN) comes from its EXTRA_DATA.
 */
class BleEvent(var action: String, intent: Intent) {
    var bytes: ByteArray? = null
    var bleVo: BleVo? = null

    init {
        when (action) {
            BleConstant.ACTION_GATT_READ -> bytes = intent.getByteArrayExtra(BleConstant.EXTRA_DATA)
            BleConstant.ACTION_GATT_SCAN -> bleVo = intent.getSerializableExtra(BleConstant.EXTRA_DATA) as BleVo?
        }
    }
}
