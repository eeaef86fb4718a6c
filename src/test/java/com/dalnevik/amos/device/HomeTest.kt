/*
 * Drives the Home screen of MainActivity against the test server and checks the device list, its
 * counters, text search, the filter popup and the offline list. It also checks the local device
 * store, which DeviceManager keeps apart for each signed-in user. Each test signs in a fresh
 * account, binds devices by serial, builds MainActivity and then polls names() through waitFor
 * until the list reaches the expected state.
 */
package com.dalnevik.amos.device

import android.view.View
import android.widget.EditText
import com.dalnevik.amos.R
import com.dalnevik.amos.bean.device.DeviceVo
import com.dalnevik.amos.db.manager.DeviceManager
import com.dalnevik.amos.ui.activity.MainActivity
import com.dalnevik.amos.ui.activity.OtherFragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@Config(qualifiers = "w400dp-h1600dp")
class HomeTest : DeviceTest() {
    @Test
    fun homeListsSearchesFiltersAndCounts() {
        val u = signIn("13900000601")
        listOf("W2000001", "W2000003", "G4000001").forEach { bind(u, it) }
        // Saves a device only in the local DeviceManager store, not on the server. It shows up as
        // a fourth row but is left out of the counters.
        DeviceManager.get().update(DeviceVo().apply { mac = "C4A8280A0001"; netMode = 6; nickname = "AMOS-A001" })
        val a = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val root = a.window.decorView
        val all = setOf("Wall diffuser Wi-Fi 0001", "Wall diffuser Wi-Fi 0003", "Hall diffuser 4G 0001")
        // Four rows are expected: three bound server devices plus the local AMOS-A001.
        waitFor("home list") { names(root).size == 4 }
        // The local device is listed first. The order of the server devices is not fixed, so the
        // rest is compared as a set.
        assertEquals("AMOS-A001", names(root)[0])
        assertEquals(all, names(root).drop(1).toSet())
        // The counters cover only the three server devices: 2 online plus 1 offline makes 3, and
        // the local row is not counted.
        assertEquals("3", a.textOf(R.id.tv_total))
        assertEquals("2\nOnline", a.textOf(R.id.tv_online))
        assertEquals("1\nOffline", a.textOf(R.id.tv_offline))

        // The query "0003" keeps the local row and the one matching server device, so the local
        // device is not filtered by the search text.
        a.findViewById<EditText>(R.id.et_search).setText("0003")
        waitFor("search") { names(root) == listOf("AMOS-A001", "Wall diffuser Wi-Fi 0003") }
        a.findViewById<EditText>(R.id.et_search).setText("")
        waitFor("search cleared") { names(root).size == 4 }

        // Chooses the GSM option in the filter popup and applies it. The local row remains,
        // together with the single 4G device.
        a.findViewById<View>(R.id.iv_filter).performClick()
        val popup = shadowOf(app).latestPopupWindow.contentView
        // Lets pending main-looper work run so the popup's choices can be found.
        idle()
        find(popup, a.getString(R.string.gsm))!!.performClick()
        find(popup, a.getString(R.string.filter))!!.performClick()
        waitFor("filtered") { names(root) == listOf("AMOS-A001", "Hall diffuser 4G 0001") }

        // Tapping the offline counter opens a separate list. It holds only W2000003 and has no
        // local row.
        a.findViewById<View>(R.id.offline_view).performClick()
        val list = next(a, OtherFragmentActivity::class.java)
        waitFor("offline list") { names(list.window.decorView) == listOf("Wall diffuser Wi-Fi 0003") }
        list.text(a.getString(R.string.offline_device))
    }

    @Test
    fun filterChoicesReachTheSearch() {
        val u = signIn("13900000602")
        listOf("W2000002", "W2000004", "G4000002", "G4000003").forEach { bind(u, it) }
        // Switches W2000004 on at the server, so the "on" filter below matches exactly that
        // device.
        post("fragrance/openFragrance.do", "nid" to server.store.device("W2000004")!!.nid, user = u)
        val a = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val root = a.window.decorView
        waitFor("home list") { names(root).size == 4 }
        // Each call opens the popup and taps Reset first, so choices from the previous call don't
        // carry over. It then taps the given choices and Filter, and waits for the expected set.
        fun filter(expect: Set<String>, vararg choices: String) {
            a.findViewById<View>(R.id.iv_filter).performClick()
            val popup = shadowOf(app).latestPopupWindow.contentView
            for (c in listOf(a.getString(R.string.reset)) + choices + a.getString(R.string.filter)) { idle(); find(popup, c)!!.performClick() }
            waitFor("filter ${choices.toList()}") { names(root).toSet() == expect }
        }
        // Offline together with the ≤ 25% choice narrows the list to one device.
        filter(setOf("Hall diffuser 4G 0003"), a.getString(R.string.offline), "≤ 25%")
        filter(setOf("Wall diffuser Wi-Fi 0004"), a.getString(R.string.on))
        filter(setOf("Wall diffuser Wi-Fi 0002", "Wall diffuser Wi-Fi 0004"), a.getString(R.string.wifi))
        // With no choice after Reset, all four devices come back.
        filter(setOf("Wall diffuser Wi-Fi 0002", "Wall diffuser Wi-Fi 0004", "Hall diffuser 4G 0002", "Hall diffuser 4G 0003"))
    }

    @Test
    fun localDevicesAreKeptPerUserNewestFirst() {
        val a = signIn("13900000603")
        val b = register("13900000604")
        // Turns the asynchronous queryAll callback into a plain return by waiting until the
        // callback has set the list.
        fun list(): List<String> {
            var got: List<String>? = null
            DeviceManager.get().queryAll(object : DeviceManager.OnDeviceListener {
                override fun onDeviceList(devices: List<DeviceVo>) { got = devices.map { it.nickname } }
            })
            waitFor("local devices") { got != null }
            return got!!
        }
        fun ble(mac: String, name: String) = DeviceVo().apply { this.mac = mac; netMode = 6; nickname = name }
        DeviceManager.get().update(ble("C4A8280A0001", "first"))
        // The short sleeps space the updates apart in time, so their newest-first order is well
        // defined.
        Thread.sleep(5)
        DeviceManager.get().update(ble("C4A8280A0002", "second"))
        assertEquals(listOf("second", "first"), list())
        Thread.sleep(5)
        // Updating an existing MAC replaces its entry instead of adding a third one, and moves it
        // to the front.
        DeviceManager.get().update(ble("C4A8280A0001", "renamed"))
        assertEquals(listOf("renamed", "second"), list())
        // Under user b the store starts empty, even though user a has two entries.
        app.setUser(b)
        assertEquals(emptyList<String>(), list())
        DeviceManager.get().update(ble("C4A8280A0001", "of b"))
        // The delete is given the colon form of the same MAC that b saved. Afterwards b's list is
        // empty again.
        DeviceManager.get().delete("C4:A8:28:0A:00:01")
        assertEquals(emptyList<String>(), list())
        app.setUser(a)
        // User b's save and delete on the same MAC left a's entries as they were.
        assertEquals(listOf("renamed", "second"), list())
    }
}
