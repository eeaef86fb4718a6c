package com.dalnevik.amos.device

import android.app.Activity
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.dalnevik.amos.AppTest
import com.dalnevik.amos.R
import com.dalnevik.amos.db.manager.DeviceManager
import com.dalnevik.amos.request.basic.DomainReq
import com.dalnevik.amos.ui.activity.DeviceActivity
import com.dalnevik.commons.location.LocationUtils
import com.dalnevik.commons.popup.SelectPopupWindow
import com.dalnevik.commons.utils.CountryUtils
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsBuildBitmapOption
import com.huawei.hms.ml.scan.HmsScan
import java.util.TimeZone
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** Base of the device tests: app singletons made afresh for this test's application, country from the time zone. */
abstract class DeviceTest : AppTest() {
    @Before
    fun freshSingletons() {
        for (c in listOf(DeviceManager::class.java, LocationUtils::class.java, CountryUtils::class.java, SelectPopupWindow::class.java, EventBus::class.java))
            c.getDeclaredField(if (c == EventBus::class.java) "defaultInstance" else "instance").apply { isAccessible = true }.set(null, null)
    }

    /** Resolves the country as AccountActivity does at start, from the time zone [tz]. */
    fun country(tz: String) {
        TimeZone.setDefault(TimeZone.getTimeZone(tz))
        CountryUtils.get().domain(DomainReq(), app.preferences)
        waitFor("country") { CountryUtils.get().getCountry() != "HK" }
    }

    /** Launches the activity the app started last from [from] and returns its controller. */
    fun <T : Activity> next(from: Activity, c: Class<T>): ActivityController<T> {
        waitFor("${c.simpleName} started") { shadowOf(from).peekNextStartedActivity() != null }
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(c.name, intent.component!!.className)
        return Robolectric.buildActivity(c, intent).setup()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun names(root: View, id: Int = R.id.tv_name): List<String> {
        idle()
        return views(root).filter { it.id == id && it.isShown }.map { (it as TextView).text.toString() }
    }

    /** Opens a device from the Home list as the user does: a tap on its row. */
    fun openDevice(main: Activity, name: String): DeviceActivity {
        tap(main.window.decorView, name)
        return next(main, DeviceActivity::class.java).get()
    }

    fun qr(text: String): Bitmap = ScanUtil.buildBitmap(text, HmsScan.QRCODE_SCAN_TYPE, 300, 300, HmsBuildBitmapOption.Creator().create())

    /** Taps what shows [text] (the nearest clickable view around it). */
    fun tap(root: View, text: String) {
        waitFor("\"$text\" shown") { idle(); find(root, text) != null }
        var v = find(root, text)!!
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.performClick()
        idle()
    }

    fun dialog(): View = ShadowDialog.getLatestDialog().window!!.decorView

    /** Types [value] into the input dialog shown last and confirms it. */
    fun input(value: String) {
        idle()
        dialog().findViewById<EditText>(R.id.et_value).setText(value)
        dialog().findViewById<View>(R.id.btn_ok).performClick()
    }

    /** The topmost view with [id] on screen (hidden fragments keep theirs). */
    fun <V : View> shown(root: View, id: Int): V = views(root).last { it.id == id && it.isShown } as V
}
