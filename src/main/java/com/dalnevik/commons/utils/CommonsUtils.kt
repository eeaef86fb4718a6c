/*
 * Stateless helpers apart from one click timestamp. Most `showTips` overloads build a `TipsDialog`
 * whose title, cancel and confirm labels come from string resource names in `ConfigVo.get().tips`,
 * resolved through `getIdentifier` in the app's own package. Others take those labels as
 * caller-supplied resource ids. The remaining helpers debounce clicks, check for Google Play
 * services unless `CountryUtils` reports China, style a `SwipeRefreshLayout` from configured
 * colours, and compress images with Luban into the external cache directory.
 */
package com.dalnevik.commons.utils

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.View

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.vallato.framework.utils.AppUtils
import com.vallato.framework.utils.FileUtils
import com.vallato.framework.weight.dialog.TipsDialog
import com.vallato.framework.weight.dialog.TipsDialog.OnTipsListener
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.dalnevik.commons.R
import com.dalnevik.commons.config.ConfigVo

import java.io.File
import java.util.Locale

import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

object CommonsUtils {
    private var lastClickTime: Long = 0
    /**
     * A message-only dialog with title and confirm, no cancel button and no listener.
     * `getIdentifier` returns 0 when a configured name has no matching string resource.
     */
    fun showTips(context: Context?, data: String) {
        val tips = ConfigVo.get().tips
        val title = context!!.resources.getIdentifier(tips.tips, "string", context.packageName)
        val confirm = context.resources.getIdentifier(tips.confirm, "string", context.packageName)
        TipsDialog.init(context)
            .content(data)
            .title(title)
            .confirm(confirm)
            .show()
    }


    /**
     * Same as the `String` version, but the content is a resource id resolved through
     * `AppUtils.getString`.
     */
    fun showTips(context: Context?, data: Int) {
        val tips = ConfigVo.get().tips
        val title = context!!.resources.getIdentifier(tips.tips, "string", context.packageName)
        val confirm = context.resources.getIdentifier(tips.confirm, "string", context.packageName)
        TipsDialog.init(context)
            .content(AppUtils.getString(context, data))
            .title(title)
            .confirm(confirm)
            .show()
    }

    /**
     * Adds a cancel button and a listener to the resource-id content.
     */
    fun showTips(context: Context?, data: Int, listener: OnTipsListener) {
        val tips = ConfigVo.get().tips
        val title = context!!.resources.getIdentifier(tips.tips, "string", context.packageName)
        val cancel = context.resources.getIdentifier(tips.cancel, "string", context.packageName)
        val confirm = context.resources.getIdentifier(tips.confirm, "string", context.packageName)
        TipsDialog.init(context)
            .content(AppUtils.getString(context, data))
            .title(title)
            .cancel(cancel)
            .confirm(confirm)
            .listener(listener)
            .show()
    }
    /**
     * Has a listener but, unlike `showCancelTips`, no cancel button; only confirm is offered.
     */
    fun showTips(context: Context?, data: String, listener: OnTipsListener) {
        val tips = ConfigVo.get().tips
        val title = context!!.resources.getIdentifier(tips.tips, "string", context.packageName)
        val confirm = context.resources.getIdentifier(tips.confirm, "string", context.packageName)
        TipsDialog.init(context)
            .content(data)
            .title(title)
            .confirm(confirm)
            .listener(listener)
            .show()
    }
    /**
     * Same as the `String`-plus-listener `showTips`, with the configured cancel label added.
     */
    fun showCancelTips(context: Context?, data: String, listener: OnTipsListener) {
        val tips = ConfigVo.get().tips
        val title = context!!.resources.getIdentifier(tips.tips, "string", context.packageName)
        val cancel = context.resources.getIdentifier(tips.cancel, "string", context.packageName)
        val confirm = context.resources.getIdentifier(tips.confirm, "string", context.packageName)
        TipsDialog.init(context)
            .content(data)
            .title(title)
            .cancel(cancel)
            .confirm(confirm)
            .listener(listener)
            .show()
    }

    /**
     * `type` is passed to the dialog together with the listener.
     */
    fun showTips(context: Context?, data: Int, type: Int, listener: OnTipsListener) {
        val tips = ConfigVo.get().tips
        val title = context!!.resources.getIdentifier(tips.tips, "string", context.packageName)
        val cancel = context.resources.getIdentifier(tips.cancel, "string", context.packageName)
        val confirm = context.resources.getIdentifier(tips.confirm, "string", context.packageName)
        TipsDialog.init(context)
            .content(AppUtils.getString(context, data))
            .title(title)
            .cancel(cancel)
            .confirm(confirm)
            .listener(listener, type)
            .show()
    }

    /**
     * Does not read `ConfigVo`. Title and cancel are fixed to the permission strings, and
     * `confirm` must be a resource id supplied by the caller.
     */
    fun showTips(context: Context?, data: String, confirm: Int, type: Int, listener: OnTipsListener) {
        TipsDialog.init(context)
            .content(data)
            .cancel(R.string.permission_cancel)
            .title(R.string.permission)
            .confirm(confirm)
            .listener(listener, type)
            .show()
    }

    /**
     * The caller supplies the title as a resource id; only cancel and confirm come from config.
     */
    fun showTips(context: Context, title: Int, data: Int, type: Int, listener: OnTipsListener) {
        val tips = ConfigVo.get().tips
        val cancel = context.resources.getIdentifier(tips.cancel, "string", context.packageName)
        val confirm = context.resources.getIdentifier(tips.confirm, "string", context.packageName)
        TipsDialog.init(context)
            .content(AppUtils.getString(context, data))
            .title(title)
            .cancel(cancel)
            .confirm(confirm)
            .listener(listener, type)
            .show()
    }

    /**
     * Same as the previous overload but with literal content text.
     */
    fun showTips(context: Context, title: Int, data: String, type: Int, listener: OnTipsListener) {
        val tips = ConfigVo.get().tips
        val cancel = context.resources.getIdentifier(tips.cancel, "string", context.packageName)
        val confirm = context.resources.getIdentifier(tips.confirm, "string", context.packageName)
        TipsDialog.init(context)
            .content(data)
            .title(title)
            .cancel(cancel)
            .confirm(confirm)
            .listener(listener,type)
            .show()
    }

    /**
     * Caller-supplied title, configured confirm, no cancel and no listener.
     */
    fun showTips(context: Context, title: Int, data: String) {
        val tips = ConfigVo.get().tips
        val confirm = context.resources.getIdentifier(tips.confirm, "string", context.packageName)
        TipsDialog.init(context)
            .content(data)
            .title(title)
            .confirm(confirm)
            .show()
    }

    /**
     * Unlike the overload without `title`, `data` goes straight to `content` as an `Int` instead
     * of through `AppUtils.getString`.
     */
    fun showTips(context: Context, title: Int, data: Int) {
        val tips = ConfigVo.get().tips
        val confirm = context.resources.getIdentifier(tips.confirm, "string", context.packageName)
        TipsDialog.init(context)
            .content(data)
            .title(title)
            .confirm(confirm)
            .show()
    }

    /**
     * Every label is supplied by the caller, so no config lookup happens.
     */
    fun showTips(
        context: Context, title: Int, data: String, cancel: Int, confirm: Int, type: Int,
        listener: OnTipsListener
    ) {
        TipsDialog.init(context)
            .content(data)
            .title(title)
            .cancel(cancel)
            .confirm(confirm)
            .listener(listener, type)
            .show()
    }

    /**
     * `v` is not used; the result depends only on the time since the last accepted click.
     */
    fun isNotClick(v: View): Boolean {
        return isFastClick()
    }


    /**
     * 防止频繁点击
     */
    @Synchronized
    private fun isFastClick(): Boolean {
        // Rejected clicks do not move `lastClickTime`. Clicks at 1000, 1150 and 1210 ms give
        // false, true and false: 150 < 200, then 210 ≥ 200 measured from 1000. `@Synchronized` on
        // this object makes concurrent callers read and update the timestamp one at a time.
        val currentTime = System.currentTimeMillis()
        if ((currentTime - lastClickTime) < 200) {
            return true
        }
        lastClickTime = currentTime
        return false
    }

    fun checkGooglePlayServices(context: Context): Boolean {
        return try {
            // Only `ConnectionResult.SUCCESS` counts as available. Any exception thrown by the
            // check also gives false.
            val resultCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)
            if (resultCode == ConnectionResult.SUCCESS) {//已安装google play服务
                true
            } else {//未安装google play服务
                false
            }
        } catch (e: java.lang.Exception) {
            false
        }
    }

    fun isGoogle(context: Context): Boolean {
        // `isCn` compares the country `CountryUtils` detects on a background thread. While that is
        // still null, `isCn` is false and Play services are queried.
        return if (CountryUtils.get().isCn) {
            false
        } else {
            checkGooglePlayServices(context)
        }

    }

    /**
     * 设置下拉刷新条
     */
    fun setSwipeRefresh(swipeRefresh: SwipeRefreshLayout) {
        // Needs at least three entries that `Color.parseColor` accepts; fewer entries, or a string
        // it cannot parse, throws.
        val refreshColors: List<String> = ConfigVo.get().refreshColors
        swipeRefresh.setColorSchemeColors(
            Color.parseColor(refreshColors[0]),
            Color.parseColor(refreshColors[1]), Color.parseColor(refreshColors[2])
        )
        // 设置下拉圆圈的大小
        swipeRefresh.setSize(SwipeRefreshLayout.DEFAULT)
        // The spinner starts immediately, so the caller must clear `isRefreshing` when loading
        // ends.
        swipeRefresh.isRefreshing = true
    }

    fun compression(context: Context?, files: List<File>?, onCompressListener: OnCompressListener?) {
        // Luban's `ignoreBy(100)` leaves files under 100 KB uncompressed. The filter skips empty
        // paths and any path ending in ".gif" in any letter case. `context` must be non-null
        // because the target-directory lookup uses `context!!`. Results and errors go to
        // `onCompressListener`.
        Luban.with(context)
            .load(files)
            .ignoreBy(100)
            .setTargetDir(FileUtils.getExternalCacheDir(context!!)!!.absolutePath)
            .filter { path ->
                !(TextUtils.isEmpty(path) || path.lowercase(Locale.getDefault())
                    .endsWith(".gif"))
            }
            .setCompressListener(onCompressListener).launch()
    }
}
