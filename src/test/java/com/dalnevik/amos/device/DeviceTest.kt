package com.dalnevik.amos.device

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.dalnevik.amos.AppTest
import com.dalnevik.amos.R
import com.dalnevik.amos.ui.activity.DeviceActivity
import org.robolectric.shadows.ShadowDialog

/** Base of the device tests: names in lists, opening a device from Home, taps by text. */
abstract class DeviceTest : AppTest() {
    fun names(root: View, id: Int = R.id.tv_name): List<String> {
        idle()
        return views(root).filter { it.id == id && it.isShown }.map { (it as TextView).text.toString() }
    }

    /** Opens a device from the Home list as the user does: a tap on its row. */
    fun openDevice(main: Activity, name: String): DeviceActivity {
        tap(main.window.decorView, name)
        return next(main, DeviceActivity::class.java)
    }

    /** Taps what shows [text] (the nearest clickable view around it). */
    fun tap(root: View, text: String) {
        waitFor("\"$text\" shown") { idle(); find(root, text) != null }
        var v = find(root, text)!!
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.performClick()
        idle()
    }

    fun dialog(): View = ShadowDialog.getLatestDialog().window!!.decorView

    /** The topmost view with [id] on screen (hidden fragments keep theirs). */
    fun <V : View> shown(root: View, id: Int): V = views(root).last { it.id == id && it.isShown } as V
}
