package com.vallato.framework.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import com.vallato.framework.R

/**
 * Starts and finishes activities with slide transitions: "Left" moves the screens to the left
 * (forward), "Right" moves them to the right (back).
 */
object IntentUtils {

    fun startActivityLeft(context: Context, intent: Intent) {
        start(context, intent, R.anim.push_left_in, R.anim.push_left_out)
    }

    fun startActivityRight(context: Context, intent: Intent) {
        start(context, intent, R.anim.push_right_in, R.anim.push_right_out)
    }

    fun finishLeft(context: Context) {
        finish(context, R.anim.push_left_in, R.anim.push_left_out)
    }

    fun finishRight(context: Context?) {
        finish(context, R.anim.push_right_in, R.anim.push_right_out)
    }

    private fun start(context: Context, intent: Intent, enter: Int, exit: Int) {
        val activity = activity(context)
        if (activity == null) {
            // Outside an activity a new task is needed, and there is no transition to set.
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            return
        }
        activity.startActivity(intent)
        activity.overridePendingTransition(enter, exit)
    }

    private fun finish(context: Context?, enter: Int, exit: Int) {
        val activity = activity(context) ?: return
        activity.finish()
        activity.overridePendingTransition(enter, exit)
    }

    fun activity(context: Context?): Activity? {
        var c = context
        while (c is ContextWrapper) {
            if (c is Activity) return c
            c = c.baseContext
        }
        return null
    }
}
