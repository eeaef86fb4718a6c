package com.dalnevik.amos.utils

import android.os.Handler
import android.os.Looper

/**
 * Runs an action on the main looper once no newer action with the same key came within the delay.
 */
class Debounce {
    private val handler = Handler(Looper.getMainLooper())
    private val actions = HashMap<String, Runnable>()

    fun debounce(key: String, action: Runnable, delayMs: Long) {
        actions.remove(key)?.let { handler.removeCallbacks(it) }
        val runnable = Runnable {
            actions.remove(key)
            action.run()
        }
        actions[key] = runnable
        handler.postDelayed(runnable, delayMs)
    }

    fun clear() {
        handler.removeCallbacksAndMessages(null)
        actions.clear()
    }
}
