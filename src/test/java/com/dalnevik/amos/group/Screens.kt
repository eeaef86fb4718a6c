package com.dalnevik.amos.group

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import com.dalnevik.amos.AppTest
import org.junit.Before
import org.robolectric.Shadows.shadowOf

/** What the group/share/renewal tests share: the country resolved as AccountActivity does at start, taps on any window (dialogs, popups). */
abstract class Screens : AppTest() {
    @Before
    fun cn() = country()

    fun name(sn: String) = synchronized(server.store) { server.store.device(sn)!!.nickname }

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
}
