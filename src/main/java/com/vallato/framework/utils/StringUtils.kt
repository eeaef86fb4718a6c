/*
 * Checks account text as either an e-mail address or an area-dependent mobile number, and copies
 * text to the clipboard.
 */
package com.vallato.framework.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

object StringUtils {

    private val EMAIL = Regex("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$")

    fun isEmail(account: String): Boolean {
        return EMAIL.matches(account.trim())
    }

    /**
     * An account is an e-mail address or a mobile number of the area: 11 digits starting with 1
     * for China (86), 5 to 15 digits elsewhere.
     */
    fun isAccount(areaCode: String, account: String): Boolean {
        return isAccount(isEmail(account), areaCode, account)
    }

    fun isAccount(isEmail: Boolean, areaCode: String, account: String): Boolean {
        // When the caller says the account is an e-mail, the text must still match the e-mail
        // pattern.
        if (isEmail) return isEmail(account)
        val mobile = account.trim()
        // "86" or "+86", after trimming, selects the China rule. For example, 13812345678 matches,
        // while 12812345678 fails on its second digit.
        return if (areaCode.trim().removePrefix("+") == "86") {
            Regex("^1[3-9]\\d{9}$").matches(mobile)
        } else {
            Regex("^\\d{5,15}$").matches(mobile)
        }
    }

    fun copyText(context: Context, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text))
    }
}
