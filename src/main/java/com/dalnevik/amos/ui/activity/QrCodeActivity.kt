/*
 * Runs a code scanner that reads codes from the live camera inside a centred square, or from a
 * picked gallery image, and turns the first decoded value into one of three network requests. init
 * builds the RemoteView at once, but it is attached to the layout only in onPermission, which also
 * starts a location fix. The lifecycle overrides pass each callback on to that same RemoteView.
 * queryBySn picks the request from the nid extra and a "share:" prefix, and onParseSuccess matches
 * each reply by its request's HASH_CODE, then opens the device page, shows a toast or shows a
 * failure tip.
 */
package com.dalnevik.amos.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Vibrator
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.vallato.framework.utils.DensityUtils
import com.vallato.framework.utils.IntentUtils
import com.huawei.hms.hmsscankit.OnResultCallback
import com.huawei.hms.hmsscankit.RemoteView
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsScan
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions
import com.dalnevik.amos.R
import com.dalnevik.amos.bean.device.DeviceVo
import com.dalnevik.amos.databinding.ActivityQrCodeBinding
import com.dalnevik.amos.event.device.HomeRefreshEvent
import com.dalnevik.amos.request.auth.AuthCodeReq
import com.dalnevik.amos.request.device.QueryBySnReq
import com.dalnevik.amos.request.device.oil.BottleBindReq
import com.dalnevik.amos.utils.Utils
import com.dalnevik.commons.location.LocationUtils
import com.dalnevik.commons.location.LocationVo
import com.dalnevik.commons.location.OnLocationListener
import com.dalnevik.commons.permission.ApplyPermission
import com.dalnevik.commons.ui.BaseNewRequestActivity
import com.dalnevik.commons.utils.CommonsUtils

import java.io.IOException

import org.greenrobot.eventbus.EventBus

/**
 * 扫描二维码（华为扫码服务）
 */
class QrCodeActivity : BaseNewRequestActivity<ActivityQrCodeBinding>(), ApplyPermission.OnPermissionListener,
    View.OnClickListener, OnLocationListener {

    /**
     * The nid overload adds the "NID" extra that switches the screen into bottle binding; the
     * plain overload leaves it out, so init reads the default 0.
     */
    companion object {
        fun startActivity(context: Context) {
            val intent = Intent(context, QrCodeActivity::class.java)
            IntentUtils.startActivityLeft(context, intent)
        }

        /** :param nid *  绑定油瓶的时候的扫码页面 */
        fun startActivity(context: Context, nid: Long) {
            val intent = Intent(context, QrCodeActivity::class.java)
            intent.putExtra("NID", nid)
            IntentUtils.startActivityLeft(context, intent)
        }
    }

    /**
     * Screen size in pixels, filled and used only by addRemoteView to centre the scan frame.
     */
    private var height = 0
    private var width = 0
    /**
     * Bottle id from the "NID" extra; any value above 0 makes queryBySn send a BottleBindReq
     * instead of a serial lookup.
     */
    private var nid: Long = 0
    /**
     * Request code for the gallery picker, matched again in onActivityResult.
     */
    private val REQUEST_CODE_PHOTO: Int = 4371
    private var vibrator: Vibrator? = null
    private var remoteView: RemoteView? = null
    /**
     * Main-looper handler that resumes continuous scanning after the pause in onResultCallback.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * applyPermission asks for scan and GPS access and calls back onPermission; storagePermission
     * gets its storage request and listener in album.
     */
    private lateinit var applyPermission: ApplyPermission
    private lateinit var storagePermission: ApplyPermission

    override fun getLayoutId(): Int {
        return R.layout.activity_qr_code
    }

    override fun init() {
        // remoteView is created here, before any permission is granted, because every lifecycle
        // override dereferences it with !!; it only becomes visible in onPermission.
        addRemoteView(savedInstanceState)
        // Registers this activity for location updates; the fix itself is requested later, in
        // onPermission.
        LocationUtils.get().init(this).listener(this)
        permission()
        nid = intent.getLongExtra("NID", 0)
        mBind!!.click = this
        mBind!!.titleView.setPadding(0, DensityUtils.getStatusBarHeight(this), 0, 0)
    }

    private fun permission() {
        applyPermission = ApplyPermission.get().init(this).scan().gps(true).must().listener(this)
        storagePermission = ApplyPermission.get().init(this).must()
        Utils.permission(this, applyPermission, 0)
    }

    /**
     * Vibrates for 500 ms on every callback, even when nothing usable was read; only a first
     * result with a non-empty originalValue is sent on, and it sends its showResult. Scanning then
     * pauses for 4000 ms, so a code held in view is not sent again during that time.
     */
    private val onResultCallback = OnResultCallback { scans ->
        if (vibrator == null) {
            // The Vibrator is fetched once and reused on later scans.
            vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
        }
        vibrator!!.vibrate(500)
        if (scans != null && scans.isNotEmpty() && scans[0] != null && !TextUtils.isEmpty(scans[0].originalValue)) {
            queryBySn(scans[0].showResult)
            // 暂停连续扫码，4秒后恢复
            remoteView!!.pauseContinuouslyScan()
            mHandler.postDelayed(Runnable {
                remoteView!!.resumeContinuouslyScan()
            }, 4000)
        }
    }

    private fun addRemoteView(savedInstanceState: Bundle?) {
        width = DensityUtils.getWidth(this)
        height = DensityUtils.getHeight(this)
        // Example: at 1080 px wide, 1080 / 1.3 = 830.7, truncated to 830; left = 540 - 415 = 125
        // and right = 955, with top and bottom 415 px either side of the vertical centre.
        val scanFrameSize = (width / 1.3).toInt()
        val rect = Rect()
        rect.left = width / 2 - scanFrameSize / 2
        rect.right = width / 2 + scanFrameSize / 2
        rect.top = height / 2 - scanFrameSize / 2
        rect.bottom = height / 2 + scanFrameSize / 2
        remoteView =
            RemoteView.Builder().setContext(this).setBoundingBox(rect)
                .setFormat(HmsScan.ALL_SCAN_TYPE).build()
        remoteView!!.setOnResultCallback(onResultCallback)
        // Forwards the saved state so the scanner view starts its own lifecycle before the later
        // onStart and onResume calls.
        remoteView!!.onCreate(savedInstanceState)
    }

    /**
     * Runs once scan and GPS access are granted; only then is the camera view added to remoteFrame
     * and a location fix requested.
     */
    override fun onPermission() {
        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        mBind!!.remoteFrame.addView(remoteView, params)
        LocationUtils.get().location()
    }

    override fun onResume() {
        super.onResume()
        remoteView!!.onResume()
    }

    override fun onStart() {
        super.onStart()
        remoteView!!.onStart()
    }

    override fun onPause() {
        super.onPause()
        remoteView!!.onPause()
    }

    override fun onStop() {
        super.onStop()
        remoteView!!.onStop()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            REQUEST_CODE_PHOTO -> {
                try {
                    // Decodes the picked image in photo mode and applies the same first-result
                    // check as the live scan; an IOException while loading the bitmap is only
                    // printed, and the screen stays as it is.
                    val bitmap = MediaStore.Images.Media.getBitmap(this.contentResolver, data!!.data)
                    val hmsScans: Array<HmsScan>? = ScanUtil.decodeWithBitmap(
                        this, bitmap,
                        HmsScanAnalyzerOptions.Creator().setPhotoMode(true).create()
                    )
                    if (hmsScans != null && hmsScans.isNotEmpty() && hmsScans[0] != null && !TextUtils.isEmpty(
                            hmsScans[0].originalValue
                        )
                    ) {
                        queryBySn(hmsScans[0].showResult)
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            else -> {
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> {
                finishRight()
            }
            R.id.light -> {
                // Toggles the flashlight through the scanner view.
                remoteView!!.switchLight()
            }
            R.id.album -> {
                album()
            }
        }
    }

    /** :album *  打开相册 */
    private fun album() {
        // The shared storagePermission gets a new listener on each tap, which opens the image
        // picker once storage access is granted.
        storagePermission.cancel().storage().listener(object : ApplyPermission.OnPermissionListener {
            override fun onPermission() {
                val intent =
                    Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
                this@QrCodeActivity.startActivityForResult(intent, REQUEST_CODE_PHOTO)
            }
        })
        Utils.permission(this, storagePermission, 3)
    }

    /** :queryBySn *  根据SN码查询设备，或绑定设备 */
    private fun queryBySn(sn: String) {
        // Example: with nid 12, every value goes to BottleBindReq. With nid 0, "share:ABC" sends
        // AuthCodeReq with "ABC", because substring(6) drops the six-character prefix. "SN123"
        // goes to QueryBySnReq with whatever location LocationUtils holds at that moment.
        if (nid > 0) {
            //油瓶绑定设备
            BottleBindReq(this, this, this, nid, sn)
        } else {
            if (sn.startsWith("share:")) {  //扫码共享
                AuthCodeReq(this, this, this, sn.substring(6, sn.length))
            } else { //SN码查询绑定
                val location = LocationUtils.get().getLocation()
                QueryBySnReq(this, this, this, sn, location)
            }
        }
    }

    override fun onParseSuccess(id: Int, t: Any?, next: Boolean, callBackData: Any?) {
        super.onParseSuccess(id, t, next, callBackData)
        // t is cast to the result type of the request whose HASH_CODE matches id.
        when (id) {
            QueryBySnReq.HASH_CODE -> { //查询扫描绑定的SN码是否存在
                // A found device posts a HomeRefreshEvent for other subscribers, opens
                // DeviceActivity and closes this screen; null means the serial is unknown, and
                // scanning goes on.
                val data = t as DeviceVo?
                if (data != null) {
                    EventBus.getDefault().post(HomeRefreshEvent())
                    DeviceActivity.startActivity(this, data)
                    finishRight()
                } else {
                    CommonsUtils.showTips(this, R.string.device_does_not_exist)
                }
            }
            AuthCodeReq.HASH_CODE -> {
                // Both AuthCodeReq and BottleBindReq return a Boolean; true closes the screen,
                // false shows a tip and leaves the scanner open for another try.
                if (t as Boolean) {
                    showShortToast(R.string.success)
                    finishRight()
                } else {
                    CommonsUtils.showTips(this, R.string.failed)
                }
            }

            BottleBindReq.HASH_CODE -> {
                if (t as Boolean) {
                    showShortToast(R.string.success)
                    finishRight()
                } else {
                    CommonsUtils.showTips(this, R.string.failed)
                }
            }
        }
    }
    override fun onLocation(locationVo: LocationVo?) {
        // Shows the city, or the empty-placeholder string when the city is blank.
        mBind!!.tvOther.text = (if (TextUtils.isEmpty(locationVo!!.city)) getString(R.string.empty) else locationVo.city)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases location tracking first, then the scanner view.
        LocationUtils.get().destroy()
        remoteView!!.onDestroy()
    }

}
