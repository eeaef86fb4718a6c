/*
 * Tests the app's start, push messages, staff management, feedback and the about screen, each
 * driving activities under Robolectric and checking both the views and either the test server's
 * store or the local push store. OtherTest supplies helpers shared with OtherRulesTest: startApp
 * runs AccountActivity until the country is resolved and returns the intent it started, pick makes
 * the gallery hand back n generated PNG files, and rows lists a RecyclerView's laid-out children
 * in display order. Tests that index rows rely on every row being laid out, which holds for the
 * short lists they build.
 */
package com.dalnevik.amos.other

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.JPushInterface
import com.dalnevik.amos.AppTest
import com.dalnevik.amos.R
import com.dalnevik.amos.db.manager.JpushManager
import com.dalnevik.amos.request.ServiceApi
import com.dalnevik.amos.ui.activity.AccountActivity
import com.dalnevik.amos.ui.activity.MainActivity
import com.dalnevik.amos.ui.activity.OtherFragmentActivity
import com.dalnevik.amos.ui.activity.PdfActivity
import com.dalnevik.amos.ui.fragment.other.AboutFragment
import com.dalnevik.amos.ui.fragment.other.HelpFeedbackFragment
import com.dalnevik.amos.ui.fragment.user.staff.StaffFragment
import com.dalnevik.commons.utils.CountryUtils
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Base of the other jobs' tests: the app's start with a stored user, picking images, list rows. */
abstract class OtherTest : AppTest() {
    /** The app's start with a stored user: AccountActivity finds the country and forwards to MainActivity. */
    fun startApp(): Intent {
        // The started intent is read only after the country is resolved as China.
        val account = Robolectric.buildActivity(AccountActivity::class.java).setup().get()
        waitFor("country found") { CountryUtils.get().isCn }
        return shadowOf(account).nextStartedActivity
    }

    /** Taps the add tile; the gallery opens, and the user's pick is handed to the callback the screen gave it. */
    fun pick(screen: OtherFragmentActivity, n: Int) {
        // With READ_MEDIA_IMAGES granted, the add tile opens the gallery instead of asking for
        // permission.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // One second on the main looper lets pending layout settle before the tile is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The add tile is the list's last child; tapping it must start
        // PictureSelectorSupporterActivity.
        screen.findViewById<RecyclerView>(R.id.recycler_view).let { it.getChildAt(it.childCount - 1) }.performClick()
        assertEquals(PictureSelectorSupporterActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        // Each pick is a real 40×30 PNG in the cache directory, photo1.png up to photoN.png,
        // wrapped as LocalMedia as the selector would.
        val picked = (1..n).map { i ->
            File(app.cacheDir, "photo$i.png").also { f -> f.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } }
        }.map { LocalMedia.generateLocalMedia(app, it.absolutePath) }
        // The screen registered this listener when it opened the gallery; calling it delivers the
        // picks as the gallery would once the user confirms.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(ArrayList(picked))
        idle()
    }

    /**
     * Only children currently laid out are returned; rows scrolled off screen are missing.
     */
    fun rows(list: RecyclerView): List<View> = (0 until list.childCount).map { list.getChildAt(it) }
}

class OtherJobsTest : OtherTest() {
    @Test
    fun storedUserOpensMainTabsAndBindsPush() {
        // The saved user makes the start forward to MainActivity without signing in.
        val user = register("13800000020")
        app.preferences.saveUser(user)
        val intent = startApp()
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        // No push registration id exists before MainActivity runs.
        assertEquals("", JPushInterface.getRegistrationID(app))
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // Opening MainActivity with a stored user leaves privacy accepted.
        assertTrue(app.preferences.privacy)
        // Binding happens in the background; the server account must end up with the same id JPush
        // reports.
        waitFor("push id bound") { server.store.account("13800000020")!!.registrationId.isNotEmpty() }
        assertEquals(JPushInterface.getRegistrationID(app), server.store.account("13800000020")!!.registrationId)
        main.findViewById<View>(R.id.radio_group).performClick(); idle()
        assertTrue(find(main.findViewById(R.id.frame_layout), app.getString(R.string.device_group)) != null)
        main.findViewById<View>(R.id.radio_me).performClick(); idle()
        // me_format is filled with the user's nickname and name.
        main.text(app.getString(R.string.me_format, user.nickname, user.name))
    }

    @Test
    fun pushMessagesListDotDeleteClear() {
        signIn("13800000021")
        app.privacy()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }
        // notices_view is the unread dot; with no messages it stays hidden.
        val dot = main.findViewById<View>(R.id.notices_view)
        assertFalse(dot.isShown)
        // Each push is a JPush custom message whose message field is JSON holding a nickname and
        // the text; the whole JSON is what the store keeps as jpushData.
        fun push(text: String) = assertTrue(JPushInterface.sendMessage(app, CustomMessage().apply {
            title = "Lobby"; message = "{\"nickname\":\"Lobby\",\"message\":\"$text\"}" })).also { idle() }
        push("Oil low")
        push("Fan fault")
        assertTrue(dot.isShown)
        main.findViewById<View>(R.id.iv_notices).performClick()
        val list = next(main)
        val rv = list.findViewById<RecyclerView>(R.id.recycler_view)
        waitFor("messages shown") { rv.childCount == 2 }
        // Newest first: "Fan fault" arrived after "Oil low".
        assertEquals(listOf("Fan fault", "Oil low"), rows(rv).map { it.findViewById<TextView>(R.id.tv_data).text.toString() })
        push("Door open")
        waitFor("new message on top") { rv.childCount == 3 }
        assertEquals("Door open", rows(rv)[0].findViewById<TextView>(R.id.tv_data).text.toString())
        // Opening the list marks messages read, including one that arrives while it is open.
        assertEquals(0, JpushManager.getInstance().unReadMsgCount)
        // Row 1 is "Fan fault", between the new "Door open" and "Oil low".
        rows(rv)[1].findViewById<View>(R.id.btn_delete).performClick(); idle()
        // Deletion reaches the local store; the text is cut out of the stored JSON between
        // "message":" and the next quote.
        assertEquals(listOf("Door open", "Oil low"), JpushManager.getInstance().getJpushsPage(1).map { it.jpushData.substringAfter("\"message\":\"").substringBefore('"') })
        assertEquals(2, rv.childCount)
        // other is the clear-all action, which asks for confirmation before deleting.
        list.findViewById<View>(R.id.other).performClick()
        assertTrue(app.getString(R.string.message_delete_tips) in dialogTexts())
        confirm()
        assertEquals(0, JpushManager.getInstance().getJpushsPage(1).size)
        list.text(app.getString(R.string.message_empty))
    }

    @Test
    fun staffAddListDelete() {
        val admin = signIn("13800000022")
        val screen = open(StaffFragment::class.java).get()
        // other opens the add form inside the same screen.
        screen.findViewById<View>(R.id.other).performClick(); idle()
        screen.findViewById<EditText>(R.id.et_account).setText("13800000023")
        screen.findViewById<View>(R.id.btn_submit).performClick()
        // Adding staff sets the staff account's adminUid on the server to the admin's uid.
        waitFor("staff added") { server.store.account("13800000023")?.adminUid == admin.uid }
        // Both the new row and the form's closing (et_account gone) are needed before the list is
        // read.
        waitFor("staff listed") { find(screen.window.decorView, "13800000023") != null && screen.findViewById<View>(R.id.et_account) == null }
        assertEquals(app.getString(R.string.success), toast())
        val rv = screen.findViewById<RecyclerView>(R.id.recycler_view)
        rows(rv)[0].findViewById<View>(R.id.btn_delete).performClick()
        assertTrue(app.getString(R.string.delete_staff_tips) in dialogTexts())
        confirm()
        // Removal resets adminUid to 0 on the server and drops the row, leaving the empty-state
        // text.
        waitFor("staff removed") { server.store.account("13800000023")!!.adminUid == 0L && find(screen.window.decorView, "13800000023") == null }
        screen.text(app.getString(R.string.staff_empty))
    }

    @Test
    fun feedbackWithTwoImages() {
        signIn("13800000024")
        val screen = open(HelpFeedbackFragment::class.java).get()
        screen.findViewById<EditText>(R.id.et_questions_comments).setText("Fan is noisy")
        screen.findViewById<EditText>(R.id.contact).setText("13800000024")
        pick(screen, 2)
        // The counter reads picked over allowed: two images of four.
        screen.text("2/4")
        screen.findViewById<View>(R.id.btn_submit).performClick()
        waitFor("feedback stored") { synchronized(server.store) { server.store.feedbacks.isNotEmpty() } }
        val fb = server.store.feedbacks.single()
        assertEquals("Fan is noisy" to "13800000024", fb.content to fb.contactInfo)
        // Both images were uploaded; the stored paths contain "/files/".
        assertEquals(2, fb.images.count { "/files/" in it })
        waitFor("screen closed") { screen.isFinishing }
        assertEquals(app.getString(R.string.success), toast())
    }

    /**
     * ShadowPdfProcessor lets PdfRenderer work under Robolectric, so PdfActivity can show the
     * downloaded product PDF.
     */
    @Test
    @Config(shadows = [ShadowPdfProcessor::class])
    fun aboutAgreementsAndProductPdf() {
        signIn("13800000025")
        startApp()
        val about = open(AboutFragment::class.java).get()
        about.findViewById<View>(R.id.privacy_policy).performClick()
        val web = next(about)
        // The web screen's title is the privacy_policy string without its first and last
        // characters.
        web.text(app.getString(R.string.privacy_policy).let { it.substring(1, it.length - 1) })
        assertEquals("http://policy.example/agreement/PrivacyPolicy2.html", shadowOf(web.findViewById<android.webkit.WebView>(R.id.web_view)).lastLoadedUrl)
        about.findViewById<View>(R.id.tv_product).performClick()
        val intent = shadowOf(about).nextStartedActivity
        // The product entry starts an activity whose URL extra is ServiceApi.product.
        assertEquals(ServiceApi.product, intent.getStringExtra("URL"))
        val pdf = Robolectric.buildActivity(PdfActivity::class.java, intent).setup().get()
        // A loading dialog is showing while the file is fetched.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        val pages = pdf.findViewById<RecyclerView>(R.id.recycler_view)
        waitFor("page shown") { pages.childCount == 1 }
        val page = (pages.getChildAt(0).findViewById<ImageView>(R.id.iv_pdf).drawable as android.graphics.drawable.BitmapDrawable).bitmap
        // The page bitmap keeps the page's proportions of 595 by 842; for example, a
        // 1190-pixel-wide page must be 1684 pixels tall.
        assertEquals((page.width / 595f * 842).toInt(), page.height)
        // Once the page is drawn, the loading dialog is gone.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        pdf.text(app.getString(R.string.product_introduction))
    }
}
