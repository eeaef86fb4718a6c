/*
 * Tests the Group tab and the group screens against the test server. It covers creating,
 * sub-grouping, renaming and deleting groups; a group's devices and the ungrouped ones; all on and
 * all off; the group settings; and the refusal rules. group() sets up server state over the API
 * before a screen opens, and groups() reads the result back from the server store. Each step on
 * screen is followed by waitFor, because the requests complete asynchronously.
 */
package com.dalnevik.amos.group

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.dalnevik.amos.R
import com.dalnevik.amos.bean.group.GroupVo
import com.dalnevik.amos.bean.user.UserVo
import com.dalnevik.amos.ui.activity.GroupActivity
import com.dalnevik.amos.ui.activity.MainActivity
import com.dalnevik.amos.ui.fragment.device.timer.TimerListFragment
import com.dalnevik.amos.ui.fragment.other.AuthorizeFragment
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.Group

class GroupTest : Screens() {
    /**
     * Copies the user's groups into a new list while holding the store's lock.
     */
    private fun groups(u: UserVo): List<Group> = synchronized(server.store) { server.store.groups.filter { it.uid == u.uid } }

    /**
     * Creates a top-level group and reads its gid from "data". It then binds each serial and adds
     * the resulting nids as a comma-joined list. With no serials only the empty group is created.
     */
    private fun group(u: UserVo, name: String, vararg sns: String): Long {
        val gid = post("group/addFirstGroup.do", "groupName" to name, user = u)["data"].asLong
        if (sns.isNotEmpty()) post("group/addDeviceToGroup.do", "gid" to gid, "nids" to sns.joinToString(",") { bind(u, it).toString() }, user = u)
        return gid
    }

    private fun groupTab(): Activity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.radio_group).hit()
        waitFor("group tab") { shown(app.getString(R.string.ungrouped_device)) }
        return main
    }

    private fun dialogTitle() = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_title).text.toString()

    /**
     * Clicks the last shown view with R.id.other, the one on the topmost screen.
     */
    private fun Activity.other() { views(window.decorView).last { it.id == R.id.other && it.isShown }.performClick(); idle() }

    /** Job 18: the Group tab lists groups; add one, add a sub-group, rename it, delete it. */
    @Test
    fun groupsAddRenameDelete() {
        val u = signIn("13900000031")
        group(u, "Storage")
        val main = groupTab()
        waitFor("list") { shown("Storage") }
        main.findViewById<View>(R.id.iv_add).hit()
        input("Lobby")
        waitFor("added") { shown("Lobby") }
        // The operation icon on the Lobby row leads to the new sub-group action, whose dialog
        // carries the sub-group title.
        row(main, "Lobby").findViewById<View>(R.id.iv_operation).hit()
        tap(app.getString(R.string.new_group_two))
        assertEquals(app.getString(R.string.new_group_two), dialogTitle())
        input("Front desk")
        waitFor("sub-group shown") { shown("Front desk") }
        // A long press on a group name opens the rename and delete actions.
        main.text("Lobby").performLongClick().also { idle() }
        tap(app.getString(R.string.modify_group_name))
        assertEquals(app.getString(R.string.update_group_name), dialogTitle())
        input("Hall")
        waitFor("renamed") { shown("Hall") && !shown("Lobby") }
        val hall = groups(u).single { it.name == "Hall" }
        // Renaming keeps the sub-group attached: Front desk's parentGid is Hall's gid.
        assertEquals(listOf("Front desk"), groups(u).filter { it.parentGid == hall.gid }.map { it.name })
        main.text("Hall").performLongClick().also { idle() }
        tap(app.getString(R.string.delete))
        confirm()
        waitFor("deleted") { !shown("Hall") }
        // Only Storage remains, so Front desk was removed together with its parent.
        assertEquals(listOf("Storage"), groups(u).map { it.name })
    }

    /** Job 19: a group's devices, the ungrouped ones, and all on / all off. */
    @Test
    fun groupDetailsAndSwitch() {
        val u = signIn("13900000041")
        // Lobby holds W2000001 and W2000004. G4000003 is bound but stays ungrouped.
        group(u, "Lobby", "W2000001", "W2000004")
        bind(u, "G4000003")
        val main = groupTab()
        waitFor("list") { shown("Lobby") }
        main.press("Lobby")
        val details = next(main)
        waitFor("group devices") { shown(name("W2000001")) && shown(name("W2000004")) }
        assertFalse(shown(name("G4000003")))
        details.press(app.getString(R.string.all_on))
        waitFor("all on") { toast() == app.getString(R.string.success) }
        // All on switches only the group's devices, giving status 1, 1, 0.
        assertEquals(listOf(1, 1, 0), listOf("W2000001", "W2000004", "G4000003").map { server.store.device(it)!!.status })
        details.press(app.getString(R.string.all_off))
        waitFor("all off") { server.store.device("W2000001")!!.status == 0 }
        assertEquals(0, server.store.device("W2000004")!!.status)
        details.finish()
        main.findViewById<View>(R.id.ungrouped_device).performClick()
        val ungrouped = next(main)
        waitFor("ungrouped devices") { find(ungrouped.window.decorView, name("G4000003")) != null }
        // W2000001 belongs to Lobby, so it is missing from the ungrouped list.
        assertTrue(find(ungrouped.window.decorView, name("W2000001")) == null)
    }

    /** Job 20: group settings: rename, oil, add/remove devices, batch authorize, group timers (two saved, one deleted), delete. */
    @Test
    fun groupSettings() {
        val u = signIn("13900000051")
        group(u, "Lobby", "G4000001")
        // nids[0] is G4000001, already in Lobby; nids[1] is W2000002 and nids[2] is G4000002.
        val nids = listOf("G4000001", "W2000002", "G4000002").map { bind(u, it) }
        val main = groupTab()
        waitFor("list") { shown("Lobby") }
        // The intent GroupAdapter builds, without a tap in the list (its last-clicked group unset, as in a list made anew):
        // the oil set below must still reach the list's row (issue 14: updateOil tested the last-clicked group).
        GroupActivity.startActivity(main, main.text("Lobby").tag as GroupVo)
        val g = next(main)
        waitFor("details") { shown(name("G4000001")) }
        g.other()
        g.press(app.getString(R.string.modify_group_name))
        input("Hall")
        // The new name shows both on the group screen and in main's list.
        waitFor("renamed") { shown("Hall") && find(main.window.decorView, "Hall") != null }
        g.press(app.getString(R.string.batch_set_oil))
        input("Rose")
        waitFor("oil set") { toast() == app.getString(R.string.success) }
        assertTrue(find(main.window.decorView, "Rose") != null)
        assertEquals("Rose", server.store.device("G4000001")!!.oil)

        // Opens a setting, waits until the given rows show, ticks each row's device_view and
        // presses the action button.
        fun select(setting: Int, vararg rows: String, button: Int) {
            g.press(app.getString(setting))
            waitFor("devices to pick") { rows.all { shown(name(it)) } }
            rows.forEach { row(g, name(it)).findViewById<View>(R.id.device_view).performClick() }
            g.press(app.getString(button))
        }
        select(R.string.add_device, "W2000002", "G4000002", button = R.string.confirm_add)
        // 1 existing plus 2 added makes 3 members.
        waitFor("added") { groups(u).single().nids.size == 3 }
        waitFor("back in settings") { shown(app.getString(R.string.remove_device)) }
        select(R.string.remove_device, "W2000002", button = R.string.confirm_remove)
        // Removing W2000002 leaves nids[0] and nids[2].
        waitFor("removed") { groups(u).single().nids == setOf(nids[0], nids[2]) }
        waitFor("back in settings") { shown(app.getString(R.string.batch_auth)) }
        select(R.string.batch_auth, "G4000001", "G4000002", button = R.string.next)
        val auth = shadowOf(g).nextStartedActivity
        assertEquals(AuthorizeFragment::class.java, auth.getSerializableExtra("CLASS"))
        // The authorize screen receives the picked nids joined by a comma, in list order.
        assertEquals("${nids[0]},${nids[2]}", auth.getStringExtra("SERIALIZABLE"))
        back(g)

        waitFor("settings") { shown(app.getString(R.string.batch_timer)) }
        g.press(app.getString(R.string.batch_timer))
        // The timer list is found by its tag, the fragment's class name, once it is resumed.
        waitFor("timer list") { (g as FragmentActivity).supportFragmentManager.findFragmentByTag(TimerListFragment::class.java.name)?.isResumed == true }
        for (n in 1..2) {
            g.other()
            waitFor("timer form") { g.findViewById<View>(R.id.btn_submit)?.isShown == true }
            if (n == 2) { // a save that fails, then the same save again: one timer more, not two
                serverDown()
                g.findViewById<View>(R.id.btn_submit).hit()
                waitFor("save failed") { app.getString(com.dalnevik.commons.R.string.network_failed) in dialogTexts() }
                // Pointing amos.server back at the test server lets the repeated submit get
                // through. The loop then ends with 2 timers, not 3.
                System.setProperty("amos.server", server.url)
            }
            g.findViewById<View>(R.id.btn_submit).hit()
            waitFor("timer saved") { groups(u).single().timers.size == n }
            waitFor("timer listed") { shown("Mode $n") }
        }
        // The first group timer keeps the default span of 480 to 1320.
        assertEquals(listOf(480, 1320), groups(u).single().timers.first().let { listOf(it.start, it.stop) })
        val kept = groups(u).single().timers[1].timerId
        // The first delete removes timers[0], and the row left is renumbered to Mode 1.
        views(g.window.decorView).first { it.id == R.id.tv_delete }.hit()
        waitFor("timer deleted") { groups(u).single().timers.map { it.timerId } == listOf(kept) }
        waitFor("one timer listed") { shown("Mode 1") && !shown("Mode 2") }
        back(g)
        waitFor("settings") { shown(app.getString(R.string.modify_group_name)) }
        // Here other() deletes the group. After confirming, the screen finishes and the row
        // disappears from main.
        g.other()
        confirm()
        waitFor("deleted") { g.isFinishing }
        assertTrue(groups(u).isEmpty())
        waitFor("row gone") { find(main.window.decorView, "Hall") == null }
    }

    /** Rules: an empty group name is refused in the dialog and nothing is sent. */
    @Test
    fun emptyGroupNameIsRefused() {
        val u = signIn("13900000061")
        val main = groupTab()
        main.findViewById<View>(R.id.iv_add).hit()
        // With an empty name the dialog stays open, still showing its hint and title, and no group
        // is stored.
        input("")
        assertTrue(shown(app.getString(R.string.new_group_hint)) && shown(app.getString(R.string.new_group)))
        assertTrue(groups(u).isEmpty())
    }

    /** Rules: with no device picked (at first, or after select all and deselect all) the confirm button stays off. */
    @Test
    fun selectingNoDeviceCannotConfirm() {
        val u = signIn("13900000071")
        group(u, "Lobby", "A0010001")
        bind(u, "A0010002")
        val main = groupTab()
        waitFor("list") { shown("Lobby") }
        main.press("Lobby")
        val g = next(main)
        waitFor("details") { shown(name("A0010001")) }
        g.other()
        g.press(app.getString(R.string.add_device))
        waitFor("devices to pick") { shown(name("A0010002")) }
        val ok = g.text(app.getString(R.string.confirm_add))
        // Confirm stays disabled with nothing picked. Select all enables it, cancelling disables
        // it again, and membership stays at 1.
        assertFalse(ok.isEnabled)
        g.press(app.getString(R.string.select_all))
        assertTrue(ok.isEnabled)
        g.press(app.getString(R.string.cancel_select_all))
        assertFalse(ok.isEnabled)
        assertEquals(1, groups(u).single().nids.size)
    }

    /** Rules: switching a group with no online device shows the server's message and changes nothing. */
    @Test
    fun switchingOfflineGroupShowsServerMessage() {
        val u = signIn("13900000081")
        group(u, "Cellar", "W2000003")
        val main = groupTab()
        waitFor("list") { shown("Cellar") }
        main.press("Cellar")
        val g = next(main)
        waitFor("details") { shown(name("W2000003")) }
        g.press(app.getString(R.string.all_on))
        // The server's text is shown as it is, and the device's status stays 0.
        waitFor("message") { dialogTexts().contains("no online device in this group") }
        assertEquals(0, server.store.device("W2000003")!!.status)
    }
}
