package com.dalnevik.amos

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import cn.jiguang.api.utils.JCollectionAuth
import com.dalnevik.amos.app.AppApplication
import com.dalnevik.amos.bean.user.UserVo
import com.dalnevik.amos.db.manager.DeviceManager
import com.dalnevik.amos.db.manager.JpushManager
import com.dalnevik.amos.request.basic.DomainReq
import com.dalnevik.amos.ui.activity.OtherFragmentActivity
import com.dalnevik.amos.utils.PhotoSelectUtils
import com.dalnevik.amos.weight.view.SwipeMenuView
import com.dalnevik.commons.location.LocationUtils
import com.dalnevik.commons.permission.ApplyPermission
import com.dalnevik.commons.permission.ApplyPermissionNew
import com.dalnevik.commons.popup.SelectPopupWindow
import com.dalnevik.commons.utils.CommonsUtils
import com.dalnevik.commons.utils.CountryUtils
import com.dalnevik.commons.utils.PhotosUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsBuildBitmapOption
import com.huawei.hms.ml.scan.HmsScan
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.utils.DoubleUtils
import com.vallato.framework.utils.ActivityManagerUtils
import java.io.Serializable
import java.net.HttpURLConnection
import java.net.ServerSocket
import java.net.URL
import java.net.URLEncoder
import java.time.Duration
import java.util.Stack
import java.util.TimeZone
import org.greenrobot.eventbus.EventBus
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.server.AmosServer

/**
 * Base of the job tests: one replacement server per test class, the app pointed at it through the
 * "amos.server" setting, the time zone of China (the app's home market), the app's static state as a new
 * process has it, and the helpers that let a test wait for the app's asynchronous requests.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    companion object {
        private var started: AmosServer? = null
        val server: AmosServer get() = started ?: AmosServer.start(0).also { started = it }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            started?.stop()
            started = null
        }
    }

    val app: AppApplication get() = RuntimeEnvironment.getApplication() as AppApplication

    /** Each test is a new app process: singletons, click times, consent and activity stack of earlier tests dropped. */
    @Before
    fun freshApp() {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"))
        System.setProperty("amos.server", server.url)
        (listOf(JpushManager::class, DeviceManager::class, CountryUtils::class, LocationUtils::class, SelectPopupWindow::class, ApplyPermission::class,
            ApplyPermissionNew::class, PhotosUtils::class, PhotoSelectUtils::class).map { it.java to "instance" } + listOf(EventBus::class.java to "defaultInstance",
            SelectorProviders::class.java to "selectorProviders", DoubleUtils::class.java to "lastClickTime", CommonsUtils::class.java to "lastClickTime",
            SwipeMenuView::class.java to "openView", JCollectionAuth::class.java to "auth")).forEach { (c, f) ->
            c.getDeclaredField(f).let { it.isAccessible = true; it.set(null, when (it.type) { java.lang.Long.TYPE -> 0L; java.lang.Boolean.TYPE -> false; else -> null }) }
        }
        ActivityManagerUtils.activityStacks = Stack()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Resolves the country as AccountActivity does at start, from the time zone [tz]. */
    fun country(tz: String = "Asia/Shanghai") {
        TimeZone.setDefault(TimeZone.getTimeZone(tz))
        CountryUtils.get().domain(DomainReq(), app.preferences)
        waitFor("country") { CountryUtils.get().getCountry() != "HK" }
    }

    /** Runs the main looper (and its delayed messages) until [done] holds, or fails after 10 s. */
    fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out: $what")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    /** Points the app at a port where no server listens, as when the network is down. */
    fun serverDown() = System.setProperty("amos.server", "http://127.0.0.1:${ServerSocket(0).use { it.localPort }}/")

    /** Posts a form to the server directly, as a second user or a fixture would. */
    fun post(path: String, vararg params: Pair<String, Any>, user: UserVo? = null): JsonObject {
        val c = URL(server.url + path).openConnection() as HttpURLConnection
        c.doOutput = true
        if (user != null) c.setRequestProperty("Cookie", "uid=${user.uid},token=${user.token}")
        c.outputStream.use { o -> o.write(params.joinToString("&") { it.first + "=" + URLEncoder.encode("${it.second}", "UTF-8").replace("+", "%20") }.toByteArray()) }
        return JsonParser.parseString(c.inputStream.reader().readText()).asJsonObject
    }

    /** Registers an account on the server with a verification code, as sign-up does. */
    fun register(account: String, password: String = "secret1"): UserVo {
        val platform = if ('@' in account) 1 else 0
        post("code.do", "platform" to platform, "areaCode" to "86", "accountStr" to account)
        val reply = post("signup.do", "platform" to platform, "areaCode" to "86", "accountStr" to account,
            "randomCode" to server.store.lastCode(account)!!, "password" to password, "region" to "CN")
        return Gson().fromJson(reply["data"], UserVo::class.java)
    }

    /** Binds the device [sn] to [user] on the server and returns its nid. */
    fun bind(user: UserVo, sn: String): Long = post("fragrance/queryBySn.do", "sn" to sn, user = user)["data"].asJsonObject["nid"].asLong

    /** Registers [account] and stores it as the signed-in user, as the login screen does. */
    fun signIn(account: String): UserVo {
        val user = register(account)
        app.preferences.privacy = true
        app.preferences.saveUser(user)
        app.setUser(user)
        return user
    }

    fun find(root: View, text: String): View? = views(root).firstOrNull { it is TextView && it.isShown && it.text.toString() == text }

    fun views(root: View): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()

    fun Activity.text(text: String): View = find(window.decorView, text) ?: throw AssertionError("no view shows \"$text\"")

    fun Activity.click(text: String) = text(text).performClick()

    fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    /** The texts of the latest dialog (the app shows its tips and failures in one). */
    fun dialogTexts(): List<String> = ShadowDialog.getLatestDialog()?.window?.decorView
        ?.let { d -> views(d).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() } } ?: emptyList()

    fun Activity.textOf(id: Int) = findViewById<TextView>(id).text.toString()

    fun View.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    fun View.tap(id: Int) = findViewById<View>(id).performClick()

    /** The view of the fragment [cls] once it is shown in [a]. */
    fun screen(a: FragmentActivity, cls: Class<*>): View {
        var v: View? = null
        waitFor(cls.simpleName) { v = a.supportFragmentManager.findFragmentByTag(cls.name)?.view?.takeIf { it.isShown }; v != null }
        return v!!
    }

    /** Opens the fragment [cls] in OtherFragmentActivity as the app does (with its "SERIALIZABLE" [extra]), once it shows. */
    fun open(cls: Class<out Fragment>, extra: Serializable? = null): ActivityController<OtherFragmentActivity> {
        if (extra == null) OtherFragmentActivity.startActivity(app, cls) else OtherFragmentActivity.startActivity(app, cls, extra)
        return Robolectric.buildActivity(OtherFragmentActivity::class.java, shadowOf(app).nextStartedActivity).setup().also { idle(); screen(it.get(), cls) }
    }

    /** Launches the activity [from] started last, from the intent the app built. */
    fun next(from: Activity): Activity {
        waitFor("activity started") { shadowOf(from).peekNextStartedActivity() != null }
        val intent: Intent = shadowOf(from).nextStartedActivity
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
    }

    fun <T : Activity> next(from: Activity, c: Class<T>): T = next(from).also { assertEquals(c.name, it.javaClass.name) } as T

    /** Types [text] into the input dialog shown last and confirms it. */
    fun input(text: String) {
        idle()
        ShadowDialog.getLatestDialog().run { findViewById<EditText>(R.id.et_value).setText(text); findViewById<View>(R.id.btn_ok).performClick() }
        idle()
    }

    /** Confirms the tips dialog shown last. */
    fun confirm() { ShadowDialog.getLatestDialog().findViewById<View>(com.vallato.framework.R.id.text_confirm).performClick(); idle() }

    fun qr(text: String): Bitmap = ScanUtil.buildBitmap(text, HmsScan.QRCODE_SCAN_TYPE, 300, 300, HmsBuildBitmapOption.Creator().create())
}
