/*
 * Walks the settings screen through one signed-in session in a fixed order, since each step leaves
 * the state the next relies on: cache cleaning, the version check against the server's version
 * list, the account-cancel dialog, a switch to Chinese and back, then sign-out. Each language
 * switch recreates the activity, so the current instance is fetched again from the controller
 * after it. Sign-out is checked in the local user, the server's push registration and the
 * prefilled login screen.
 */
package com.dalnevik.amos.user

import android.view.View
import android.widget.TextView
import com.dalnevik.amos.AppTest
import com.dalnevik.amos.R
import com.dalnevik.amos.ui.activity.AccountActivity
import com.dalnevik.amos.ui.activity.MainActivity
import com.dalnevik.amos.ui.fragment.other.VersionUpdateFragment
import com.dalnevik.amos.ui.fragment.setting.LanguageSettingFragment
import com.dalnevik.amos.ui.fragment.setting.SettingFragment
import com.dalnevik.amos.ui.fragment.user.LoginFragment
import com.google.gson.JsonParser
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class SettingsTest : AppTest() {
    @Test
    fun settingsLanguageCacheVersionCancelSignOut() {
        val u = signIn("13800000034")
        // This stored username is what the login screen must show after sign-out.
        app.preferences.setUsername("13800000034")
        // Binds a push registration id first, so that sign-out can be seen clearing it on the
        // server.
        post("user/JGbind.do", "registrationID" to "rid-34", user = u)
        val c = open(SettingFragment::class.java)
        val a = c.get()
        val v = screen(a, SettingFragment::class.java)

        // A file in a subfolder shows that cleaning also empties nested folders.
        val junk = File(app.cacheDir, "old/junk.bin").apply { parentFile!!.mkdirs(); writeText("x") }
        v.tap(R.id.clean_cache)
        assertFalse(junk.exists())
        assertEquals(app.getString(R.string.success), toast())

        v.tap(R.id.version)
        waitFor("up to date") { app.getString(R.string.latest_version) in dialogTexts() }
        // Inserted at index 0 of the server's list, so the second tap must open the update screen
        // showing old_version.
        synchronized(server.store) { server.store.versions.add(0, JsonParser.parseString("""{"type":"android","versionNum":"1.0.10","url":""}""").asJsonObject) }
        v.tap(R.id.version)
        val update = screen(a, VersionUpdateFragment::class.java)
        assertTrue(find(update, app.getString(R.string.old_version)) != null)
        // Pops the update screen so settings is in front again for the next taps.
        a.supportFragmentManager.popBackStackImmediate()

        v.tap(R.id.cancel_account)
        // The "(10)" suffix and the disabled yes button are checked together: confirming is not
        // possible when the dialog opens.
        assertTrue(dialogTexts().contains(app.getString(R.string.cancel_account_tips) + "(10)"))
        assertFalse(ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_yes).isEnabled)
        dialogClick(app.getString(R.string.cancel))
        assertFalse(ShadowDialog.getLatestDialog().isShowing)

        v.tap(R.id.language_setting)
        screen(a, LanguageSettingFragment::class.java).tap(R.id.rb_chinese)
        assertEquals("zh", app.preferences.language)
        // After idle, c.get() must give a new instance running in the Chinese locale.
        idle()
        val b = c.get()
        assertTrue(b !== a)
        assertEquals("zh", b.resources.configuration.locales[0].language)
        b.onBackPressedDispatcher.onBackPressed()
        assertEquals("语言", screen(b, SettingFragment::class.java).findViewById<TextView>(R.id.language_setting).text.toString())
        // A fresh MainActivity shows the new locale also reaches other screens; it is torn down
        // before settings is used again.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        main.get().findViewById<View>(R.id.radio_me).performClick()
        waitFor("Me tab in Chinese") { find(main.get().window.decorView, "消息中心") != null }
        main.pause().stop().destroy()
        screen(b, SettingFragment::class.java).tap(R.id.language_setting)
        screen(b, LanguageSettingFragment::class.java).tap(R.id.rb_english)
        idle()
        val e = c.get()
        e.onBackPressedDispatcher.onBackPressed()
        assertEquals("Language", screen(e, SettingFragment::class.java).findViewById<TextView>(R.id.language_setting).text.toString())
        screen(e, SettingFragment::class.java).tap(R.id.sign_out)
        assertTrue(app.getString(R.string.logout_tips) in dialogTexts())
        confirm()
        // Sign-out must request AccountActivity; that same intent builds the login screen, whose
        // account field must hold the stored username.
        val login = shadowOf(e).nextStartedActivity
        assertEquals(AccountActivity::class.java.name, login.component!!.className)
        assertNull(app.preferences.user)
        // Awaited, unlike the local user cleared just before: the unbinding reaches the server
        // only later.
        waitFor("push id unbound") { server.store.account("13800000034")!!.registrationId.isEmpty() }
        val account = Robolectric.buildActivity(AccountActivity::class.java, login).setup().get()
        assertEquals("13800000034", screen(account, LoginFragment::class.java).findViewById<android.widget.EditText>(R.id.et_account).text.toString())
    }
}
