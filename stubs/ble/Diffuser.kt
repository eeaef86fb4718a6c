package stubs.ble

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.UUID
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBluetoothDevice
import org.robolectric.shadows.ShadowBluetoothGatt
import org.robolectric.shadows.ShadowBluetoothLeScanner
import org.robolectric.shadows.ShadowBluetoothManager

/**
 * Stand-in for a Bluetooth LE fragrance diffuser, the device com.dalnevik.ble (BleLeService, BleUtils)
 * talks to. Reached through Robolectric's Bluetooth shadows: it advertises its name and manufacturer
 * data (company id = two ASCII letters, then its type code), takes the GATT connection (service ff00,
 * notify ff01, write ff02) and answers the 0x55 0xAA frames from its own state.
 */
class Diffuser(val name: String, val address: String, val sn: String, val company: String, val typeCode: String) {
    data class Timer(val mode: Int, val start: Int, val stop: Int, val run: Int, val suspend: Int, val id: Int)

    var on = false
    var fan = 0
    var level = 60
    var battery = 100
    var light = 0
    var run = 10
    var suspend = 30
    var clock = 0
    var ssid = ""
    var password = ""
    var domain = ""
    val timers = mutableListOf(Timer(12, 8 * 60, 22 * 60, 10, 30, 100001))

    private val main = Handler(Looper.getMainLooper())
    private val adapter = BluetoothAdapter.getDefaultAdapter()
    private val device = adapter.getRemoteDevice(address)
    private val service = BluetoothGattService(uuid(0xff00), BluetoothGattService.SERVICE_TYPE_PRIMARY)
    private val notify = BluetoothGattCharacteristic(uuid(0xff01), BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0)
    private var gatt: BluetoothGatt? = null
    private var app: BluetoothGattCallback? = null

    init {
        notify.addDescriptor(BluetoothGattDescriptor(uuid(0x2902), BluetoothGattDescriptor.PERMISSION_WRITE))
        service.addCharacteristic(notify)
        service.addCharacteristic(BluetoothGattCharacteristic(uuid(0xff02), BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE))
        Shadow.extract<ShadowBluetoothDevice>(device).setName(name)
        Shadow.extract<ShadowBluetoothDevice>(device).setGattConnectionInterceptor { accept(it) }
    }

    /** Puts its advertisement on the air: scans started later find it, running scans get it now. */
    fun advertise() {
        val maker = (company + typeCode).toByteArray()
        val record = byteArrayOf(2, 1, 6, (name.length + 1).toByte(), 9) + name.toByteArray() + byteArrayOf((maker.size + 1).toByte(), -1) + maker
        // The signal strength is fixed at -50 here, whereas a real device's reported RSSI changes
        // with distance and surroundings.
        val result = ScanResult(device, ScanRecord.parseFromBytes(record), -50, SystemClock.elapsedRealtimeNanos())
        val scanner = Shadow.extract<ShadowBluetoothLeScanner>(adapter.bluetoothLeScanner)
        scanner.addScanResult(result)
        scanner.scanCallbacks.forEach { it.onScanResult(1, result) }
    }

    private fun accept(g: BluetoothGatt) {
        val shadow = Shadow.extract<ShadowBluetoothGatt>(g)
        shadow.addDiscoverableService(service)
        shadow.allowCharacteristicNotification(notify)
        app = shadow.gattCallback
        shadow.gattCallback = link
        gatt = g
        main.post {
            val manager = RuntimeEnvironment.getApplication().getSystemService(BluetoothManager::class.java)
            Shadow.extract<ShadowBluetoothManager>(manager).addDevice(BluetoothProfile.GATT, BluetoothProfile.STATE_CONNECTED, device)
            shadow.notifyConnection(address)
        }
    }

    /** The air between phone and device: passes the stack's callbacks on, and hands written frames to the device. */
    private val link = object : BluetoothGattCallback() {
        override fun onConnectionStateChange(g: BluetoothGatt, status: Int, state: Int) {
            if (state == BluetoothProfile.STATE_CONNECTED) return app!!.onConnectionStateChange(g, status, state)
            ShadowBluetoothManager.reset()
            main.post { app!!.onConnectionStateChange(g, status, state) }
        }
        override fun onServicesDiscovered(g: BluetoothGatt, status: Int) = app!!.onServicesDiscovered(g, status)
        override fun onMtuChanged(g: BluetoothGatt, mtu: Int, status: Int) = app!!.onMtuChanged(g, mtu, status)
        override fun onDescriptorWrite(g: BluetoothGatt, d: BluetoothGattDescriptor, status: Int) = app!!.onDescriptorWrite(g, d, status)
        override fun onCharacteristicWrite(g: BluetoothGatt, c: BluetoothGattCharacteristic, status: Int) {
            val frame = c.value.copyOf()
            app!!.onCharacteristicWrite(g, c, status)
            main.post { receive(frame) }
        }
    }

    private fun receive(f: ByteArray) {
        if (f.size < 6 || f[0] != 0x55.toByte() || f[1] != 0xAA.toByte() || (f[2].toInt() and 0xff) + 5 != f.size || f[f.size - 2] != sum(f)) return
        val b = ByteBuffer.wrap(f, 4, f.size - 6).order(ByteOrder.LITTLE_ENDIAN)
        when (f[3].toInt() and 0xff) {
            0x47 -> reply(0xC7)
            0x51 -> reply(0xD1, text(sn) + text(address.replace(":", "")))
            0x06 -> { clock = b.int; reply(0x86, 1); status() }
            0x07 -> {
                val op = b.get().toInt()
                if (op == 0x12) on = b.get() == 1.toByte() else if (op == 0x10) fan = b.get().toInt()
                reply(0x87, 1); status()
            }
            0x08 -> reply(0x88, timerList())
            0x14 -> {
                val t = timer(b)
                val i = timers.indexOfFirst { it.id == t.id }
                reply(0x94, if (i >= 0) { timers[i] = t; 1 } else if (timers.size < 4 && timers.add(t)) 1 else 0)
            }
            0x05 -> { val id = b.int; reply(0x85, if (timers.removeAll { it.id == id }) 1 else 0) }
            0x13 -> { timers.clear(); repeat(b.short.toInt()) { timers.add(timer(b)) }; reply(0x93, 1) }
            0x46 -> { ssid = text(b); password = text(b); domain = text(b); reply(0xC6, 1) }
        }
    }

    private fun status() = reply(0x24, le(32).put(0, (if (on) 1 else 0).toByte()).put(1, fan.toByte()).put(5, battery.toByte())
        .putInt(6, light).putShort(10, level.toShort()).putShort(16, run.toShort()).putShort(18, suspend.toShort()).array())

    private fun timerList() = le(2 + timers.size * 14).putShort(timers.size.toShort()).apply {
        timers.forEach { t -> listOf(t.mode, t.start, t.stop, t.run, t.suspend).forEach { putShort(it.toShort()) }; putInt(t.id) }
    }.array()

    private fun reply(function: Int, result: Int) = reply(function, byteArrayOf(result.toByte()))

    private fun reply(function: Int, content: ByteArray = ByteArray(0)) {
        val f = ByteBuffer.allocate(content.size + 6).put(0x55).put(0xAA.toByte()).put((content.size + 1).toByte()).put(function.toByte()).put(content).array()
        f[f.size - 2] = sum(f)
        f[f.size - 1] = 0x5A
        notify.value = f
        app!!.onCharacteristicChanged(gatt!!, notify, f)
    }

    private fun sum(f: ByteArray) = (-(0 until f.size - 2).sumOf { f[it].toInt() and 0xff }).toByte()
    private fun timer(b: ByteBuffer) = Timer(b.short.toInt(), b.short.toInt(), b.short.toInt(), b.short.toInt(), b.short.toInt(), b.int)
    private fun text(b: ByteBuffer) = String(ByteArray(b.short.toInt()).also { b.get(it) })
    private fun text(s: String) = s.toByteArray().let { le(2 + it.size).putShort(it.size.toShort()).put(it).array() }
    private fun le(size: Int) = ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN)
    private fun uuid(short: Int) = UUID.fromString(String.format("%08x-0000-1000-8000-00805f9b34fb", short))
}
