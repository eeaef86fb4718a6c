package com.dalnevik.amos.ble

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.net.wifi.WifiManager
import android.view.View
import android.widget.TextView
import com.dalnevik.amos.AppTest
import com.dalnevik.amos.R
import com.dalnevik.amos.bean.device.DeviceVo
import com.dalnevik.amos.db.manager.DeviceManager
import com.dalnevik.amos.ui.activity.BleActivity
import com.dalnevik.amos.ui.activity.DeviceActivity
import com.dalnevik.ble.BleLeService
import com.dalnevik.ble.BleUtils
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWifiInfo
import stubs.ble.Diffuser

/** BLE jobs through the app's own screens, against the stand-in diffusers (stubs/ble) and the server (stubs/server). */
class BleJobsTest : AppTest() {
    private lateinit var root: View

    @Before
    fun bluetooth() {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        val service = Robolectric.setupService(BleLeService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, BleLeService::class.java), service.onBind(null))
        signIn("13800000001")
    }

    @Test
    fun bleJobs() {
        // Search, connect, state, switch, timers of a local BLE diffuser.
        val a = Diffuser("AMOS-A001", "C4:A8:28:0A:00:01", "A0010001", "AM", "A001").apply { advertise() }
        var ble = open(Intent())
        click(text("AMOS-A001"))
        val status = { (byId(R.id.tv_status).firstOrNull() as TextView?)?.text.toString() }
        waitFor("state shown") { a.clock != 0 && status().startsWith(app.getString(R.string.close)) && byId(R.id.tv_level).isNotEmpty() }
        assertTrue((byId(R.id.tv_level)[0] as TextView).text.startsWith("60") && Math.abs(a.clock - BleUtils.getUnixTime()) < 120)
        click(text(app.getString(R.string.device_switch)))
        waitFor("switched on") { a.on && status().startsWith(app.getString(R.string.open)) }
        click(text(app.getString(R.string.timer)))
        waitFor("timer list") { byId(R.id.timer_view).size == 1 }
        click(byId(R.id.other)[0])
        waitFor("timer form") { byId(R.id.btn_submit).isNotEmpty() }
        click(byId(R.id.btn_submit)[0])
        waitFor("timer set") { a.timers.size == 2 && byId(R.id.timer_view).size == 2 }
        assertEquals(listOf(12, 480, 1320, 5, 5), a.timers[1].run { listOf(mode, start, stop, run, suspend) })
        click(byId(R.id.tv_delete)[1])
        waitFor("timer deleted") { a.timers.size == 1 && byId(R.id.timer_view).size == 1 }
        ble.pause().stop().destroy()
        val stored = Gson().fromJson(DeviceManager.get().query(a.address)!!.json, DeviceVo::class.java)
        assertEquals(listOf(1, "A0010001", 1), listOf(stored.status, stored.sn, stored.timerList.size))

        // Wi-Fi set-up of a Wi-Fi diffuser over BLE.
        val w = Diffuser("AMOS-W200", "C4:A8:28:0B:00:01", "W2000001", "YA", "W200").apply { advertise() }
        ble = open(Intent().putExtra("TYPE", 2))
        shadowOf(ble.get().getSystemService(WifiManager::class.java)).setConnectionInfo(ShadowWifiInfo.newInstance().also {
            shadowOf(it).setSSID("HomeNet"); shadowOf(it).setNetworkId(1) })
        ble.get().sendBroadcast(Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION))
        waitFor("network shown") { (byId(R.id.tv_ssid)[0] as TextView).text.endsWith("HomeNet") }
        (byId(R.id.et_password)[0] as TextView).text = "pass1234"
        click(byId(R.id.btn_next)[0])
        click(text("AMOS-W200"))
        waitFor("wifi sent") { shadowOf(ble.get()).nextStartedActivity?.component?.className == DeviceActivity::class.java.name }
        assertEquals(listOf("HomeNet", "pass1234"), listOf(w.ssid, w.password))
        assertTrue(server.store.device("W2000001")!!.online)
        ble.pause().stop().destroy()

        // The same device found by its SN on the server, switched over BLE, its state synced to the server.
        ble = open(Intent())
        click(text("AMOS-W200"))
        waitFor("server device") { status().startsWith(app.getString(R.string.close)) }
        click(text(app.getString(R.string.device_switch)))
        waitFor("switched on") { w.on && status().startsWith(app.getString(R.string.open)) }
        ble.pause().stop().destroy()
        waitFor("synced") { server.store.device("W2000001")!!.status == 1 }
    }

    private fun open(intent: Intent) = Robolectric.buildActivity(BleActivity::class.java, intent).setup().also { root = it.get().window.decorView }

    private fun byId(id: Int) = views(root).filter { it.id == id && it.isShown }

    private fun text(t: String): View {
        waitFor("\"$t\" shown") { find(root, t) != null }
        return find(root, t)!!
    }

    private fun click(v: View) {
        var c: View = v
        while (!c.isClickable) c = c.parent as View
        assertTrue(c.performClick())
    }
}
