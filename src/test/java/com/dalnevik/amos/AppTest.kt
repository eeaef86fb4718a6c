package com.dalnevik.amos

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dalnevik.amos.app.AppApplication
import com.dalnevik.amos.bean.user.UserVo
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.time.Duration
import java.util.TimeZone
import org.junit.AfterClass
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.server.AmosServer

/**
 * Base of the job tests: one replacement server per test class, the app pointed at it through the
 * "amos.server" setting, the time zone of China (the app's home market), and the helpers that let a
 * test wait for the app's asynchronous requests.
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

    @Before
    fun pointAtServer() {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"))
        System.setProperty("amos.server", server.url)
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
}
