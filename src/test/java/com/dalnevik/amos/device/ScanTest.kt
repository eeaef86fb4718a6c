/*
 * Exercises the QrCodeActivity paths that bind a device or an oil bottle: a code read from an
 * album picture, a code fed to the camera view, and a scan abroad that sends the phone's location
 * and address. qr() renders each code to a bitmap. The bitmap is either written to a file and
 * returned as the pick result, or passed directly to the RemoteView's scan. Outcomes are checked
 * in the server's store. The abroad cases deny the permissions granted before each test and then
 * grant them through the activity's own request.
 */
package com.dalnevik.amos.device

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.view.View
import android.widget.FrameLayout
import com.dalnevik.amos.R
import com.dalnevik.amos.ui.activity.DeviceActivity
import com.dalnevik.amos.ui.activity.MainActivity
import com.dalnevik.amos.ui.activity.QrCodeActivity
import com.huawei.hms.hmsscankit.RemoteView
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@Config(qualifiers = "w400dp-h1600dp", shadows = [RealMediaBitmap::class])
class ScanTest : DeviceTest() {
    @Before
    fun grant() = shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    @Test
    fun addDeviceFromAlbumPhoto() {
        country()
        val u = signIn("13900000701")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.iv_scan).performClick()
        val qr = next(main, QrCodeActivity::class.java)
        // Taps Album and writes the code as a PNG into the cache dir. It then answers the started
        // pick activity with RESULT_OK and the file's Uri, which RealMediaBitmap decodes back to
        // that picture.
        fun album(text: String) {
            qr.click(qr.getString(R.string.album))
            val f = File(app.cacheDir, "qr.png").apply { outputStream().use { qr(text).compress(Bitmap.CompressFormat.PNG, 100, it) } }
            shadowOf(qr).receiveResult(shadowOf(qr).nextStartedActivity, Activity.RESULT_OK, Intent().setData(Uri.fromFile(f)))
        }
        // An unknown serial only shows a tip. The second pick with a real serial binds it to the
        // user, opens its details and finishes the scanner.
        album("X9999999")
        waitFor("unknown device tip") { dialogTexts().contains(qr.getString(R.string.device_does_not_exist)) }
        album("W2000001")
        val details = next(qr, DeviceActivity::class.java)
        assertEquals(u.uid, server.store.device("W2000001")!!.owner)
        assertTrue(qr.isFinishing)
        waitFor("details") { find(details.window.decorView, "Wall diffuser Wi-Fi 0001") != null }
        // After the bind the Home list holds just the new device.
        waitFor("home refreshed") { names(main.window.decorView) == listOf("Wall diffuser Wi-Fi 0001") }
    }

    @Test
    fun bindOilBottleByScan() {
        country()
        val u = signIn("13900000702")
        bind(u, "G4000001")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val details = openDevice(main, "Hall diffuser 4G 0001")
        details.click(details.getString(R.string.change_oil))
        val qr = next(details, QrCodeActivity::class.java)
        // The camera view is the first child of remote_frame.
        val camera = qr.findViewById<FrameLayout>(R.id.remote_frame).getChildAt(0) as RemoteView
        qr.click(qr.getString(R.string.light))
        assertTrue(camera.lightStatus)
        assertTrue(camera.scan(qr("OB10001")))
        waitFor("bound") { qr.isFinishing }
        assertEquals(qr.getString(R.string.success), toast())
        val d = server.store.device("G4000001")!!
        assertEquals("OB10001", d.bottle!!.bid)
        // Binding the bottle records its id on the device and sets the liquid level to 100.
        assertEquals(100, d.liquidLevel)
    }

    /**
     * instrumentedPackages lets Robolectric apply shadows to classes in that Play services
     * package.
     */
    @Test
    @Config(shadows = [PlayServicesShadow::class, BerlinGeocoderShadow::class], instrumentedPackages = ["com.google.android.gms.common"])
    fun scanAbroadSendsThePhoneLocation() = scanAbroad(2, "13900000703", "W2000002", "Germany Unter den Linden 1 Berlin")

    @Test
    @Config(shadows = [PlayServicesShadow::class, BerlinGeocoderShadow::class], instrumentedPackages = ["com.google.android.gms.common"])
    fun oneLineAddressIsSentAsItIs() = scanAbroad(1, "13900000704", "W2000003", "Unter den Linden 1 Berlin")

    private fun scanAbroad(lines: Int, account: String, sn: String, address: String) {
        BerlinGeocoderShadow.lines = lines
        country("Europe/Berlin")
        val u = signIn(account)
        // Denies the permissions before the activity is built, so it has to request them itself.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val qr = Robolectric.buildActivity(QrCodeActivity::class.java).setup().get()
        // The last known GPS fix is set before the permission result arrives, so the location read
        // after the grant is 52.5170, 13.3889.
        shadowOf(qr.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 52.5170; longitude = 13.3889 })
        // Takes the request the activity made, grants those permissions and answers with an
        // all-zero result array. Zero is PackageManager.PERMISSION_GRANTED for every entry.
        val ask = shadowOf(qr).lastRequestedPermission
        shadowOf(app).grantPermissions(*ask.requestedPermissions)
        qr.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, IntArray(ask.requestedPermissions.size))
        waitFor("place shown") { qr.textOf(R.id.tv_other) == "Berlin" }
        (qr.findViewById<FrameLayout>(R.id.remote_frame).getChildAt(0) as RemoteView).scan(qr(sn))
        waitFor("bound") { qr.isFinishing }
        val d = server.store.device(sn)!!
        // The server stores the bound owner, the exact coordinates and the address formed from the
        // geocoder lines.
        assertEquals(listOf(u.uid, 52.5170, 13.3889, address), listOf(d.owner, d.latitude, d.longitude, d.address))
    }
}
