/*
 * Writes a message to the Android log at error level under the given tag.
 */
package com.vallato.framework.utils

import android.util.Log

object LogUtils {

    fun e(tag: String, msg: String) {
        Log.e(tag, msg)
    }
}
