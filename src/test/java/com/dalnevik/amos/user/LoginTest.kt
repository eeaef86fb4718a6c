/*
 * Registers an account on the test server, then logs in with it through the account screen's form.
 * The test passes once MainActivity is requested and the typed account is stored as the username.
 */
package com.dalnevik.amos.user

import com.dalnevik.amos.AppTest
import com.dalnevik.amos.R
import com.dalnevik.amos.ui.activity.AccountActivity
import com.dalnevik.amos.ui.activity.MainActivity
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class LoginTest : AppTest() {
    @Test
    fun logInOpensMain() {
        register("13800000003", "secret9")
        app.preferences.privacy = true
        val activity = Robolectric.buildActivity(AccountActivity::class.java).setup().get()
        waitFor("login screen") { find(activity.window.decorView, app.getString(R.string.login)) != null }
        activity.findViewById<EditText>(R.id.et_account).setText("13800000003")
        activity.findViewById<EditText>(R.id.et_password).setText("secret9")
        activity.findViewById<android.view.View>(R.id.btn_login).performClick()
        // The started activity is read from the shadow's queue of recorded start intents rather
        // than run, so this only proves that MainActivity was asked for.
        waitFor("main started") { shadowOf(activity).nextStartedActivity?.component?.className == MainActivity::class.java.name }
        assertEquals("13800000003", app.preferences.getUsername())
    }
}
