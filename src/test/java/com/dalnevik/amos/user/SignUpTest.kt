/*
 * Drives the sign-up, password-reset and login forms of AccountActivity against the test server.
 * Codes are requested through the form, then read back from the server's store, so the forms are
 * filled with a code the server issued. Input checks are seen through the tip dialogs' texts, and
 * failures through the messages shown for a server error, a stopped server and a server path that
 * does not exist.
 */
package com.dalnevik.amos.user

import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.dalnevik.amos.AppTest
import com.dalnevik.amos.R
import com.dalnevik.amos.ui.activity.AccountActivity
import com.dalnevik.amos.ui.activity.MainActivity
import com.dalnevik.amos.ui.fragment.user.LoginFragment
import com.dalnevik.amos.ui.fragment.user.SignUpFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Idles first, then clicks the view with exactly this text in the latest dialog; the !! fail the
 * test when there is no such window or view.
 */
fun AppTest.dialogClick(text: String) { idle(); find(ShadowDialog.getLatestDialog().window!!.decorView, text)!!.performClick() }

class SignUpTest : AppTest() {
    private fun start(): AccountActivity {
        app.preferences.privacy = true
        return Robolectric.buildActivity(AccountActivity::class.java).setup().get()
    }

    /**
     * Passes the dialog texts as the failure message, so a wrong or missing tip shows what was on
     * screen instead.
     */
    private fun tipShown(id: Int) = assertTrue(dialogTexts().toString(), app.getString(id) in dialogTexts())

    /**
     * confirm defaults to password, so only the mismatch case needs to pass it.
     */
    private fun fill(v: View, account: String, code: String, password: String, confirm: String = password) {
        v.type(R.id.et_account, account); v.type(R.id.et_code, code); v.type(R.id.et_password, password); v.type(R.id.et_verify, confirm)
    }

    /**
     * Waits for the countdown before reading the store; the !! fails the test if the server
     * recorded no code for account by then.
     */
    private fun sendCode(v: View, account: String): String {
        v.type(R.id.et_account, account)
        v.tap(R.id.tv_code)
        waitFor("countdown") { v.findViewById<TextView>(R.id.tv_code).text.endsWith(" s") }
        return server.store.lastCode(account)!!
    }

    @Test
    fun signUpWithCodeOpensMain() {
        val a = start()
        a.click(app.getString(R.string.sign_up_now))
        val v = screen(a, SignUpFragment::class.java)
        fill(v, "13800000011", sendCode(v, "13800000011"), "secret1")
        // Without this tick, verify brings up the privacy dialog instead, as
        // signUpAndLoginInputChecks shows.
        v.tap(R.id.cb_read)
        v.tap(R.id.btn_verify)
        waitFor("main started") { shadowOf(a).nextStartedActivity?.component?.className == MainActivity::class.java.name }
        val account = server.store.account("13800000011")!!
        assertEquals("secret1", account.password)
        assertEquals(account.uid, app.preferences.user!!.uid)
        assertEquals("13800000011", app.preferences.getUsername())
    }

    @Test
    fun resetPasswordReturnsToLogin() {
        // Registered first, so the reset has an existing password to change from secret1 to
        // secret2.
        register("13800000012", "secret1")
        val a = start()
        a.click(app.getString(R.string.forgotten_password))
        val v = screen(a, SignUpFragment::class.java)
        fill(v, "13800000012", sendCode(v, "13800000012"), "secret2")
        v.tap(R.id.btn_verify)
        // The success toast and the login text must appear together, showing the reset ended back
        // on the login form.
        waitFor("login again") { toast() == app.getString(R.string.password_completed_success) && find(a.window.decorView, app.getString(R.string.login)) != null }
        assertEquals("secret2", server.store.account("13800000012")!!.password)
    }

    @Test
    fun signUpAndLoginInputChecks() {
        val a = start()
        val login = screen(a, LoginFragment::class.java)
        // A five-digit account, then an empty password, each rejected with its own tip.
        login.type(R.id.et_account, "12345"); login.type(R.id.et_password, "secret1"); login.tap(R.id.btn_login)
        tipShown(R.string.login_account_hint)
        login.type(R.id.et_account, "13800000013"); login.type(R.id.et_password, ""); login.tap(R.id.btn_login)
        tipShown(R.string.password_hint)
        a.click(app.getString(R.string.sign_up_now))
        val v = screen(a, SignUpFragment::class.java)
        // Ten digits must be refused before any request: the server stores no code for it.
        v.type(R.id.et_account, "1380000001"); v.tap(R.id.tv_code)
        tipShown(R.string.login_account_hint)
        assertNull(server.store.lastCode("1380000001"))
        // The tap stops at the unticked agreement before the made-up code matters, and agreeing
        // ticks cb_read.
        fill(v, "13800000013", "123456", "secret1")
        v.tap(R.id.btn_verify)
        tipShown(R.string.privacy_title)
        dialogClick(app.getString(R.string.agree))
        assertTrue(v.findViewById<android.widget.CheckBox>(R.id.cb_read).isChecked)
        // Each case breaks one field: a three-digit code, a five-character password, a
        // confirmation that differs; each must give its own tip.
        for ((mistake, tip) in listOf(listOf("123", "secret1", "secret1") to R.string.verification_code_hint,
                listOf("123456", "12345", "12345") to R.string.password_hint, listOf("123456", "secret1", "secret2") to R.string.verify_password_tips)) {
            fill(v, "13800000013", mistake[0], mistake[1], mistake[2])
            v.tap(R.id.btn_verify)
            tipShown(tip)
        }
        // cb_examine switches the password field to plain visible text, and a second tap masks it
        // again.
        v.tap(R.id.cb_examine)
        assertFalse(v.findViewById<EditText>(R.id.et_password).transformationMethod is PasswordTransformationMethod)
        assertEquals(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, v.findViewById<EditText>(R.id.et_password).inputType)
        v.tap(R.id.cb_examine)
        assertTrue(v.findViewById<EditText>(R.id.et_password).transformationMethod is PasswordTransformationMethod)
        // None of the rejected attempts may have created the account on the server.
        assertNull(server.store.account("13800000013"))
    }

    @Test
    fun failuresAreShownToTheUser() {
        register("13800000014", "secret1")
        val a = start()
        val login = screen(a, LoginFragment::class.java)
        login.type(R.id.et_account, "13800000014"); login.type(R.id.et_password, "secret9"); login.tap(R.id.btn_login)
        // The server's own error text must reach the user unchanged.
        waitFor("server's message") { "wrong password" in dialogTexts() }
        serverDown()
        login.tap(R.id.btn_login)
        // network_failed comes from the commons module's resources, not the app's.
        waitFor("network failure") { app.getString(com.dalnevik.commons.R.string.network_failed) in dialogTexts() }
        a.click(app.getString(R.string.sign_up_now))
        val v = screen(a, SignUpFragment::class.java)
        // Points the app's server setting at a path that does not exist, so the code request must
        // end in network_empty; the setting is restored afterwards.
        System.setProperty("amos.server", server.url + "gone/")
        v.type(R.id.et_account, "13800000015"); v.tap(R.id.tv_code)
        waitFor("not found") { app.getString(com.dalnevik.commons.R.string.network_empty) in dialogTexts() }
        // After the failure the code control must be clickable again, and the last line retries
        // against the restored address.
        assertTrue(v.findViewById<View>(R.id.tv_code).isClickable)
        System.setProperty("amos.server", server.url)
        sendCode(v, "13800000015")
    }
}
