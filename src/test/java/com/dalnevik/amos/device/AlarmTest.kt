/*
 * Checks the level alarms, the fault alarms and the alarm centre for one user with five bound
 * devices. Two of those devices sit in second-level groups under one first-level group. The
 * server's liquid level of one device is lowered first. Each alarm list is then opened from
 * MainActivity, and the level list is narrowed with its filters, comparing the shown device names
 * after every step.
 */
package com.dalnevik.amos.device

import android.view.View
import android.widget.RadioButton
import com.dalnevik.amos.R
import com.dalnevik.amos.ui.activity.MainActivity
import com.dalnevik.amos.ui.activity.OtherFragmentActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

@Config(qualifiers = "w400dp-h1600dp")
class AlarmTest : DeviceTest() {
    @Test
    fun levelAndFaultAlarmsWithFilters() {
        val u = signIn("13900002201")
        listOf("W2000001", "W2000002", "W2000003", "G4000003", "A0010002").forEach { bind(u, it) }
        val floor = post("group/addFirstGroup.do", "groupName" to "Floor 1", user = u)["data"].asLong
        for ((name, sn) in listOf("Lobby" to "W2000002", "Hall" to "G4000003")) {
            val gid = post("group/addSecondGroup.do", "groupName" to name, "parentGid" to floor, user = u)["data"].asLong
            post("group/addDeviceToGroup.do", "gid" to gid, "nids" to server.store.device(sn)!!.nid, user = u)
        }
        // Written under the store's lock, the same lock the other tests take when they read or
        // change it.
        synchronized(server.store) { server.store.device("W2000002")!!.liquidLevel = 6 }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        tap(main.window.decorView, main.getString(R.string.level_alarm))
        val a = next(main, OtherFragmentActivity::class.java)
        val root = a.window.decorView
        fun pick(filter: Int, choice: String, expect: Set<String>) {
            a.findViewById<View>(filter).performClick()
            tap(a.findViewById(R.id.filter_recycler), choice)
            waitFor("alarms $choice") { names(root).toSet() == expect }
        }
        val (w2, g3) = "Wall diffuser Wi-Fi 0002" to "Hall diffuser 4G 0003"
        // With no filter, three devices are listed, including the Wi-Fi one whose level was just
        // set to 6.
        waitFor("level alarms") { names(root).toSet() == setOf(w2, g3, "Desk diffuser BLE 0002") }
        // Filters add up: Floor 1 keeps the two grouped devices; Level ≤ 5% then drops the Wi-Fi
        // one at 6%; All clears the level filter again; Lobby narrows the list to its one device.
        pick(R.id.all_view, "Floor 1", setOf(w2, g3))
        pick(R.id.three_view, "Level ≤ 5%", setOf(g3))
        pick(R.id.three_view, a.getString(R.string.all), setOf(w2, g3))
        pick(R.id.secondary_view, "Lobby", setOf(w2))

        tap(main.window.decorView, main.getString(R.string.fault_alarm))
        val fault = next(main, OtherFragmentActivity::class.java)
        // Fault alarms list their own set of devices, which differs from the level list.
        waitFor("fault alarms") { names(fault.window.decorView).toSet() == setOf(g3, "Wall diffuser Wi-Fi 0003") }

        // radio_me switches the home tab so that the alarm centre entry can be found.
        main.findViewById<RadioButton>(R.id.radio_me).performClick()
        tap(main.window.decorView, main.getString(R.string.alarm_center))
        val centre = next(main, OtherFragmentActivity::class.java)
        // The centre holds five entries, as many as the level and fault devices found above.
        waitFor("alarm centre") { names(centre.window.decorView, R.id.tv_info).size == 5 }
        assertTrue(names(centre.window.decorView, R.id.tv_info).containsAll(listOf("Liquid level low: 6%", "Device fault, code 2")))
    }
}
