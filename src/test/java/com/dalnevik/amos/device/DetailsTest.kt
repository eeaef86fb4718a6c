/*
 * Goes through the details screen of a device opened from the home list. The first test switches
 * the device and its fan, renames it, sets oil and level, changes the avatar, shows and copies the
 * SN, and deletes the device. The other tests try a renewal payment while the server cannot be
 * reached and show the map for a stored location. Each test resolves the country and signs in a
 * new account, and checks results both on screen and in the server's store.
 */
package com.dalnevik.amos.device

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.webkit.WebView
import com.dalnevik.amos.R
import com.dalnevik.amos.ui.activity.MainActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@Config(qualifiers = "w400dp-h1600dp")
class DetailsTest : DeviceTest() {
    @Test
    fun viewAndControlDevice() {
        country()
        // Granted ahead of the album pick below.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val u = signIn("13900001001")
        bind(u, "W2000004")
        val d = server.store.device("W2000004")!!
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor("home row") { find(main.window.decorView, "Wall diffuser Wi-Fi 0004") != null }
        // Set after home has loaded, so the details screen has to fetch it again for Cedar to
        // appear.
        synchronized(server.store) { d.oil = "Cedar" }
        val a = openDevice(main, "Wall diffuser Wi-Fi 0004")
        val root = a.window.decorView
        waitFor("details fetched") { a.textOf(R.id.tv_oil).contains("Cedar") }

        tap(root, a.getString(R.string.device_switch))
        waitFor("opened") { a.textOf(R.id.tv_status).contains(a.getString(R.string.open)) }
        tap(root, a.getString(R.string.fan_switch))
        // Turning the fan on keeps the device on (status 1), as the previous step left it.
        waitFor("fan on") { d.fanSpeed == 1 }
        assertEquals(1, d.status)

        a.findViewById<View>(R.id.other).performClick()
        // Each menu entry is tapped in the dialog that the title bar's button opens.
        tap(dialog(), a.getString(R.string.name_change))
        input("Lobby")
        waitFor("renamed") { find(root, "Lobby") != null }
        a.findViewById<View>(R.id.tv_oil).performClick()
        input("Lavender")
        waitFor("oil") { a.textOf(R.id.tv_oil).contains("Lavender") }
        a.findViewById<View>(R.id.tv_level).performClick()
        input("150")
        // Entering 150 ends with the server's level at 50, so the typed number is not stored as it
        // is.
        waitFor("level reset") { d.liquidLevel == 50 }
        assertEquals(listOf("Lobby", "Lavender"), listOf(d.nickname, d.oil))

        a.findViewById<View>(R.id.other).performClick()
        tap(dialog(), a.getString(R.string.image_modify))
        tap(shadowOf(app).latestPopupWindow.contentView, a.getString(R.string.album))
        val pick = shadowOf(a).nextStartedActivityForResult
        // A PNG of a QR bitmap is used as the picked image; receiveResult passes its file URI to
        // the screen's result handling.
        val f = File(app.cacheDir, "avatar.png").apply { outputStream().use { qr("avatar").compress(Bitmap.CompressFormat.PNG, 100, it) } }
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(f)))
        waitFor("avatar stored") { d.avatar.isNotEmpty() }

        a.findViewById<View>(R.id.other).performClick()
        tap(dialog(), a.getString(R.string.device_info))
        // The info dialog shows the SN as "SN:W2000004", while Copy puts the bare SN on the
        // clipboard.
        assertTrue(dialogTexts().contains("SN:W2000004"))
        tap(dialog(), a.getString(R.string.copy))
        assertEquals("W2000004", (app.getSystemService(ClipboardManager::class.java)).primaryClip!!.getItemAt(0).text)

        a.findViewById<View>(R.id.other).performClick()
        tap(dialog(), a.getString(R.string.delete_device))
        tap(dialog(), a.getString(R.string.confirm))
        // Deleting finishes the screen, sets the owner to 0 on the server and leaves the home list
        // empty.
        waitFor("removed") { a.isFinishing }
        assertEquals(0L, d.owner)
        waitFor("home refreshed") { names(main.window.decorView).isEmpty() }
    }

    @Test
    fun renewalPayBeforePaymentInfoDoesNothing() {
        country()
        bind(signIn("13900001002"), "G4000001")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val a = openDevice(main, "Hall diffuser 4G 0001")
        // The server is made unreachable before the renewal screen loads its payment info;
        // pressing pay must then create no order.
        serverDown()
        a.findViewById<View>(R.id.other).performClick()
        tap(dialog(), a.getString(R.string.service_renewal))
        tap(a.window.decorView, a.getString(R.string.pay_immediately))
        assertTrue(synchronized(server.store) { server.store.orders.isEmpty() })
    }

    @Test
    fun deviceLocationOnMap() {
        country()
        val u = signIn("13900003101")
        // Binding with lat, lng and addr gives the device a location and a shown address.
        post("fragrance/queryBySn.do", "sn" to "W2000001", "lat" to 31.2304, "lng" to 121.4737, "addr" to "Shanghai", user = u)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val a = openDevice(main, "Wall diffuser Wi-Fi 0001")
        // Tapping the shown address opens the map.
        tap(a.window.decorView, "Shanghai")
        // The map is loaded into a WebView as data, and the check looks for the coordinates
        // written in lat,lng order.
        waitFor("map") { views(a.window.decorView).any { it is WebView && shadowOf(it).lastLoadDataWithBaseURL?.data?.contains("31.2304,121.4737") == true } }
    }
}
