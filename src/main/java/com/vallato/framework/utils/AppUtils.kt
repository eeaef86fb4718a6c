/*
 * Gathers stateless Android helpers: resource lookups, some through FrameworkApplication.get() so
 * no context is passed; version data from the package manager; mapping language codes to locales
 * and tags; opening the Play store with a fallback; a transparent status bar; and soft keyboard
 * control. Many calls force results with !!, so a null context or missing value throws instead of
 * returning a default.
 */
package com.vallato.framework.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.net.wifi.WifiInfo
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

import com.vallato.framework.app.FrameworkApplication

import java.util.Locale

object AppUtils {

     fun getString(context: Context?, rid: Int): String {
        // With a null context the safe call yields null and the !! throws.
        return context?.getString(rid)!!
    }

     fun getArray(context: Context?, rid: Int): Array<String> {
        return context!!.resources.getStringArray(rid)
    }

     fun getColor(color: Int): Int {
        return ContextCompat.getColor(FrameworkApplication.get(), color)
    }

    fun getDrawable(draw: Int): Drawable {
        // Bounds are set to the drawable's minimum size so callers can draw it without sizing it;
        // a missing resource throws at !!.
        return ContextCompat.getDrawable(FrameworkApplication.get(), draw)!!.apply {
            setBounds(0, 0, minimumWidth, minimumHeight)
        }
    }

    fun format(context: Context?, sid: Int, vararg objects: Any?): String {
        // The resource string is the format pattern, e.g. "%1$s of %2$d" with ("a", 3) gives "a of
        // 3".
        return String.format(getString(context, sid), *objects)
    }

    private fun getPackageInfo(context: Context): PackageInfo {
        var pi: PackageInfo? = null
        try {
            // Failures are only printed, so pi stays null and the !! below throws; callers never
            // get a null PackageInfo.
            pi = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_CONFIGURATIONS)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return pi!!
    }

    fun getVersionName(context: Context): String {
        return getPackageInfo(context).versionName
    }

    fun getVersionCode(context: Context): Int {
        return getPackageInfo(context).versionCode
    }

    /**
     * @param context
     * @param appPkg  apppackeage
     * @param url     goole / url
     */
    fun toMarket(context: Context, appPkg: String, url: String?) {
        // If no app handles the market scheme, startActivity throws and the catch opens url
        // instead, or returns quietly when url is null.
        val uri = Uri.parse("market://details?id=$appPkg")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()

            val uri = Uri.parse(url ?: return)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    fun getLanguage(): String {
        // Reads the first system locale, not the app's configuration, so an in-app locale change
        // does not affect it.
        return Resources.getSystem().getConfiguration().getLocales().get(0)!!.language
    }

    fun getLanguageLocal(language: String?): Locale {
        // Only lowercase "zh" and "fr" match; anything else, including null or "ZH", gives
        // English.
        return if (language == "zh") {
            Locale.CHINA
        } else if (language == "fr") {
            Locale.FRANCE
        } else {
            Locale.ENGLISH
        }
    }

    fun getLanguage(language: String?): String {
        // Both cases match, and any other value, null included, gives "en_US".
        when (language) {
            "zh", "ZH" -> {
                return "zh_CN"
            }

            "fr", "FR" -> {
                return "fr_FR"
            }

            "en", "EN" -> {
                return "en_US"
            }

            else -> {
                return "en_US"
            }
        }
    }

    fun isCN(): Boolean {
        val language = getLanguage()
        // Locale language codes are lowercase such as "zh", so the "zh" prefix usually decides,
        // and an empty code gives false.
        return !TextUtils.isEmpty(language) && (language.startsWith("ZH") || language.startsWith("zh") || language.contains(
            "CN"
        ) || language.contains("cn"))
    }

    fun isWifi5G(info: WifiInfo): Boolean {
        val freq = info.frequency
        // Frequency is in MHz; 4901 up to 5899 counts as 5 GHz, so 5180 gives true and 2437 gives
        // false.
        return if (4901 <= freq && freq < 5900) {
            true
        } else {
            false
        }
    }

    fun translucentStatusBar(activity: Activity, isDarkStatusBarBlack: Boolean) {
        val window = activity.window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        //清除FLAG_TRANSLUCENT_STATUS flag
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // Drawing the bar background without the translucent flag lets this transparent color
        // show, and the layout flags below extend content under the bar.
        window.statusBarColor = Color.TRANSPARENT
        val decorView = window.decorView
        if (isDarkStatusBarBlack) {
            //设置View.SYSTEM_UI_FLAG_LAYOUT_STABLE，并使用深色状态栏图标
            val option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            decorView.systemUiVisibility = option
        } else {
            //设置View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            val option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            decorView.systemUiVisibility = option
        }
        val contentView = window.findViewById<ViewGroup>(android.R.id.content)
        // Turning off fitsSystemWindows lets content sit under the bar; requestApplyInsets makes
        // the view receive insets again with the new setting.
        val childView = contentView.getChildAt(0)
        if (childView != null) {
            //注意不是设置ContentView的FitsSystemWindows, 而是设置ContentView的第一个子View
            childView.setFitsSystemWindows(false)
            ViewCompat.requestApplyInsets(childView)
        }
    }

    fun hideKeyboard(v: View) {
        val imm =
            v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (imm.isActive) {
            imm.hideSoftInputFromWindow(
                v.applicationWindowToken, 0
            )
        }
    }

    fun showKeyboard(v: View) {
        val imm =
            v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(v, InputMethodManager.SHOW_FORCED)
    }

    fun googleUpgrade(context: Context) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data =
            Uri.parse("market://details?id=" + context.packageName)
        // Setting the package limits resolution to the Play Store app; when it is absent
        // resolveActivity returns null and the https page goes to any handler.
        intent.setPackage("com.android.vending")
        // 优先使用Google Play商店，不存在时打开网页
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        } else {
            val newintent = Intent(Intent.ACTION_VIEW)
            newintent.data = Uri.parse("https://play.google.com/store/apps/details?id=" + context.packageName)
            context.startActivity(newintent)
        }
    }


    fun getCountry(): String {
        val mTm =
            FrameworkApplication.get().getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        return mTm.simCountryIso!!
    }
}
