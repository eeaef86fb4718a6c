/*
 * Exercises device sharing against the test server's in-memory store: authorizing another account
 * for a device from its list row, turning that authorization into a QR share code, accepting a
 * code by scanning it, and listing and cancelling authorization records. Each test drives real
 * activities under Robolectric and then reads the store under its lock, so what the screens show
 * is checked against what the server kept. The scan helper grants camera and location permissions
 * before building QrCodeActivity and waits for its camera view before feeding it text. The rule
 * tests check that refused input, whether caught on the client or by the server, leaves no
 * authorization record for the device.
 */
package com.dalnevik.amos.group

import android.Manifest
import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.dalnevik.amos.R
import com.dalnevik.amos.ui.activity.MainActivity
import com.dalnevik.amos.ui.fragment.other.AuthorizeFragment
import com.dalnevik.amos.ui.activity.PageActivity
import com.dalnevik.amos.ui.activity.QrCodeActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.huawei.hms.hmsscankit.RemoteView
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions
import com.vallato.framework.utils.TimeUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class ShareTest : Screens() {
    /**
     * A copy taken under the store's lock, so assertions iterate a list that server threads cannot
     * change while they read it.
     */
    private val auths get() = synchronized(server.store) { server.store.auths.toList() }

    /**
     * Feeds a payload to the scanner as if the camera had read it and returns the scanner
     * activity, so callers can check whether it closed.
     */
    private fun scan(text: String): QrCodeActivity {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val qr = Robolectric.buildActivity(QrCodeActivity::class.java).setup().get()
        val frame = qr.findViewById<FrameLayout>(R.id.remote_frame)
        // The RemoteView is added to remote_frame only after the activity has started, so the test
        // waits for a child before casting it.
        waitFor("camera view") { frame.childCount > 0 }
        // A false result from scan fails here, rather than later as a missing toast.
        assertTrue((frame.getChildAt(0) as RemoteView).scan(qr(text)))
        return qr
    }

    /** Job 15: from a device card, authorize an account for a day, then make a share QR code. */
    @Test
    fun shareToAccountAndByQrCode() {
        val owner = signIn("13900000001")
        val friend = register("13900000002")
        val nid = bind(owner, "W2000001")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val list = main.findViewById<RecyclerView>(R.id.recycler_view)
        // Rows exist only when laid out, so each check scrolls to the last position before looking
        // for the bound device's nickname.
        waitFor("device listed") { list.scrollToPosition(list.adapter!!.itemCount - 1); find(main.window.decorView, name("W2000001")) != null }
        // row climbs from the label to the RecyclerView child, so the auth button is looked up
        // within that device's row and not another's.
        row(main, name("W2000001")).findViewById<android.view.View>(R.id.btn_auth).performClick()
        val auth = next(main)
        auth.findViewById<EditText>(R.id.et_account).setText("13900000002")
        auth.click("1 day")
        auth.findViewById<android.view.View>(R.id.btn_ok).performClick()
        waitFor("authorized") { toast() == app.getString(R.string.success) }
        val a = auths.single { it.nid == nid }
        // Choosing "1 day" must store 24 × 3600_000 = 86,400,000 ms between authTime and
        // effectiveTime, with the friend as user and the owner as authorizer.
        assertEquals(listOf(nid, friend.uid, owner.uid, 24 * 3600_000L), listOf(a.nid, a.uid, a.authorizer, a.effectiveTime - a.authTime))

        // The same screen switched to QR mode keeps the chosen duration, which is why the share
        // below carries 24 hours.
        auth.findViewById<android.view.View>(R.id.rb_qr_code).performClick()
        auth.findViewById<android.view.View>(R.id.btn_ok).performClick()
        val image = auth.findViewById<ImageView>(R.id.iv_qr_code)
        waitFor("QR code shown") { image.drawable != null }
        // The shown bitmap is decoded back to text, so the test checks what a scanner would read
        // rather than a value inside the app.
        val text = ScanUtil.decodeWithBitmap(auth, (image.drawable as BitmapDrawable).bitmap, HmsScanAnalyzerOptions.Creator().create())[0].originalValue
        // The payload is "share:" followed by the key into store.shares; an unknown key fails on
        // the !!.
        val share = synchronized(server.store) { server.store.shares[text.removePrefix("share:")] }!!
        assertEquals(listOf(nid) to 24, share.nids to share.hours)
        assertTrue(auth.textOf(R.id.qr_code_format).contains("1 day"))
    }

    /** Job 16: a second user scans the code the owner made and gets the device. */
    @Test
    fun acceptShareByScanning() {
        val owner = register("13900000011")
        val nid = bind(owner, "W2000002")
        // The share code is made straight through the API, so this test depends only on the
        // scanning path; it covers one nid for 12 hours.
        val code = post("auth/addShareCode.do", "nids" to nid, "hours" to 12, user = owner)["data"].asString
        val friend = signIn("13900000012")
        // The friend signs in before scanning, so the accepted grant must name friend.uid as its
        // user.
        val qr = scan("share:$code")
        waitFor("share accepted") { toast() == app.getString(R.string.success) }
        // On success the scanner closes; wrongShareCodeShowsServerMessage checks that it stays
        // open on failure.
        assertTrue(qr.isFinishing)
        assertTrue(auths.any { it.nid == nid && it.uid == friend.uid && it.authorizer == owner.uid && it.active() })
        // The friend's device search returns exactly the shared device, showing the grant gives
        // access.
        assertEquals(nid, post("fragrance/search.do", user = friend)["data"].asJsonArray.single().asJsonObject["nid"].asLong)
    }

    /** Job 17: both tabs of the authorization records, search, and cancelling one. */
    @Test
    fun authorizationRecords() {
        val other = register("13900000023")
        val given = bind(other, "W2000004")
        val me = signIn("13900000021")
        register("13900000022"); register("13900000024")
        val mine = bind(me, "W2000003")
        // One year (360 days) and forever (100 × 360 days), as AuthTimeAdapter offers them.
        for ((to, hours) in listOf("13900000022" to 360 * 24, "13900000024" to 100 * 360 * 24))
            post("auth/authTo.do", "nids" to mine, "areaCode" to "86", "platform" to 0, "username" to to, "hours" to hours, user = me)
        // A grant in the other direction, so the second tab has a row to show.
        post("auth/authTo.do", "nids" to given, "areaCode" to "86", "platform" to 0, "username" to "13900000021", "hours" to 24, user = other)
        val page = Robolectric.buildActivity(PageActivity::class.java).setup().get()
        val toB = "${app.getString(R.string.auth_to)} 13900000022"
        val toD = "${app.getString(R.string.auth_to)} 13900000024"
        // Row labels are auth_to followed by the mobile number; both rows must be on screen before
        // expiry dates are read.
        waitFor("my authorizations") { shown(toB) && shown(toD) }
        fun expiry(row: String) = row(page, row).findViewById<TextView>(R.id.expiry_date).text.toString()
        val year = auths.single { it.nid == mine && server.store.accounts[it.uid]!!.mobile == "13900000022" }
        // The one-year row shows its effectiveTime formatted by TimeUtils.getTime, while the
        // hundred-year row below shows the forever string instead of a date.
        assertEquals(app.getString(R.string.expiry_time) + "：" + TimeUtils.getTime(year.effectiveTime), expiry(toB))
        assertEquals(app.getString(R.string.expiry_time) + "：" + app.getString(R.string.forever), expiry(toD))

        // "0022" appears only in 13900000022, so the search must hide the 13900000024 row.
        page.findViewById<EditText>(R.id.et_search).setText("0022")
        waitFor("search") { shown(toB) && !shown(toD) }
        row(page, toB).findViewById<android.view.View>(R.id.btn_cancel).performClick()
        // Cancelling asks first; nothing changes until the dialog is confirmed.
        assertTrue(dialogTexts().contains(app.getString(R.string.auth_cancel_tips)))
        confirm()
        waitFor("cancelled") { !shown(toB) }
        // Only records with del 0 count as live; after cancelling, the forever grant is the one
        // left on this device.
        assertEquals(listOf("13900000024"), auths.filter { it.nid == mine && it.del == 0 }.map { server.store.accounts[it.uid]!!.mobile })

        // Tab 1 lists grants made to this user by others.
        page.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        val byOther = "13900000023 ${app.getString(R.string.auth)}"
        waitFor("given to me") { shown(byOther) }
        // A received grant cannot be cancelled from this tab: the row's cancel button is not
        // shown.
        assertFalse(row(page, byOther).findViewById<android.view.View>(R.id.btn_cancel).isShown)
    }

    /**
     * Opens AuthorizeFragment for nid, enters the account and presses OK without choosing a
     * duration, returning the host activity.
     */
    private fun authorize(nid: Long, account: String): Activity {
        val a = open(AuthorizeFragment::class.java, "$nid").get()
        a.findViewById<EditText>(R.id.et_account).setText(account)
        a.findViewById<android.view.View>(R.id.btn_ok).performClick()
        return a
    }

    /** Rules: a mobile number of the wrong form is refused before anything is sent. */
    @Test
    fun malformedMobileIsRefused() {
        val nid = bind(signIn("13900000101"), "G4000001")
        // Ten digits, one short of the eleven-digit numbers used elsewhere, so the client check
        // refuses it.
        authorize(nid, "1390000010")
        assertTrue(dialogTexts().contains(app.getString(R.string.auth_mobile_hint)))
        // No record for the device shows the request never reached the store.
        assertTrue(auths.none { it.nid == nid })
    }

    /** Rules: authorizing an account that is not registered shows the server's message. */
    @Test
    fun unregisteredAccountShowsServerMessage() {
        val nid = bind(signIn("13900000111"), "G4000002")
        // Well formed but never registered, so the refusal and its text come from the server.
        authorize(nid, "13900000119")
        waitFor("message") { dialogTexts().contains("account not registered") }
        assertTrue(auths.none { it.nid == nid })
    }

    /** Rules: a wrong share code shows the server's message and the scanner stays open. */
    @Test
    fun wrongShareCodeShowsServerMessage() {
        signIn("13900000121")
        // NOSUCHCODE is not a key in store.shares, so the server rejects it.
        val qr = scan("share:NOSUCHCODE")
        waitFor("message") { dialogTexts().contains("invalid share code") }
        assertFalse(qr.isFinishing)
    }
}
