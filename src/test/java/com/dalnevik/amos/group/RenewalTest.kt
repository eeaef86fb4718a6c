/*
 * Tests SIM renewal reached from the Me tab: the list of devices due, Pay enabled only by a
 * selection, the price, the order placed with the server, the payment screen returning unpaid, and
 * the renewal records. fromMe() opens the Me tab, taps the item row and returns the activity that
 * tap starts. Orders are read from the server store under its lock.
 */
package com.dalnevik.amos.group

import android.app.Activity
import android.view.View
import com.dalnevik.amos.R
import com.dalnevik.amos.ui.activity.MainActivity
import com.dalnevik.amos.wxapi.WXPayEntryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class RenewalTest : Screens() {
    /** Opens an item of the Me tab, as the user taps it, and returns the screen it starts. */
    private fun fromMe(item: Int): Activity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.radio_me).performClick()
        idle()
        waitFor("me tab") { find(main.window.decorView, app.getString(item)) != null }
        row(main, app.getString(item)).performClick()
        return next(main)
    }

    /** Job 21: devices to renew, price, order, WeChat pay (unpaid here), renewal records. */
    @Test
    fun renewSimUnpaid() {
        val u = signIn("13900000091")
        // Of the two bound devices only G4000001 is due for renewal.
        listOf("G4000001", "G4000002").forEach { bind(u, it) }
        val due = fromMe(R.string.not_renewal_device)
        waitFor("devices to renew") { shown(name("G4000001")) }
        assertFalse(shown(name("G4000002")))
        val pay = due.findViewById<View>(R.id.btn_pay)
        // Pay stays disabled until a row is selected.
        assertFalse(pay.isEnabled)
        row(due, name("G4000001")).performClick()
        assertTrue(pay.isEnabled)
        pay.performClick()
        idle()
        // One selected device gives an amount ending in 30.0, the same as the order's amount of
        // 30.
        waitFor("price") { due.textOf(R.id.tv_amount) == "\uFFE530.0" }
        assertEquals("1${app.getString(R.string.piece)}", due.textOf(R.id.tv_selected))
        due.click(app.getString(R.string.pay_immediately))
        // The order exists once the payment activity has been started. It holds the device's ICCID
        // with status 0.
        waitFor("WeChat opened") { shadowOf(due).peekNextStartedActivity() != null }
        val order = synchronized(server.store) { server.store.orders.single() }
        assertEquals(listOf("89860012345678900001", 0, 30f), listOf(order.iccids, order.status, order.amount))
        val wx = next(due)
        // The payment entry screen finishes at once with a toast, and the pay button shows again.
        assertTrue(wx is WXPayEntryActivity && wx.isFinishing)
        assertEquals("支付失败", toast())
        idle()
        assertTrue(shown(app.getString(R.string.pay_immediately)))

        val records = fromMe(R.string.renewal_record)
        // The records list shows the new order's id marked unpaid.
        waitFor("records") { find(records.window.decorView, order.orderId) != null }
        assertTrue(find(records.window.decorView, app.getString(R.string.unpaid)) != null)
    }

    /** Rules: with no SIM card due, there is nothing to pay. */
    @Test
    fun nothingDueHidesPay() {
        val u = signIn("13900000092")
        bind(u, "W2000001")
        val due = fromMe(R.string.not_renewal_device)
        // With only W2000001 bound nothing is due, and Pay is set to GONE.
        waitFor("empty list") { due.findViewById<View>(R.id.btn_pay).visibility == View.GONE }
        assertFalse(shown(name("W2000001")))
    }

    /** Rules: selecting all and then none leaves Pay off. */
    @Test
    fun deselectingAllDisablesPay() {
        val u = signIn("13900000093")
        bind(u, "G4000003")
        val due = fromMe(R.string.not_renewal_device)
        waitFor("devices to renew") { shown(name("G4000003")) }
        // Select all enables Pay, and cancelling the selection disables it again.
        due.click(app.getString(R.string.select_all))
        assertTrue(due.findViewById<View>(R.id.btn_pay).isEnabled)
        due.click(app.getString(R.string.cancel_select_all))
        assertFalse(due.findViewById<View>(R.id.btn_pay).isEnabled)
    }
}
