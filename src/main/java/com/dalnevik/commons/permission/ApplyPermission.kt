/*
 * Runs Android runtime-permission requests through one shared ApplyPermission instance. A caller
 * binds it with init(activity) or init(fragment), fills the permissions list with a preset or with
 * setPermissions/addPermission, sets a listener and calls permission(). permission() can first
 * require GPS to be on. request() then either calls the listener at once when everything is
 * granted, or hands the list to PermissionX, whose explain and forward-to-settings callbacks show
 * a tips dialog only when must() was set. Confirming a dialog goes through launch() to location
 * settings, a fresh request or a per-brand app-settings intent, and returning from either settings
 * screen runs permission() again.
 */
package com.dalnevik.commons.permission

import android.Manifest
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.vallato.framework.utils.AppUtils
import com.vallato.framework.utils.IntentUtils
import com.vallato.framework.weight.dialog.TipsDialog
import com.permissionx.guolindev.PermissionMediator
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.callback.ExplainReasonCallback
import com.permissionx.guolindev.callback.ForwardToSettingsCallback
import com.permissionx.guolindev.callback.RequestCallback
import com.dalnevik.commons.R
import com.dalnevik.commons.utils.CommonsUtils
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

/**
 * Builder-style helper: every setter returns the shared instance (or this), so calls chain, and
 * state left by one caller stays until another caller overwrites it.
 */
class ApplyPermission {

    /**
     * Fired only when every permission in the current list is granted, either already (request) or
     * after the system dialog (mRequestCallback); denial never reaches it.
     */
    interface OnPermissionListener {
        fun onPermission()
    }

    interface OnPermissionNameListener {
        fun onOnPermissionName(name: String)
    }

    companion object {
        private var instance: ApplyPermission? = null
        /**
         * Lazily creates the single instance; init resets only must and gps, so permissions and
         * listener carry over from the previous user unless replaced.
         */
        fun get(): ApplyPermission {
            if (instance == null) {
                instance = ApplyPermission()
            }
            return instance!!
        }
    }

    /**
     * Presets camera, location, scan, avatar, bluetooth and all replace this list, while storage
     * and addPermission append to it, so call order decides the final set.
     */
    private var permissions = emptyList<String>().toMutableList()
    private var context: Context? = null
    private var packageName: String? = null
    private var listener: OnPermissionListener? = null
    /**
     * When false, the explain and forward-to-settings callbacks show nothing, so a denial ends
     * silently without calling the listener.
     */
    private var must = false
    /**
     * When true, permission() first checks the GPS provider and shows the location-settings dialog
     * instead of requesting.
     */
    private var gps = false
    /**
     * After init exactly one of activity or fragment is non-null; request() uses it to pick the
     * PermissionX entry point.
     */
    private var activity: FragmentActivity? = null
    private var fragment: Fragment? = null


    fun init(activity: FragmentActivity): ApplyPermission {
        this.activity = activity
        this.fragment = null
        this.context = activity
        init()
        // registerForActivityResult has to run before the host reaches STARTED, so init belongs in
        // the creation phase; the shared callback reruns permission() on return.
        resultLauncher = activity.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            activityResultCallback
        )
        return instance!!
    }

    fun init(fragment: Fragment): ApplyPermission {
        this.fragment = fragment
        this.activity = null
        // requireContext throws IllegalStateException if the fragment is not attached yet.
        this.context = fragment.requireContext()
        init()
        resultLauncher = fragment.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            activityResultCallback
        )
        return instance!!
    }

    private fun init() {
        this.must = false
        this.gps = false
    }

    /**
     * Keeps the caller's list by reference, so later addPermission or cancel() also changes the
     * caller's list.
     */
    fun setPermissions(permissions: MutableList<String>): ApplyPermission {
        this.permissions = permissions
        return instance!!
    }

    fun addPermission(permission: String): ApplyPermission {
        permissions.add(permission)
        return instance!!
    }

    fun must(): ApplyPermission {
        must = true
        return instance!!
    }

    fun gps(gps: Boolean): ApplyPermission {
        this.gps = gps
        return instance!!
    }

    fun listener(listener: OnPermissionListener): ApplyPermission {
        this.listener = listener
        return instance!!
    }

    /**
     * Example on API 33 with READ_EXTERNAL_STORAGE not granted: the list ends as CAMERA, COARSE,
     * FINE, READ_MEDIA_IMAGES, BLUETOOTH_SCAN, BLUETOOTH_CONNECT, six entries.
     */
    fun all(): ApplyPermission {
        permissions = arrayListOf(
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        // On API 33 and up the legacy storage pair is only requested when READ_EXTERNAL_STORAGE is
        // already granted; otherwise READ_MEDIA_IMAGES is requested instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                permissions.add(Manifest.permission.READ_MEDIA_IMAGES)
            } else {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            }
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

    /**
     * Appends rather than replaces, so it combines with a preset called before it; calling it
     * twice adds the same entries twice.
     */
    fun storage(): ApplyPermission {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                permissions.add(Manifest.permission.READ_MEDIA_IMAGES)
            } else {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            }
        } else {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        return instance!!
    }

    fun camera(): ApplyPermission {
        permissions = arrayListOf(
            Manifest.permission.CAMERA
        )
        return instance!!
    }

    fun location(): ApplyPermission {
        permissions = arrayListOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        return instance!!
    }

    fun scan(): ApplyPermission {
        permissions = arrayListOf(
            Manifest.permission.CAMERA
        )
        permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION)
        permissions.add(Manifest.permission.ACCESS_FINE_LOCATION)
        return this
    }

    /**
     * The early return after READ_MEDIA_IMAGES keeps the legacy pair out; every other path gets
     * CAMERA plus WRITE and READ_EXTERNAL_STORAGE.
     */
    fun avatar(): ApplyPermission {
        permissions = arrayListOf(
            Manifest.permission.CAMERA
        )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                permissions.add(Manifest.permission.READ_MEDIA_IMAGES)
                return this
            }
        }
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        return this
    }

    /**
     * Location is always in the list; the two Bluetooth runtime permissions exist only from API 31
     * (S), so older devices get the location pair alone.
     */
    fun bluetooth(): ApplyPermission {
        permissions = arrayListOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissions.add(Manifest.permission.BLUETOOTH_SCAN)
            permissions.add(Manifest.permission.BLUETOOTH_CONNECT)
        }
        return instance!!
    }

    /**
     * Public entry point. With gps set and GPS off, a type 0 dialog opens location settings, and
     * returning triggers activityResultCallback, which calls this again, so the check repeats
     * until GPS is on or the dialog is cancelled.
     */
    fun permission() {
        if (gps && !isOpen()) {
            CommonsUtils.showTips(
                context,
                AppUtils.getString(context, R.string.gps_tips),
                R.string.permission_open,
                0,
                onTipsListener
            )
        } else {
            request()
        }
    }

    private var mediator: PermissionMediator? = null

    /**
     * 申请权限
     */
    private fun request() {
        // An empty list counts as granted here, so the listener fires immediately without any
        // system dialog.
        if (isGranteds(permissions)) {
            listener?.onPermission()
        } else {
            // Activity takes precedence over fragment; with neither bound the method returns and
            // the listener is never called.
            mediator = activity?.let { PermissionX.init(it) }
                ?: fragment?.let { PermissionX.init(it) }
            if (mediator == null) return
            mediator!!.permissions(this.permissions)
                .onExplainRequestReason(mExplainReasonCallback)
                .onForwardToSettings(mForwardToSettingsCallback)
                .request(mRequestCallback)
        }
    }

    /**
     * Partial grants are dropped: nothing is reported unless allGranted is true. The field is a
     * public var, so a caller can swap in its own callback.
     */
    var mRequestCallback =
        RequestCallback { allGranted, grantedList, deniedList ->
            if (allGranted) {
                listener?.onPermission()
            }
        }

    /**
     * Uses the library's explain step to show this class's own tips dialog, type 1, whose confirm
     * starts a completely new request through launch(Apply.RE).
     */
    private var mExplainReasonCallback =
        ExplainReasonCallback { scope, deniedList ->
            if (must) {
                CommonsUtils.showTips(
                    context, AppUtils.format(
                        context, R.string.app_permission_tips, getPermissionsName(deniedList)
                    ), R.string.auth, 1, onTipsListener
                )
            }
        }

    /**
     * 去开启权限
     */
    private val mForwardToSettingsCallback =
        ForwardToSettingsCallback { scope, deniedList ->
            if (must) {
                // Type 2 confirm opens the page built by getJumpInteint, and returning from it
                // reruns permission() through the launcher callback.
                CommonsUtils.showTips(
                    context, AppUtils.format(
                        context, R.string.app_permission_tips, getPermissionsName(deniedList)
                    ), R.string.permission_setting, 2, onTipsListener
                )
            }
        }

    /**
     * Clears the list in place, so a list passed to setPermissions is emptied for its owner too.
     */
    fun cancel(): ApplyPermission {
        permissions.clear()
        return instance!!
    }

    private var resultLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * The result code is ignored; any return from location or app settings simply re-enters
     * permission().
     */
    private val activityResultCallback = ActivityResultCallback<ActivityResult> {
        permission()
    }

    private fun launch(apply: Apply) {
        when (apply) {
            Apply.GPS -> {
                resultLauncher?.launch(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
            Apply.SETTING -> {
                // The intent builders read this field rather than a parameter, so it must be set
                // before getJumpInteint runs.
                packageName = context!!.packageName
                // resultLauncher is null until init has run, and the safe call then skips the
                // launch without any error.
                resultLauncher?.launch(getJumpInteint())
            }
            Apply.RE -> permission()
        }
    }

    /**
     * 检测是否开启gps 定位功能
     */
    private fun isOpen(): Boolean {
        // Checks GPS_PROVIDER only, so network-based location being on does not make this return
        // true.
        val locationManager = context!!
            .getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    /**
     * The else-if chain yields at most one name: for deniedList [COARSE, FINE, CAMERA] only the
     * location name is added, because that branch matches before camera. An unmatched or empty
     * list gives an empty string.
     */
    private fun getPermissionsName(permissions: List<String>): String {
        val list = mutableListOf<String>()
        if (permissions.containsAll(
                arrayListOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
            )
        ) {
            list.add(AppUtils.getString(context, R.string.storage_permission))
        } else if (permissions.containsAll(
                arrayListOf(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            )
        ) {
            list.add(AppUtils.getString(context, R.string.location_permission))
        } else if (permissions.containsAll(
                arrayListOf(
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_CONNECT
                )
            )
        ) {
            list.add(AppUtils.getString(context, R.string.ble_permission))
        } else if (permissions.contains(Manifest.permission.CAMERA)) {
            list.add(AppUtils.getString(context, R.string.camera_permission))
        } else if (permissions.contains(Manifest.permission.READ_MEDIA_IMAGES)) {
            list.add(AppUtils.getString(context, R.string.photo_permission))
        }
        return TextUtils.join("、", list)
    }

    private fun isGranted(permission: String): Boolean {
        return PermissionX.isGranted(context!!, permission)
    }

    private fun isGranteds(permissions: List<String>, show: Boolean) {
        if (!isGranteds(permissions)) {
            if (show)
                CommonsUtils.showTips(
                    context, AppUtils.format(
                        context, R.string.app_permission_tips, getPermissionsName(permissions)
                    ), R.string.auth, 1, onTipsListener
                )
        }
    }

    /**
     * Stops at the first permission not granted; an empty list returns true.
     */
    private fun isGranteds(permissions: List<String>): Boolean {
        for (permission in permissions) {
            if (!PermissionX.isGranted(context!!, permission)) return false
        }
        return true
    }

    /**
     * Has a side effect: when GPS is off it shows the type 0 dialog and returns false before
     * looking at permissions.
     */
    fun isLocation(): Boolean {
        if (!isOpen()) {
            CommonsUtils.showTips(
                context, AppUtils.getString(context, R.string.gps_tips),
                R.string.permission_open, 0, onTipsListener
            )
            return false
        }
        return isGranteds(
            arrayListOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        )
    }

    /**
     * On API 31 and up with location usable, the result is the BLUETOOTH_SCAN/CONNECT check;
     * otherwise it is just isLocation's result, which may already have shown the GPS dialog.
     */
    fun isBluetooth(): Boolean {
        val isLocation = isLocation()
        if (isLocation && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return isGranteds(
                arrayListOf(
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_CONNECT
                )
            )
        }
        return isLocation
    }

    fun isCamera(): Boolean {
        return isGranteds(arrayListOf(Manifest.permission.CAMERA))
    }

    /**
     * Unlike storage(), this always checks READ_MEDIA_IMAGES on API 33 and up, whatever
     * READ_EXTERNAL_STORAGE's state is.
     */
    fun isStorage(): Boolean {
        val list = mutableListOf<String>()
        // From TIRAMISU (API 33) on, image access is READ_MEDIA_IMAGES; before it, the legacy
        // storage pair.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            list.add(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            list.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        return isGranteds(list)
    }

    /**
     * Overwrites the shared permissions list as a side effect, so a later permission() call
     * requests these three.
     */
    fun isScan(): Boolean {
        permissions = arrayListOf(
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
        )
        return isGranteds(permissions)
    }

    /**
     * Checks whatever list the last preset or setter left behind.
     */
    fun isPermission(): Boolean {
        return isGranteds(permissions)
    }

    /**
     * The version string from getMiuiVersion picks the component: V6 and V7 use one editor
     * activity, V8 and V9 another, and anything else, including null, falls back to intentSetting.
     */
    private fun getMiuiIntent(): Intent? {
        val version = getMiuiVersion()
        var appIntent = Intent()
        when (version) {
            "V6" -> {
                appIntent.action = "miui.intent.action.APP_PERM_EDITOR"
                appIntent.setClassName(
                    "com.miui.securitycenter",
                    "com.miui.permcenter.permissions.AppPermissionsEditorActivity"
                )
                appIntent.putExtra("extra_pkgname", packageName)
            }
            "V7" -> {
                appIntent.action = "miui.intent.action.APP_PERM_EDITOR"
                appIntent.setClassName(
                    "com.miui.securitycenter",
                    "com.miui.permcenter.permissions.AppPermissionsEditorActivity"
                )
                appIntent.putExtra("extra_pkgname", packageName)
            }
            "V8" -> {
                appIntent.action = "miui.intent.action.APP_PERM_EDITOR"
                appIntent.setClassName(
                    "com.miui.securitycenter",
                    "com.miui.permcenter.permissions.PermissionsEditorActivity"
                )
                appIntent.putExtra("extra_pkgname", packageName)
            }
            "V9" -> {
                appIntent.action = "miui.intent.action.APP_PERM_EDITOR"
                appIntent.setClassName(
                    "com.miui.securitycenter",
                    "com.miui.permcenter.permissions.PermissionsEditorActivity"
                )
                appIntent.putExtra("extra_pkgname", packageName)
            }
            else -> {
                appIntent = intentSetting
            }
        }
        return appIntent
    }

    /**
     * Builds a new intent on every access; the package URI comes from the packageName field as it
     * is at that moment.
     */
    private val intentSetting: Intent
        get() {
            val appIntent = Intent()
            appIntent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
            appIntent.data = Uri.fromParts("package", packageName, null)
            return appIntent
        }

    /**
     * 获取miui版本号
     */
    private fun getMiuiVersion(): String? {
        // Runs getprop in a child process and keeps the first output line; an IOException gives
        // null, and empty output also gives null through readLine.
        val propName = "ro.miui.ui.version.name"
        var line: String?
        var input: BufferedReader? = null
        try {
            val process = Runtime.getRuntime().exec("getprop $propName")
            input = BufferedReader(InputStreamReader(process.inputStream), 1024)
            line = input.readLine()
            input.close()
        } catch (ex: IOException) {
            ex.printStackTrace()
            return null
        } finally {
            try {
                input?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return line
    }

    private fun getHuaWeiIntent(): Intent? {
        // The one-argument Intent constructor sets the action to packageName; the explicit
        // component below is what decides which activity opens.
        val appIntent = Intent(packageName)
        appIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        val comp = ComponentName(
            "com.huawei.systemmanager",
            "com.huawei.permissionmanager.ui.MainActivity"
        )
        appIntent.component = comp
        return appIntent
    }

    /**
     * Passes the app's package name as the "packageName" extra so the target screen knows which
     * app to show.
     */
    private fun getMeizuIntent(): Intent? {
        val appIntent = Intent("com.meizu.safe.security.SHOW_APPSEC")
        appIntent.addCategory(Intent.CATEGORY_DEFAULT)
        appIntent.putExtra("packageName", packageName)
        return appIntent
    }

    private fun getVivoIntent(): Intent? {
        return doStartApplicationWithPackageName("com.bairenkeji.icaller")
    }

    private fun getOppoIntent(): Intent? {
        return doStartApplicationWithPackageName("com.coloros.safecenter")
    }

    /**
     * Returns null when the package is not installed; otherwise it queries that package's launcher
     * activities, logs each one at error level, and builds an explicit intent for the first.
     */
    private fun doStartApplicationWithPackageName(packageName: String): Intent? {
        var packageinfo: PackageInfo? = null
        packageinfo = try {
            context!!.packageManager
                .getPackageInfo(packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            null
        }
        if (packageinfo == null) {
            return null
        }
        // 创建一个类别为CATEGORY_LAUNCHER的该包名的Intent
        val resolveIntent = Intent(Intent.ACTION_MAIN, null)
        resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER)
        resolveIntent.setPackage(packageinfo.packageName)
        // 通过getPackageManager()的queryIntentActivities方法遍历
        val resolveInfoList: List<ResolveInfo> = context!!.packageManager.queryIntentActivities(
            resolveIntent, 0
        )
        val size = resolveInfoList.size
        for (i in 0 until size) {
            Log.e(
                "PermissionPageManager",
                resolveInfoList[i].activityInfo.packageName + resolveInfoList[i].activityInfo.name
            )
        }
        // On an empty result list next() throws NoSuchElementException, which reaches the catch in
        // getJumpInteint and yields intentSetting there.
        val resolveinfo = resolveInfoList.iterator().next()
        var intent: Intent? = null
        if (resolveinfo != null) {
            val packageName = resolveinfo.activityInfo.packageName
            val className = resolveinfo.activityInfo.name
            intent = Intent(Intent.ACTION_MAIN)
            intent.addCategory(Intent.CATEGORY_LAUNCHER)
            // 设置ComponentName参数1:packageName参数2:MainActivity路径
            val cn = ComponentName(packageName, className)
            intent.component = cn
        }
        return intent ?: intentSetting
    }

    /**
     * Build.BRAND is matched exactly and case-sensitively, so any other spelling takes the else
     * branch. Any exception falls back to intentSetting, but a builder that returns null (package
     * not found) passes null on.
     */
    fun getJumpInteint(): Intent? {
        var intent: Intent? = null
        intent = try {
            when (Build.BRAND) {
                "Meizu" -> {
                    getMeizuIntent()
                }
                "xiaomi" -> {
                    getMiuiIntent()
                }
                "HONOR" -> {
                    getHuaWeiIntent()
                }
                "HUAWEI" -> {
                    getHuaWeiIntent()
                }
                "Huawei" -> {
                    getHuaWeiIntent()
                }
                "OPPO" -> {
                    getOppoIntent()
                }
                "vivo" -> {
                    getVivoIntent()
                }
                else -> intentSetting
            }
        } catch (e: java.lang.Exception) {
            intentSetting
        }
        return intent
    }

    /**
     * Apply names the three actions a tips dialog can trigger; onTipsListener maps its int type to
     * one of them.
     */
    enum class Apply {
        GPS, RE, SETTING
    }

    // type: 0 opens location settings, 1 requests again, 2 opens the app's permission page
    private val onTipsListener: TipsDialog.OnTipsListener = object : TipsDialog.OnTipsListener {
        // Type values other than 0, 1 and 2 do nothing.
        override fun onConfirm(type: Int) {
            when (type) {
                0 -> launch(Apply.GPS)
                1 -> launch(Apply.RE)
                2 -> launch(Apply.SETTING)
            }
        }

        override fun onCancel() {
            // Runs for every dialog type, passing context to IntentUtils.finishRight, so declining
            // GPS or a permission leaves the listener uncalled.
            IntentUtils.finishRight(context)
        }
    }
}
