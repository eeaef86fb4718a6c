/*
 * Checks the rules behind the other jobs apart from their full flows: paging, ordering and unread
 * counting in the local push store, the checks that stop the feedback and staff forms before any
 * request, and how PdfActivity ends when the product PDF cannot be fetched or is not a PDF. Form
 * tests first match the dialog text, then wait briefly and check that the server store holds
 * nothing from the attempt.
 */
package com.dalnevik.amos.other

import android.view.View
import android.widget.EditText
import com.dalnevik.amos.R
import com.dalnevik.amos.bean.jpush.Jpush
import com.dalnevik.amos.db.manager.JpushManager
import com.dalnevik.amos.request.ServiceApi
import com.dalnevik.amos.ui.activity.PdfActivity
import com.dalnevik.amos.ui.fragment.other.AboutFragment
import com.dalnevik.amos.ui.fragment.other.HelpFeedbackFragment
import com.dalnevik.amos.ui.fragment.user.staff.AddStaffFragment
import com.dalnevik.commons.dialog.LoadingDialog
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

class OtherRulesTest : OtherTest() {
    @Test
    fun pushStorePagesNewestFirstAndCountsUnread() {
        val store = JpushManager.getInstance()
        (1..25).forEach { store.insertJpush(Jpush(null, "m$it", 1000L * it, false)) }
        // Page 1 holds the twenty newest, m25 down to m6; page 2 holds the remaining five.
        assertEquals((25 downTo 6).map { "m$it" }, store.getJpushsPage(1).map { it.jpushData })
        assertEquals((5 downTo 1).map { "m$it" }, store.getJpushsPage(2).map { it.jpushData })
        assertEquals(25, store.unReadMsgCount)
        // After marking all read, one new insert makes the unread count 1, not 26.
        store.markAllMsgAsRead()
        store.insertJpush(Jpush(null, "m26", 26000L, false))
        assertEquals(1, store.unReadMsgCount)
        // Index 1 of page 1 is m25, since m26 is now newest; m24 moves up behind m26.
        store.deleteJpush(store.getJpushsPage(1)[1])
        assertEquals(listOf("m26", "m24"), store.getJpushsPage(1).take(2).map { it.jpushData })
        store.clean()
        // The sum is 0 only if clean empties both the messages and the unread count.
        assertEquals(0, store.getJpushsPage(1).size + store.unReadMsgCount)
    }

    @Test
    fun feedbackNeedsContentImageAndContact() {
        signIn("13800000040")
        val screen = open(HelpFeedbackFragment::class.java).get()
        // Each submit must be refused with the given tip; dismissing the dialog keeps the next
        // check from matching an old one.
        fun submit(tip: Int) {
            screen.findViewById<View>(R.id.btn_submit).performClick()
            assertTrue(app.getString(tip) in dialogTexts())
            ShadowDialog.getLatestDialog().dismiss()
        }
        // The checks run in order: content first, then an image, then contact.
        submit(R.string.questions_comments_hint)
        screen.findViewById<EditText>(R.id.et_questions_comments).setText("No light")
        submit(R.string.feedback_image_tips)
        pick(screen, 1)
        submit(R.string.contact_hint)
        // A short wait, so any request that had been sent would have reached the store before it
        // is checked.
        Thread.sleep(300); idle()
        assertTrue(server.store.feedbacks.none { it.content == "No light" })
    }

    @Test
    fun staffAccountMustFitTheChosenType() {
        signIn("13800000041")
        val screen = open(AddStaffFragment::class.java).get()
        // Ten digits fail the phone check of the default account type.
        screen.findViewById<EditText>(R.id.et_account).setText("2800000042")
        screen.findViewById<View>(R.id.btn_submit).performClick()
        assertTrue(app.getString(R.string.staff_phone_hint) in dialogTexts())
        // With email chosen, a valid-looking phone number now fails the email check.
        screen.findViewById<View>(R.id.rb_email).performClick()
        screen.findViewById<EditText>(R.id.et_account).setText("13800000042")
        screen.findViewById<View>(R.id.btn_submit).performClick()
        assertTrue(app.getString(R.string.staff_email_hint) in dialogTexts())
        Thread.sleep(300); idle()
        assertEquals(null, server.store.account("2800000042") ?: server.store.account("13800000042"))
    }

    @Test
    @Config(shadows = [ShadowPdfProcessor::class])
    fun productPdfUnreachableOrMissingEndsLoadingWithFailure() {
        signIn("13800000043")
        for (missing in listOf(false, true)) { // no server; a server that answers 404, whose page is no PDF file
            if (missing) System.setProperty("amos.server", server.url + "missing/") else serverDown()
            val about = open(AboutFragment::class.java).get()
            about.findViewById<View>(R.id.tv_product).performClick()
            Robolectric.buildActivity(PdfActivity::class.java, shadowOf(about).nextStartedActivity).setup()
            waitFor("failure shown") { app.getString(R.string.failed) in dialogTexts() }
            // The loading dialog must be closed on failure, not left showing.
            assertFalse(ShadowDialog.getShownDialogs().last { it is LoadingDialog }.isShowing)
            // No file named after the product URL's last segment is left in filesDir after a
            // failed fetch.
            assertFalse(File(app.filesDir, ServiceApi.product.substringAfterLast('/')).exists())
        }
    }
}
