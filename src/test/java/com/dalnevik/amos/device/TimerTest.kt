/*
 * Tests the device timer screens. timers() signs in, binds a device, optionally posts timers to
 * the server, opens the device from Home and taps Timer. save() then sets the wheel views of the
 * timer form and submits it. Each test reads the device's timers in the server store to confirm
 * what the listed rows show.
 */
package com.dalnevik.amos.device

import android.view.View
import android.widget.TextView
import com.dalnevik.amos.R
import com.dalnevik.amos.ui.activity.DeviceActivity
import com.dalnevik.amos.ui.activity.MainActivity
import com.dalnevik.commons.view.wheelview.WheelView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

@Config(qualifiers = "w400dp-h1600dp")
class TimerTest : DeviceTest() {
    private fun timers(sn: String, account: String, vararg fixtures: Int): DeviceActivity {
        country()
        val u = signIn(account)
        val nid = bind(u, sn)
        // Each fixture value h adds a timer running from h:00 to (h+1):00 in minutes. For example,
        // 2 gives start 120 and stop 180, with run and suspend both 10.
        fixtures.forEach { post("timer/timer.do", "nid" to nid, "start" to it * 60, "stop" to it * 60 + 60, "run" to 10, "suspend" to 10, user = u) }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val a = openDevice(main, server.store.device(sn)!!.nickname)
        tap(a.window.decorView, a.getString(R.string.timer))
        return a
    }

    /** Sets the wheels of the timer screen (start and end as hour*60+minute, week, run, pause index) and confirms. */
    private fun DeviceActivity.save(start: Int? = null, stop: Int? = null, week: Int? = null, run: Int? = null, pause: Int? = null) {
        val root = window.decorView
        waitFor("timer screen") { idle(); views(root).any { it.id == R.id.btn_submit && it.isShown } }
        // Wheels are set by item index. A start of 9*60 = 540 puts the hour wheel on 9 and the
        // minute wheel on 0. A null value leaves that wheel unchanged.
        listOf(R.id.start_hour to start?.div(60), R.id.start_minute to start?.rem(60), R.id.end_hour to stop?.div(60),
            R.id.end_minute to stop?.rem(60), R.id.wheel_week to week, R.id.wheel_run to run, R.id.wheel_stop to pause)
            .forEach { (id, v) -> if (v != null) shown<WheelView>(root, id).currentItem = v }
        shown<View>(root, R.id.btn_submit).performClick()
    }

    @Test
    fun deviceTimers() {
        val a = timers("W2000002", "13900001201")
        val root = a.window.decorView
        val d = server.store.device("W2000002")!!
        shown<View>(root, R.id.other).performClick()
        // The run and pause wheels are set by index: 29 is stored as run 30 and 59 as suspend 60.
        // Week item 7 is stored as mode 7 and listed as Monday to Friday.
        a.save(9 * 60, 18 * 60, 7, 29, 59)
        waitFor("timer listed") { names(root, R.id.work_time) == listOf("${a.getString(R.string.work_time)} 09:00  ―  18:00") }
        assertEquals(listOf("Mode 1"), names(root))
        assertEquals(listOf("Monday to Friday"), names(root, R.id.week_set))
        val t = d.timers.single()
        assertEquals(listOf(7, 540, 1080, 30, 60), listOf(t.mode, t.start, t.stop, t.run, t.suspend))

        tap(root, "Mode 1")
        waitFor("edit screen") { idle(); shown<TextView>(root, R.id.title).text == "Mode 1" }
        // The edit form comes back with the saved run value of 30.
        assertEquals(30, shown<WheelView>(root, R.id.wheel_run).data)
        a.save(stop = 20 * 60)
        waitFor("timer updated") { names(root, R.id.work_time).singleOrNull()?.endsWith("20:00") == true }
        // Only the stop time changes, to 20*60 = 1200, and the timer keeps its id, so editing does
        // not add a timer.
        assertEquals(listOf(t.timerId to 1200), d.timers.map { it.timerId to it.stop })

        shown<View>(root, R.id.other).performClick()
        a.save(6 * 60, 7 * 60)
        waitFor("second timer") { names(root) == listOf("Mode 1", "Mode 2") }
        // shown() picks the last matching delete, the one of Mode 2, so Mode 1 with t's id
        // remains.
        shown<View>(root, R.id.tv_delete).performClick()
        waitFor("timer deleted") { names(root) == listOf("Mode 1") }
        assertEquals(listOf(t.timerId), d.timers.map { it.timerId })
    }

    @Test
    fun newTimerDefaultsAndInputChecks() {
        val a = timers("W2000001", "13900001202")
        val root = a.window.decorView
        val d = server.store.device("W2000001")!!
        fun tip(id: Int) = waitFor("tip") { dialogTexts().contains(a.getString(id)) }
        shown<View>(root, R.id.other).performClick()
        a.save()
        waitFor("default timer listed") { names(root) == listOf("Mode 1") }
        val t = d.timers.single()
        // Saving without moving any wheel stores mode 12, 480 to 1320 (08:00 to 22:00), run 1 and
        // suspend 1.
        assertEquals(listOf(12, 480, 1320, 1, 1), listOf(t.mode, t.start, t.stop, t.run, t.suspend))
        // Deleting the only timer is refused with a tip.
        shown<View>(root, R.id.tv_delete).performClick()
        tip(R.string.delete_timer_one_tips)
        shown<View>(root, R.id.other).performClick()
        // A start equal to the stop (10:00) is refused, and the server list stays the same.
        a.save(10 * 60, 10 * 60)
        tip(R.string.timer_select_tips)
        assertEquals(listOf(t), d.timers)
        // Three timers posted to the server bring the total to four. Going back twice and
        // reopening Timer makes the list show them. With four listed, New only shows a tip.
        for (h in 1..3) post("timer/timer.do", "nid" to d.nid, "start" to h * 60, "stop" to h * 60 + 60, "run" to 10, "suspend" to 10, user = app.user)
        repeat(2) { a.onBackPressedDispatcher.onBackPressed(); idle() }
        tap(root, a.getString(R.string.timer))
        waitFor("four timers") { names(root).size == 4 }
        shown<View>(root, R.id.other).performClick()
        tip(R.string.timer_size_tips)
    }
}
