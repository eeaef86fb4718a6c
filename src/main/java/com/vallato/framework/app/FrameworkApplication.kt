package com.vallato.framework.app

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.vallato.framework.utils.ActivityManagerUtils
import java.util.Locale

/**
 * Base application: keeps the instance for get(), registers every activity in
 * ActivityManagerUtils, and calls activityStarted() when the app comes to the foreground and
 * activityStopped() when its last visible activity stops.
 */
open class FrameworkApplication : Application(), Application.ActivityLifecycleCallbacks {

    companion object {
        private lateinit var instance: FrameworkApplication

        fun get(): FrameworkApplication {
            return instance
        }
    }

    private var startedCount = 0

    override fun onCreate() {
        super.onCreate()
        instance = this
        registerActivityLifecycleCallbacks(this)
    }

    /**
     * The locale activities are shown in; AppContextWrapper applies it.
     */
    open fun getLocale(): Locale {
        return Locale.getDefault()
    }

    open fun activityStarted() {}

    open fun activityStopped() {}

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        ActivityManagerUtils.addActivity(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        if (startedCount++ == 0) activityStarted()
    }

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {
        if (startedCount > 0 && --startedCount == 0) activityStopped()
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        ActivityManagerUtils.removeActivity(activity)
    }
}
