/*
 * Starts the app's launcher activity in Robolectric against the test server and writes what its
 * first screen shows to a start folder. Before the test, server starts AmosServer and sets
 * amos.server to its url; stop closes it after all tests. start builds the launcher activity, runs
 * the main looper for about three seconds, then draws every shown window onto one bitmap the size
 * of the activity's decor view and writes each visible view tree as indented text.
 */
package start

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.widget.Checkable
import android.widget.TextView
import java.io.File
import java.time.Duration
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.server.AmosServer

/**
 * The start (not a test): the replacement server (stubs/server) on this machine, the app's server
 * setting (`amos.server`) pointed at it, then the app as Android starts it, from the manifest: its
 * Application and the MAIN/LAUNCHER activity. The first screen is written as PNG and as text.
 * Run: `mvn -q test -Dtest=Start` (`-Damos.port=N` for a given port, else a free one).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
class Start {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // The launch intent is the MAIN/LAUNCHER entry from the manifest; its component names the
        // activity class built below.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(launch.component!!.className) as Class<android.app.Activity>
        println("App ${app.javaClass.name}, launcher ${type.name}, server ${System.getProperty("amos.server")}")
        val activity = Robolectric.buildActivity(type, Intent(launch)).setup().get()
        // Thirty rounds of 100 ms: idleFor advances the looper clock and runs due tasks, and the
        // real sleep leaves time for work on other threads to post back.
        repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(100) }
        val decor = activity.window.decorView
        // All shown root views, so dialogs and popups appear too, not only the activity's decor
        // view.
        val windows = WindowManagerGlobal.getInstance().windowViews.filter { it.isShown }
        // Sized to the decor view, so any part of a window outside it is clipped.
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val out = StringBuilder()
        for (w in windows) {
            val lp = w.layoutParams as WindowManager.LayoutParams
            // A window with FLAG_DIM_BEHIND darkens everything drawn before it by dimAmount; for
            // example, 0.6 gives alpha 153.
            if (lp.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) canvas.drawColor(Color.argb((lp.dimAmount * 255).toInt(), 0, 0, 0))
            // Positions the window by its gravity and x/y offsets within the decor bounds; for
            // example, a 200-px-wide CENTER window in a 360-px decor starts at left 80.
            val at = Rect().also { Gravity.apply(lp.gravity, w.width, w.height, Rect(0, 0, decor.width, decor.height), lp.x, lp.y, it) }
            canvas.save(); canvas.translate(at.left.toFloat(), at.top.toFloat()); w.draw(canvas); canvas.restore()
            dump(w, 0, out)
        }
        // The folder start is created beside the folder holding devices.json on the test
        // classpath.
        val dir = File(File(javaClass.getResource("/devices.json")!!.toURI()).parentFile.parentFile, "start").apply { mkdirs() }
        val png = File(dir, "screen.png").apply { outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        val text = File(dir, "screen.txt").apply { writeText(out.toString()) }
        println("Screen of ${activity.javaClass.name}: ${png.absolutePath}\n${text.readText()}Text: ${text.absolutePath}")
    }

    private fun dump(v: View, depth: Int, out: StringBuilder) {
        // Views that are invisible or gone are left out with all their children.
        if (v.visibility != View.VISIBLE) return
        out.append("  ".repeat(depth)).append(v.javaClass.simpleName)
        // Only positive ids are looked up; runCatching skips ids that have no resource name.
        if (v.id > 0) runCatching { out.append(" #").append(v.resources.getResourceEntryName(v.id)) }
        if (v is TextView) {
            // Text wins over hint; the hint appears only for an empty field.
            if (!v.text.isNullOrEmpty()) out.append(" \"").append(v.text).append('"')
            else if (!v.hint.isNullOrEmpty()) out.append(" hint \"").append(v.hint).append('"')
        }
        if (v is Checkable && v.isChecked) out.append(" [checked]")
        if (!v.isEnabled) out.append(" [disabled]")
        out.append('\n')
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), depth + 1, out)
    }

    companion object {
        private lateinit var server: AmosServer

        @JvmStatic @BeforeClass
        fun server() {
            // Runs before any test, so the app sees the server's url when it starts; amos.port
            // picks the port, else 0 is passed.
            server = AmosServer.start(Integer.getInteger("amos.port", 0))
            System.setProperty("amos.server", server.url)
        }

        @JvmStatic @AfterClass
        fun stop() = server.stop()
    }
}
