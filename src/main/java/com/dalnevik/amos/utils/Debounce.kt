package com.dalnevik.amos.utils

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

/**
 * Runs an action on the main looper once no newer action with the same key came within the delay.
 * The key is the token of the posted action (callers pass constant strings).
 */
class Debounce {
    private val handler = Handler(Looper.getMainLooper())

    fun debounce(key: String, action: Runnable, delayMs: Long) {
        handler.removeCallbacksAndMessages(key)
        handler.postAtTime(action, key, SystemClock.uptimeMillis() + delayMs)
    }

    fun clear() = handler.removeCallbacksAndMessages(null)
}
