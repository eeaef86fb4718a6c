/*
 * Requests Android runtime permissions through PermissionX from one shared builder object. A
 * caller gets the object from get(), binds it to an activity or fragment with init, adds
 * permission groups and flags through the chained methods, sets a listener and then calls
 * permission(). permission() first checks GPS when gps() was set, then either asks for the whole
 * list in one batch or, in single mode, walks the list one entry at a time using the shared
 * position counter, which the result callback advances. The listener's onPermission() runs once
 * the requested permissions are granted, and the must flag decides whether tip dialogs appear on
 * denial.
 */
package com.dalnevik.commons.permission

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.vallato.framework.utils.AppUtils
import com.vallato.framework.weight.dialog.TipsDialog
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.callback.ExplainReasonCallback
import com.permissionx.guolindev.callback.ForwardToSettingsCallback
import com.permissionx.guolindev.callback.RequestCallback
import com.permissionx.guolindev.request.ExplainScope
import com.permissionx.guolindev.request.ForwardScope
import com.dalnevik.commons.R
import com.dalnevik.commons.utils.CommonsUtils

class ApplyPermissionNew : TipsDialog.OnTipsListener {
    companion object {
        private var instance: ApplyPermissionNew? = null
        /**
         * Lazily creates the one shared instance; every builder method returns this instance
         * rather than this.
         */
        fun get(): ApplyPermissionNew {
            if (instance == null) instance = ApplyPermissionNew()
            return instance!!
        }
    }

    private var activity: FragmentActivity? = null
    private var fragment: Fragment? = null
    private var resultLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Any result delivered to resultLauncher reruns the whole permission() flow, so GPS and grants
     * are checked again.
     */
    private val activityResultCallback = ActivityResultCallback<ActivityResult> { result -> permission() }
    private lateinit var context: Context
    private lateinit var permissions: MutableList<String>
    private var listener: OnPermissionListener? = null
    /**
     * must gates the tip dialogs in both denial callbacks; single selects one-by-one requests.
     */
    private var must = false
    private var single = false
    private var gps = false
    /**
     * Index of the entry being requested in single mode, shared by request(index) and
     * mRequestCallback.
     */
    private var position = 0
    private var isCn = true
    /**
     * Main-thread handler, so the next single request is posted after the PermissionX callback
     * returns instead of starting inside it.
     */
    private val mHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * Resets flags and the list but keeps any listener from earlier use. AndroidX requires
     * registerForActivityResult to run before the host reaches STARTED, so init belongs early in
     * the lifecycle, such as onCreate.
     */
    fun init(activity: FragmentActivity): ApplyPermissionNew {
        this.activity = activity
        this.context = activity
        fragment = null
        init()
        resultLauncher = activity.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(), activityResultCallback
        )
        // instance!! throws if get() was never called.
        return instance!!
    }

    fun init(fragment: Fragment): ApplyPermissionNew {
        activity = null
        this.fragment = fragment
        // requireContext() throws if the fragment is not attached yet.
        context = fragment.requireContext()
        init()
        resultLauncher = fragment.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(), activityResultCallback
        )
        return instance!!
    }

    /**
     * A fresh list stops permissions from an earlier chain carrying over; isCn and position are
     * left as they are.
     */
    private fun init() {
        must = false
        gps = false
        single = false
        permissions = ArrayList()
    }

    //是否必须明确申请权限提示
    fun must(): ApplyPermissionNew {
        must = true
        return instance!!
    }

    fun gps(): ApplyPermissionNew {
        gps = true
        return instance!!
    }

    fun single(): ApplyPermissionNew {
        single = true
        return instance!!
    }

    fun listener(listener: OnPermissionListener): ApplyPermissionNew {
        this.listener = listener
        return instance!!
    }

    fun storage(): ApplyPermissionNew {
        // On Android 13 and up with READ_EXTERNAL_STORAGE not yet granted, only READ_MEDIA_IMAGES
        // is added; in every other case both legacy storage permissions are added. context must
        // already be set by init.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!PermissionX.isGranted(context, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                permissions.add(Manifest.permission.READ_MEDIA_IMAGES)
                return instance!!
            }
        }
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        return instance!!
    }

    fun camera(): ApplyPermissionNew {
        permissions.add(Manifest.permission.CAMERA)
        return instance!!
    }

    fun location(): ApplyPermissionNew {
        permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION)
        permissions.add(Manifest.permission.ACCESS_FINE_LOCATION)
        return instance!!
    }

    fun bluetooth(): ApplyPermissionNew {
        // Below Android 12 nothing is added, so this group never blocks the listener there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissions.add(Manifest.permission.BLUETOOTH_SCAN)
            permissions.add(Manifest.permission.BLUETOOTH_CONNECT)
        }
        return instance!!
    }

    /**
     * Equal to chaining camera(), location(), storage() and bluetooth(); mixing it with them adds
     * duplicate entries, which the list keeps.
     */
    fun all(): ApplyPermissionNew {
        permissions.add(Manifest.permission.CAMERA)
        permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION)
        permissions.add(Manifest.permission.ACCESS_FINE_LOCATION)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
            && !PermissionX.isGranted(context, Manifest.permission.READ_EXTERNAL_STORAGE)
        ) {
            permissions.add(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissions.add(Manifest.permission.BLUETOOTH_SCAN)
            permissions.add(Manifest.permission.BLUETOOTH_CONNECT)
        }
        return instance!!
    }

    //判断GPS是否打开
    private fun isGpsOpen(): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    //判断权限是否已经授权
    fun isGranted(permission: String): Boolean {
        return PermissionX.isGranted(context, permission)
    }

    //单个申请
    private fun request(index: Int) {
        // Past the end every entry has been granted in turn; with [CAMERA, ACCESS_FINE_LOCATION],
        // index 2 reaches size 2 and the listener fires.
        if (index >= permissions.size) {
            listener?.onPermission()
            return
        }
        val granted = isGranted(permissions[index])
        if (granted) {
            // This moves on by position, not index, so position must match index. permission() starts
            // both at 0.
            request(++position)
        } else {
            val mediator =
                if (activity != null) PermissionX.init(activity!!) else if (fragment != null) PermissionX.init(
                    fragment!!
                ) else null
            // With no host bound the flow stops without calling the listener.
            if (mediator == null) return
            // Only the entry at index is asked for; a full grant reaches mRequestCallback, which
            // moves on to the next entry.
            mediator.permissions(permissions[index])
                .onExplainRequestReason(mExplainReasonCallback)
                .onForwardToSettings(mForwardToSettingsCallback)
                .request(mRequestCallback)
        }
    }

    private fun request() {
        // Batch mode: if everything is already granted, no request is made and the listener fires
        // at once.
        val granted = isGrantedList(permissions)
        if (!granted) {
            val mediator =
                if (activity != null) PermissionX.init(activity!!) else if (fragment != null) PermissionX.init(
                    fragment!!
                ) else null
            if (mediator == null) return
            mediator.permissions(permissions)
                .onExplainRequestReason(mExplainReasonCallback)
                .onForwardToSettings(mForwardToSettingsCallback)
                .request(mRequestCallback)
        } else listener?.onPermission()

    }

    //权限申请回调
    private val mRequestCallback =
        RequestCallback { allGranted: Boolean, grantedList: List<String>, deniedList: List<String> ->
            if (allGranted) {
                // When isCn is set, position advances and request(position) is posted to the main
                // handler; otherwise the listener is told directly. When not all are granted, this
                // callback does nothing.
                if (isCn) {
                    position++
                    mHandler.post { request(position) }
                } else listener?.onPermission()
            }
        }

    //提示并说明警用必须权限的弹窗
    private val mExplainReasonCallback =
        ExplainReasonCallback { scope: ExplainScope, deniedList: List<String> ->
            if (must) CommonsUtils.showTips(
                context,
                AppUtils.format(
                    context,
                    R.string.app_permission_tips,
                    getPermissionsName(deniedList)
                ),
                R.string.auth,
                1,
                this@ApplyPermissionNew
            )
        }

    //引导跳转设备设置的弹窗
    private val mForwardToSettingsCallback =
        ForwardToSettingsCallback { scope: ForwardScope, deniedList: List<String> ->
            if (must) CommonsUtils.showTips(
                context,
                AppUtils.format(
                    context,
                    R.string.app_permission_tips,
                    getPermissionsName(deniedList)
                ),
                R.string.permission_setting,
                2,
                this@ApplyPermissionNew
            )
        }

    //判断权限是否已经授权
    fun isGrantedList(permissions: List<String>): Boolean {
        // An empty list counts as granted, so permission() with nothing added calls the listener
        // straight away.
        for (permission in permissions) {
            if (!PermissionX.isGranted(context, permission)) return false
        }
        return true
    }

    //申请权限
    fun permission() {
        //首先判断是否要检测定位
        if (gps && !isGpsOpen())
            // GPS off stops the flow here: only tip dialog type 0 is shown and no permission is
            // requested.
            CommonsUtils.showTips(context, R.string.gps_tips, R.string.permission_open, 0, this)
        else {
            // Single mode needs isCn too; otherwise the batch path below runs.
            if (single && isCn) {
                position = 0
                // position must be reset together with the index, because request() and the result
                // callback advance position, not index.
                request(0)
            } else {
                // Batch path; listener!! throws if no listener was set and every permission is
                // already granted.
                val granted = isGrantedList(permissions)
                if (!granted) request()
                else listener!!.onPermission()
            }
        }
    }

    //回调接口
    interface OnPermissionListener {
        fun onPermission()
    }

    /**
     * The else-if chain keeps only the first group that matches. Denied [CAMERA,
     * ACCESS_COARSE_LOCATION] lacks ACCESS_FINE_LOCATION, so the location group is skipped and
     * only the camera name is used.
     */
    private fun getPermissionsName(permissions: List<String>): String {
        val list = ArrayList<String>()
        if (permissions.containsAll(
                arrayListOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
            )
        ) list.add(AppUtils.getString(context, R.string.storage_permission))
        else if (permissions.containsAll(
                arrayListOf(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            )
        ) list.add(AppUtils.getString(context, R.string.location_permission))
        else if (permissions.containsAll(
                arrayListOf(
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_CONNECT
                )
            )
        ) list.add(AppUtils.getString(context, R.string.ble_permission))
        else if (permissions.contains(Manifest.permission.CAMERA)) list.add(
            AppUtils.getString(
                context, R.string.camera_permission
            )
        )
        else if (permissions.contains(Manifest.permission.READ_MEDIA_IMAGES)) list.add(
            AppUtils.getString(
                context, R.string.photo_permission
            )
        )
        // The list holds at most one name, so the "、" separator only matters if more names are
        // ever added.
        return TextUtils.join("、", list)
    }

    override fun onCancel() {
    }

    override fun onConfirm(type: Int) {
    }
}
