/*
 * Exercises the profile screen and the screens it opens; each test signs in a test account, then
 * checks both the UI and the server store's copy of the account. The nickname and avatar test
 * feeds a generated PNG back as the album result and compares it with the bytes served at the
 * stored URL. The bind tests share openBind, which reaches the bind screen from a profile control,
 * and bindWithCode, which requests a code, reads it back from the server store and submits it.
 * Other tests open the bind screen while the server is down and change the password.
 */
package com.dalnevik.amos.user

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.dalnevik.amos.AppTest
import com.dalnevik.amos.R
import com.dalnevik.amos.ui.fragment.user.info.BindFragment
import com.dalnevik.amos.ui.fragment.user.info.PasswordFragment
import com.dalnevik.amos.ui.fragment.user.info.UserInfoFragment
import java.io.File
import java.net.URL
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * Clicks the first view under root whose text equals text exactly; first throws
 * NoSuchElementException when none matches, so a missing label fails the test at once.
 */
fun AppTest.press(root: View, text: String) = views(root).first { (it as? TextView)?.text?.toString() == text }.performClick()

class ProfileTest : AppTest() {
    @Test
    fun profileNicknameAndAvatar() {
        // Granted on the shadow application, so the app's permission checks pass without any
        // system prompt for the album choice.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        signIn("13800000031")
        val a = open(UserInfoFragment::class.java).get()
        val v = screen(a, UserInfoFragment::class.java)
        waitFor("account info") { find(v, "13800000031") != null }
        v.tap(R.id.tv_nickname)
        input("Lobby")
        waitFor("nickname shown") { v.findViewById<TextView>(R.id.nickname).text == "Lobby" }
        // The edit must reach both the server's account and the locally cached user.
        assertEquals("Lobby", server.store.account("13800000031")!!.nickname)
        assertEquals("Lobby", app.preferences.user!!.nickname)
        v.tap(R.id.tv_avatar)
        waitFor("photo menu") { shadowOf(app).latestPopupWindow?.isShowing == true }
        press(shadowOf(app).latestPopupWindow.contentView, app.getString(R.string.album))
        // Taken right after the album choice, so it is the pick request that press started; its
        // intent is needed to route the result back.
        val pick = shadowOf(a).nextStartedActivityForResult
        // An 8×8 solid red PNG in the cache dir is the picked photo; its bytes are compared at the
        // end with what the server serves.
        val f = File(app.cacheDir, "me.png").apply {
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        // receiveResult matches the earlier request's intent, so the profile gets RESULT_OK with a
        // file URI, as a gallery pick would return it.
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(f)))
        waitFor("avatar stored") { !app.preferences.user!!.avatar.isNullOrEmpty() }
        val url = server.store.account("13800000031")!!.avatar
        assertEquals(url, app.preferences.user!!.avatar)
        // Downloads the image from the stored URL and requires it to be byte-identical to the
        // file, so any re-encoding or resizing on upload fails here.
        assertArrayEquals(f.readBytes(), URL(url).readBytes())
    }

    /** Asks for a code on the bind screen [b] (no direct post to code.do), then binds [account] with it. */
    private fun bindWithCode(b: View, account: String) {
        b.type(R.id.et_account, account)
        b.tap(R.id.tv_code)
        waitFor("code sent") { synchronized(server.store) { server.store.lastCode(account) } != null }
        // A label ending in " s" is taken as the countdown running; during it a second code
        // request must not be possible.
        waitFor("countdown") { b.findViewById<TextView>(R.id.tv_code).text.endsWith(" s") }
        assertFalse(b.findViewById<View>(R.id.tv_code).isClickable)
        b.type(R.id.et_code, synchronized(server.store) { server.store.lastCode(account)!! })
        b.tap(R.id.btn_bind)
    }

    /** Signs [account] in and opens the bind screen from the profile's [control]: the profile's view and the bind screen's. */
    private fun openBind(account: String, control: Int): Pair<View, View> {
        signIn(account)
        val a = open(UserInfoFragment::class.java).get()
        val v = screen(a, UserInfoFragment::class.java)
        waitFor("account info") { find(v, account) != null }
        v.tap(control)
        return v to screen(a, BindFragment::class.java)
    }

    @Test
    fun bindEmail() {
        val (v, b) = openBind("13800000032", R.id.tv_email)
        bindWithCode(b, "lobby@example.com")
        waitFor("e-mail shown") { v.isShown && find(v, "lobby@example.com") != null }
        assertEquals("13800000032", server.store.account("lobby@example.com")!!.mobile)
    }

    @Test
    fun bindMobileAfterRefusingABadNumber() {
        val (v, b) = openBind("desk@example.com", R.id.tv_mobile)
        // A five-digit number must be refused with the bind_mobile_hint tip; the final assertion
        // checks that no code was ever issued for it.
        b.type(R.id.et_account, "12345")
        b.tap(R.id.tv_code)
        assertTrue(app.getString(R.string.bind_mobile_hint) in dialogTexts())
        bindWithCode(b, "13800000036")
        waitFor("mobile shown") { v.isShown && find(v, "13800000036") != null }
        assertEquals("13800000036", server.store.account("desk@example.com")!!.mobile)
        assertNull(synchronized(server.store) { server.store.lastCode("12345") })
    }

    @Test
    fun mobileOpensBindWhenAccountInfoFailed() {
        signIn("13800000037")
        // The server goes down after sign-in, so the profile is opened signed in but without a
        // server to answer it.
        serverDown()
        val a = open(UserInfoFragment::class.java).get()
        screen(a, UserInfoFragment::class.java).tap(R.id.tv_mobile)
        // The only check: the bind screen must still come up from the mobile control.
        screen(a, BindFragment::class.java)
    }

    @Test
    fun changePassword() {
        signIn("13800000033")
        val a = open(UserInfoFragment::class.java).get()
        val v = screen(a, UserInfoFragment::class.java)
        v.tap(R.id.change_password)
        val p = screen(a, PasswordFragment::class.java)
        p.type(R.id.et_current, "secret1"); p.type(R.id.et_password, "secret2"); p.type(R.id.et_confirm, "secret2")
        p.tap(R.id.btn_submit)
        // Success needs both the success toast and the profile visible again, that is, the
        // password screen gone.
        waitFor("back on profile") { toast() == app.getString(R.string.success) && v.isShown }
        assertEquals("secret2", server.store.account("13800000033")!!.password)
    }
}
