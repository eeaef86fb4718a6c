/*
 * Connects to BleLeService. When the bind succeeds it keeps the service from the binder, passes it
 * the id, filter and UUID groups, and then starts it. A disconnect clears the reference.
 */
package com.dalnevik.ble

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import java.util.UUID

/**
 * 蓝牙服务连接: hands the bound BleLeService its filters and UUIDs, then starts it
 */
class BleConnection(private val id: String, private val filter: String, private val uuids: List<Array<UUID>>) : ServiceConnection {

    var service: BleLeService? = null

    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        service = (binder as BleLeService.ServiceBinder).getService()
        // config runs before init, so the service starts with these settings.
        service?.config(id, filter, uuids)
        service?.init()
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        service = null
    }
}
