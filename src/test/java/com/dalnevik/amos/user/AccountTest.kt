/*
 * Drives AccountActivity under Robolectric through its starts: picking an area with the letter
 * index and then logging in, the privacy consent dialog on first start, and the direct forward of
 * a signed-in user to MainActivity. Results are read from the started intents, the fragment
 * manager and Robolectric's dialog shadows.
 */
package com.dalnevik.amos.user

import android.os.SystemClock
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalnevik.amos.AppTest
import com.dalnevik.amos.R
import com.dalnevik.amos.ui.activity.AccountActivity
import com.dalnevik.amos.ui.activity.MainActivity
import com.dalnevik.amos.ui.activity.WebActivity
import com.dalnevik.amos.ui.fragment.other.AreaFragment
import com.dalnevik.amos.ui.fragment.user.LoginFragment
import com.dalnevik.commons.view.AssortView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class AccountTest : AppTest() {
    @Test
    fun chooseAreaByIndexThenLogIn() {
        // The account is created through the API under area code 49 and region DE, so logging in
        // needs +49 chosen.
        post("code.do", "platform" to 0, "areaCode" to "49", "accountStr" to "13912345678")
        post("signup.do", "platform" to 0, "areaCode" to "49", "accountStr" to "13912345678",
            "randomCode" to server.store.lastCode("13912345678")!!, "password" to "secret1", "region" to "DE")
        // Privacy already accepted, so no consent dialog covers the login screen.
        app.preferences.privacy = true
        val a = Robolectric.buildActivity(AccountActivity::class.java).setup().get()
        val login = screen(a, LoginFragment::class.java)
        login.tap(R.id.tv_region)
        // Runs the pending transaction so AreaFragment can be found by tag at once.
        a.supportFragmentManager.executePendingTransactions() // the index touched while the list still loads
        (a.supportFragmentManager.findFragmentByTag(AreaFragment::class.java.name) as AreaFragment).onTouchAssortListener("G")
        val v = screen(a, AreaFragment::class.java)
        val list = v.findViewById<RecyclerView>(R.id.recycler_view)
        waitFor("areas") { (list.adapter?.itemCount ?: 0) > 40 && list.childCount > 0 }
        // The early touch left the list unscrolled: Germany is not yet laid out.
        assertNull(find(list, "Germany"))
        val index = v.findViewById<AssortView>(R.id.assort_view)
        // The index has 26 equal cells and G is index 6; 6.5 aims at its middle, e.g. with no
        // padding and a 260-pixel height, y = 65.
        val y = index.paddingTop + (index.height - index.paddingTop - index.paddingBottom) / 26f * 6.5f
        index.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5f, y, 0))
        assertEquals("G", v.findViewById<TextView>(R.id.text_assort).text.toString())
        waitFor("scrolled to G") { find(list, "Germany") != null }
        list.findContainingItemView(find(list, "Germany")!!)!!.performClick()
        // Choosing Germany returns to login with "+49 Germany" in the region field.
        waitFor("login again") { login.isShown && login.findViewById<TextView>(R.id.tv_region).text == "+49 Germany" }
        login.type(R.id.et_account, "13912345678"); login.type(R.id.et_password, "secret1"); login.tap(R.id.btn_login)
        waitFor("main started") { shadowOf(a).nextStartedActivity?.component?.className == MainActivity::class.java.name }
    }

    @Test
    fun privacyConsentAtFirstStart() {
        val a = Robolectric.buildActivity(AccountActivity::class.java).setup().get()
        waitFor("privacy dialog") { app.getString(R.string.privacy_title) in dialogTexts() }
        val content = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.privacy_content)
        val text = content.text as Spanned
        val policy = app.getString(R.string.privacy_policy)
        // The ClickableSpan over the policy name's first character opens the agreement.
        text.getSpans(text.indexOf(policy), text.indexOf(policy) + 1, ClickableSpan::class.java).single().onClick(content)
        val web = shadowOf(a).nextStartedActivity
        assertEquals(WebActivity::class.java.name, web.component!!.className)
        val page = Robolectric.buildActivity(WebActivity::class.java, web).setup().get()
        assertEquals(web.getStringExtra("URL"), shadowOf(page.findViewById<android.webkit.WebView>(R.id.web_view)).lastLoadedUrl)
        // The title passed to WebActivity is the policy string without its first and last
        // characters.
        assertEquals(policy.substring(1, policy.length - 1), web.getStringExtra("TITLE"))
        // Disagreeing opens a second dialog with privacy_context and saves nothing.
        dialogClick(app.getString(R.string.disagree))
        assertTrue(app.getString(R.string.privacy_context) in dialogTexts())
        assertFalse(app.preferences.privacy)
        // view_agreement returns to the consent dialog, where agree saves privacy and closes it.
        dialogClick(app.getString(R.string.view_agreement))
        dialogClick(app.getString(R.string.agree))
        assertTrue(app.preferences.privacy)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertTrue(screen(a, LoginFragment::class.java).isShown)
    }

    @Test
    fun signedInUserGoesStraightToMain() {
        signIn("13800000021")
        app.preferences.privacy = false
        val a = Robolectric.buildActivity(AccountActivity::class.java).setup().get()
        // A stored user is forwarded at once even with privacy false, and AccountActivity
        // finishes.
        assertEquals(MainActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        assertTrue(a.isFinishing)
        // After a second of main-looper time, neither a login fragment nor any dialog has
        // appeared.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertNull(a.supportFragmentManager.findFragmentByTag(LoginFragment::class.java.name))
        assertNull(ShadowDialog.getLatestDialog())
    }
}
