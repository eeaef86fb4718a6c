/*
 * Drives BLE jobs through BleActivity against Diffuser devices, then checks the device's fields,
 * the screen and the server's store. Before each test, the Bluetooth permissions, the BLE feature
 * and the adapter are switched on, BleLeService is bound by hand and a new account is signed in.
 * After each test, open dialogs are dismissed. connect advertises a device, opens BleActivity,
 * taps the device's name and waits until the device clock is set and the screen shows its
 * run/suspend values. Every private view helper searches only root, which open sets to the newest
 * BleActivity's decor view.
 */
package com.dalnevik.amos.ble

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.net.wifi.WifiManager
import android.text.InputType
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalnevik.amos.AppTest
import com.dalnevik.amos.R
import com.dalnevik.amos.adapter.device.ble.BleTimerListAdapter
import com.dalnevik.amos.bean.device.DeviceVo
import com.dalnevik.amos.bean.user.UserVo
import com.dalnevik.amos.db.manager.DeviceManager
import com.dalnevik.amos.request.ServiceApi
import com.dalnevik.amos.ui.activity.BleActivity
import com.dalnevik.amos.ui.activity.DeviceActivity
import com.dalnevik.amos.ui.activity.MainActivity
import com.dalnevik.ble.BleLeService
import com.dalnevik.ble.BleUtils
import com.dalnevik.commons.dialog.LoadingDialog
import com.dalnevik.commons.view.wheelview.WheelView
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowWifiInfo
import stubs.ble.Diffuser

/** BLE jobs through the app's own screens, against the stand-in diffusers (stubs/ble) and the server (stubs/server). */
class BleJobsTest : AppTest() {
    /**
     * Shared by all tests in the class: the first setup signs in 1380000010, the next 1380000011,
     * so each test registers its own account on the server that lives for the whole class.
     */
    companion object { private var n = 0 }
    /**
     * Decor view of the last BleActivity built by open; byId, rows, shown and text look only under
     * it.
     */
    private lateinit var root: View
    private lateinit var user: UserVo

    @Before
    fun bluetooth() {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        val service = Robolectric.setupService(BleLeService::class.java)
        // Registers the binder of the service Robolectric built for its component name, so the
        // app's bindService call connects to this instance.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, BleLeService::class.java), service.onBind(null))
        user = signIn("138000001${n++}")
    }

    /** A loading dialog left open (the Wi-Fi job finishes its screen with it) keeps its timer, whose timeout would reach the next test's screens; its dismiss listener stops it. */
    @After
    fun closeDialogs() {
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { it.dismiss() }
        idle()
    }

    @Test
    fun connectsToNearbyServerDevice() { // job 8
        // run 7 and suspend 41 come back on screen as "7/41", the value connect waits for.
        val w = Diffuser("AMOS-W204", "C4:A8:28:0B:00:04", "W2000004", "YA", "W200").apply { on = true; run = 7; suspend = 41 }
        connect(w)
        assertTrue(status().startsWith(app.getString(R.string.open)) && find(root, "Wall diffuser Wi-Fi 0004") != null)
        // The device clock must end within 120 s of BleUtils' Unix time, so the app set it while
        // connecting.
        assertTrue(Math.abs(w.clock - BleUtils.getUnixTime()) < 120)
        // Connecting also binds the device on the server to the signed-in user.
        assertEquals(user.uid, server.store.device("W2000004")!!.owner)
        // At least one GATT update broadcast must have gone out, and every one of them must be
        // addressed to the app's own package.
        val sent = shadowOf(app).broadcastIntents.filter { BleLeService.makeGattUpdateIntentFilter().hasAction(it.action) }
        assertTrue(sent.isNotEmpty() && sent.all { it.`package` == app.packageName })
    }

    @Test
    fun controlsLocalDeviceAndItsTimers() { // job 13
        // No state is set here: the waits below expect a new device to show closed, a level
        // starting with 60 and a one-row timer list.
        val a = Diffuser("AMOS-A001", "C4:A8:28:0A:00:01", "A0010001", "AM", "A001")
        connect(a)
        waitFor("state shown") { status().startsWith(app.getString(R.string.close)) && shown(R.id.tv_level).startsWith("60") }
        click(text(app.getString(R.string.device_switch)))
        waitFor("switched on") { a.on && status().startsWith(app.getString(R.string.open)) }
        click(text(app.getString(R.string.timer)))
        waitFor("timer list") { rows() == 1 }
        // On the timer list, this button leads to the form that holds btn_submit.
        click(byId(R.id.other)[0])
        waitFor("timer form") { byId(R.id.btn_submit).isNotEmpty() }
        click(byId(R.id.btn_submit)[0])
        waitFor("timer set") { a.timers.size == 2 && rows() == 2 }
        // These are the values the untouched form submits; the id is checked only for its range
        // because the app picks it.
        assertEquals(listOf(12, 480, 1320, 5, 5, true), a.timers[1].run { listOf(mode, start, stop, run, suspend, id in 100000..699999) })
        // Deletes the second row, the one just added; the first timer, id 100001, must remain.
        click(byId(R.id.tv_delete)[1])
        waitFor("timer deleted") { a.timers.size == 1 && rows() == 1 }
        assertEquals(100001, a.timers[0].id)
    }

    @Test
    fun setsUpWifiOverBle() { // job 9
        val w = Diffuser("AMOS-W203", "C4:A8:28:0B:00:03", "W2000003", "YA", "W200").apply { advertise() }
        // The extra TYPE 2 makes BleActivity open on the Wi-Fi form (tv_ssid, et_password) instead
        // of connecting straight away.
        val ble = open(Intent().putExtra("TYPE", 2))
        shadowOf(ble.get().getSystemService(WifiManager::class.java)).setConnectionInfo(ShadowWifiInfo.newInstance().also {
            shadowOf(it).setSSID("HomeNet"); shadowOf(it).setNetworkId(1) })
        // The shadow's connection info is set first; this broadcast then makes the screen read it
        // and show the SSID.
        ble.get().sendBroadcast(Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION))
        waitFor("network shown") { shown(R.id.tv_ssid).endsWith("HomeNet") }
        (byId(R.id.et_password)[0] as TextView).text = "pass1234"
        click(byId(R.id.cb_examine)[0])
        // Ticking cb_examine switches the password field to visible plain text.
        assertEquals(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, (byId(R.id.et_password)[0] as TextView).inputType)
        click(byId(R.id.btn_next)[0])
        click(text(w.name))
        // The job ends when the app starts DeviceActivity.
        waitFor("device opened") { shadowOf(ble.get()).nextStartedActivity?.component?.className == DeviceActivity::class.java.name }
        // The device received the network name, the password and ServiceApi.iot as its domain.
        assertEquals(listOf("HomeNet", "pass1234", ServiceApi.iot), listOf(w.ssid, w.password, w.domain))
        assertEquals(listOf(true, user.uid), server.store.device("W2000003")!!.run { listOf(online, owner) })
    }

    @Test
    fun syncsBleState() { // job 14
        val w = Diffuser("AMOS-W202", "C4:A8:28:0B:00:02", "W2000002", "YA", "W200").apply { on = true; run = 9; suspend = 21 }
        // A var, because the same controller name is reused for the second device below.
        var ble = connect(w)
        // Pausing and stopping the screen makes the app push the device's state to the server:
        // status 1 for on, with run 9 and suspend 21.
        ble.pause().stop()
        waitFor("server synced") { server.store.device("W2000002")!!.run { listOf(status, run, suspend) == listOf(1, 9, 21) } }
        ble.destroy()

        val a = Diffuser("AMOS-A002", "C4:A8:28:0A:00:02", "A0010002", "AM", "A001").apply { on = true; battery = 80; light = 300 }
        ble = connect(a)
        click(text(app.getString(R.string.timer)))
        waitFor("timer list") { rows() == 1 }
        ble.pause().stop()
        // The local row is keyed by the device address and holds the device's JSON, including the
        // timer list read on the timer screen.
        val stored = Gson().fromJson(DeviceManager.get().query(a.address)!!.json, DeviceVo::class.java)
        assertEquals(listOf(1, "A0010002", listOf(100001), 80, 300), listOf(stored.status, stored.sn, stored.timerList.map { it.timerId }, stored.battery, stored.light))
        // Switching to another user must drop the local device rows.
        app.setUser(register("13800000999"))
        assertNull(DeviceManager.get().query(a.address))
    }

    @Test
    @Config(qualifiers = "w400dp-h1600dp")
    fun deletedLocalDeviceStaysOffHome() { // the delete event for a device Home does not list adds nothing there
        // Home is built before the delete, so it is alive when the delete event arrives.
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val a = Diffuser("AMOS-A004", "C4:A8:28:0A:00:04", "A0010004", "AM", "A001")
        val ble = connect(a)
        click(byId(R.id.other)[0])
        // The menu is a dialog, so the lambda finds the delete entry again in whichever dialog is
        // latest each time it is called.
        val delete = { find(ShadowDialog.getLatestDialog().window!!.decorView, app.getString(R.string.delete_device)) }
        waitFor("menu") { delete() != null }
        click(delete()!!)
        // Confirms the tips dialog that asks before deleting.
        confirm()
        ble.pause().stop().destroy()
        idle()
        assertNull(find(home.window.decorView, a.name))
        assertNull(DeviceManager.get().query(a.address))
    }

    @Test
    fun serverTimersAreWrittenToTheDevice() { // TimerVo.sync (0x13) as the device reads it
        // Binding by sn creates the server device; both timers are stored on the server before the
        // device connects.
        val nid = bind(user, "W2000001")
        post("timer/timer.do", "nid" to nid, "mode" to 3, "start" to 450, "stop" to 1395, "run" to 120, "suspend" to 300, user = user)
        post("timer/timer.do", "nid" to nid, "mode" to 11, "start" to 0, "stop" to 60, "run" to 1, "suspend" to 2, user = user)
        val w = Diffuser("AMOS-W201", "C4:A8:28:0B:00:01", "W2000001", "YA", "W200")
        connect(w)
        click(text(app.getString(R.string.timer)))
        waitFor("timers written") { w.timers.size == 2 }
        // The device's timers must match the server's field by field and in the same order, with
        // the server's timerId compared to the device's id.
        assertEquals(server.store.device("W2000001")!!.timers.map { listOf(it.mode, it.start, it.stop, it.run, it.suspend, it.timerId) },
            w.timers.map { listOf(it.mode, it.start, it.stop, it.run, it.suspend, it.id) })
    }

    @Test
    fun timerRules() { // last timer kept; start before stop; a full device refuses; four is the list's limit
        val a = Diffuser("AMOS-A003", "C4:A8:28:0A:00:03", "A0010003", "AM", "A001")
        val ble = connect(a)
        click(text(app.getString(R.string.timer)))
        waitFor("timer list") { rows() == 1 }
        // Deleting the only timer is refused with a tips dialog, and the row stays.
        click(byId(R.id.tv_delete)[0])
        assertTrue(dialogTexts().contains(app.getString(R.string.delete_timer_one_tips)))
        click(byId(R.id.other)[0])
        waitFor("timer form") { byId(R.id.btn_submit).isNotEmpty() }
        (byId(R.id.end_hour)[0] as WheelView).currentItem = 8
        click(byId(R.id.btn_submit)[0])
        assertTrue(dialogTexts().contains(app.getString(R.string.timer_select_tips)))
        // Three timers are added on the device without the app knowing, so it already holds four
        // and refuses the one the app sends.
        repeat(3) { a.timers.add(Diffuser.Timer(0, 60, 120, 5, 5, 200001 + it)) }
        (byId(R.id.end_hour)[0] as WheelView).currentItem = 22
        click(byId(R.id.btn_submit)[0])
        waitFor("refused") { dialogTexts().contains(app.getString(R.string.failed)) }
        // The refused write must leave the device at four timers and close its loading dialog.
        assertTrue(a.timers.size == 4 && ShadowDialog.getShownDialogs().none { it is LoadingDialog && it.isShowing })
        // Two back presses leave the form and then the timer list, so opening Timer again reads
        // the list afresh.
        ble.get().onBackPressed()
        ble.get().onBackPressed()
        click(text(app.getString(R.string.timer)))
        waitFor("timer list") { rows() == 4 }
        click(byId(R.id.other)[0])
        // With four rows, the add button shows timer_size_tips and opens no form.
        assertEquals(listOf(true, 0), listOf(dialogTexts().contains(app.getString(R.string.timer_size_tips)), byId(R.id.btn_submit).size))
    }

    private fun connect(d: Diffuser): ActivityController<BleActivity> {
        d.advertise()
        // d.clock becomes non-zero once the app has connected; a line such as "7/41" shows that
        // the state frame was parsed.
        return open(Intent()).also { click(text(d.name)); waitFor("state frame shown") { d.clock != 0 && shown(R.id.tv_concentration).startsWith("${d.run}/${d.suspend}") } }
    }

    /**
     * Each call replaces root, so later lookups only see this activity.
     */
    private fun open(intent: Intent) = Robolectric.buildActivity(BleActivity::class.java, intent).setup().also { root = it.get().window.decorView }

    private fun byId(id: Int) = views(root).filter { it.id == id && it.isShown }

    /**
     * Null while no shown RecyclerView carries a BleTimerListAdapter, so a rows() == n wait keeps
     * looping until the list appears.
     */
    private fun rows() = views(root).filterIsInstance<RecyclerView>().firstOrNull { it.isShown && it.adapter is BleTimerListAdapter }?.adapter?.itemCount

    /**
     * With no match, the null text turns into the string "null", which the startsWith and endsWith
     * checks simply reject.
     */
    private fun shown(id: Int) = (byId(id).firstOrNull() as TextView?)?.text.toString()

    private fun status() = shown(R.id.tv_status)

    private fun text(t: String): View {
        waitFor("\"$t\" shown") { find(root, t) != null }
        return find(root, t)!!
    }

    /**
     * Climbs from the found view to its first clickable ancestor, since a label is often inside a
     * clickable row; the assert fails if the click reached no listener.
     */
    private fun click(v: View) {
        var c: View = v
        while (!c.isClickable) c = c.parent as View
        assertTrue(c.performClick())
    }
}
