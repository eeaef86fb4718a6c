/*
 * Keeps one shared stack of activities, pushed by addActivity and popped by removeActivity or
 * finishActivity, so callers can reach or finish the newest one, finish every one and clear, or
 * recreate each in place.
 */
package com.vallato.framework.utils

import android.app.Activity

import java.util.Stack

object ActivityManagerUtils {

    var activityStacks: Stack<Activity>? = Stack<Activity>()

    fun addActivity(activity: Activity) {
        activityStacks!!.add(activity)
    }

    fun getCurrentActivity(): Activity {
        // lastElement throws on an empty stack, so this needs a prior addActivity.
        return activityStacks!!.lastElement()
    }

    fun finishActivity(activity: Activity) {
        activityStacks!!.remove(activity)
        activity.finish()
    }

    fun finishActivity() {
        finishActivity(activityStacks!!.lastElement())
    }

    fun removeActivity(activity: Activity?) {
        activityStacks!!.remove(activity)
    }

    fun finishAllActivity() {
        val count = activityStacks!!.size
        for (i in 0..<count)
            activityStacks!![i].finish()
        activityStacks!!.clear()
    }

    fun activityRecreate() {
        val count = activityStacks!!.size

        for (index in 0..<count) {
            activityStacks!![index].recreate()
        }
    }
}
