package com.dalnevik.amos.group

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import com.dalnevik.amos.AppTest
import com.dalnevik.amos.R
import com.dalnevik.amos.bean.user.UserVo
import com.dalnevik.amos.db.manager.DeviceManager
import com.dalnevik.amos.request.basic.DomainReq
import com.dalnevik.commons.location.LocationUtils
import com.dalnevik.commons.utils.CountryUtils
import org.greenrobot.eventbus.EventBus
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** What the group/share/renewal tests share: binding fixtures and taps on any window (dialogs, popups). */
abstract class Screens : AppTest() {
    /** App singletons made afresh for this test's application; the country resolved as AccountActivity does at start. */
    @Before
    fun freshApp() {
        for (c in listOf(DeviceManager::class.java, LocationUtils::class.java, CountryUtils::class.java, EventBus::class.java))
            c.getDeclaredField(if (c == EventBus::class.java) "defaultInstance" else "instance").apply { isAccessible = true }.set(null, null)
        CountryUtils.get().domain(DomainReq(), app.preferences)
        waitFor("country") { CountryUtils.get().isCn }
    }

    fun bind(user: UserVo, sn: String): Long = post("fragrance/queryBySn.do", "sn" to sn, user = user)["data"].asJsonObject["nid"].asLong

    fun name(sn: String) = synchronized(server.store) { server.store.device(sn)!!.nickname }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Whether a label (not a text field) in any window shows [text]. */
    fun shown(text: String) = WindowManagerGlobal.getInstance().windowViews.any { w -> views(w).any { it is TextView && it !is EditText && it.isShown && it.text.toString() == text } }

    fun tap(text: String) {
        (WindowManagerGlobal.getInstance().windowViews.reversed().firstNotNullOfOrNull { find(it, text) } ?: throw AssertionError("no view shows \"$text\"")).performClick()
        idle()
    }

    fun Activity.press(text: String) { click(text); idle() }

    fun View.hit() { performClick(); idle() }

    /** Back, and a second for the fragment animations. */
    fun back(a: Activity) { a.onBackPressed(); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }

    /** The list row (a child of a RecyclerView) that shows [text]. */
    fun row(a: Activity, text: String): View {
        var v: View = a.text(text)
        while ((v.parent as ViewGroup) !is RecyclerView) v = v.parent as View
        return v
    }

    fun input(text: String) {
        val d = ShadowDialog.getLatestDialog()
        d.findViewById<EditText>(R.id.et_value).setText(text)
        d.findViewById<View>(R.id.btn_ok).performClick()
        idle()
    }

    fun confirm() { ShadowDialog.getLatestDialog().findViewById<View>(com.vallato.framework.R.id.text_confirm).performClick(); idle() }

    fun launch(intent: Intent?): Activity = Robolectric.buildActivity(Class.forName(intent!!.component!!.className) as Class<Activity>, intent).setup().get()

    fun next(a: Activity) = launch(shadowOf(a).nextStartedActivity)

    fun Activity.textOf(id: Int) = findViewById<TextView>(id).text.toString()
}
