/*
 * Application object that registers itself as a process-wide singleton, initialises crash
 * reporting and push only when privacy consent is stored, and opens the database session. Because
 * instance and daoSession are lateinit, get() and daoSession fail until onCreate has run. The
 * signed-in user is read from preferences and then cached in memory, and setUser changes only that
 * cache. Each activityStopped callback posts a BleSyncEvent on the default EventBus.
 */
package com.dalnevik.amos.app

import cn.jiguang.api.utils.JCollectionAuth
import cn.jpush.android.api.JPushInterface

import com.amap.apis.utils.core.api.AMapUtilCoreApi
import com.vallato.framework.app.FrameworkApplication
import com.vallato.framework.utils.AppUtils
import com.tencent.bugly.crashreport.CrashReport
import com.dalnevik.amos.bean.user.UserVo
import com.dalnevik.amos.db.gen.DaoMaster
import com.dalnevik.amos.db.gen.DaoSession
import com.dalnevik.amos.db.helper.HMROpenHelper
import com.dalnevik.amos.event.device.BleSyncEvent
import com.dalnevik.amos.preference.UserPreferences

import java.util.Locale

import org.greenrobot.eventbus.EventBus

class AppApplication : FrameworkApplication() {
    lateinit var daoSession: DaoSession
        private set
    val preferences: UserPreferences by lazy { UserPreferences(this) }
    private var userVo: UserVo? = null
    private var version: Boolean = false

    override fun onCreate() {
        super.onCreate()
        instance = this
        // Map data collection is switched off on every start, whatever the consent state.
        AMapUtilCoreApi.setCollectInfoEnable(false)
        privacy()
        initDatabase()
    }

    fun privacy() {
        if (preferences.privacy) {
            CrashReport.initCrashReport(this, "BUGLY_APP_ID", true)
            JPushInterface.setDebugMode(true)
            JCollectionAuth.setAuth(applicationContext, true)
            JPushInterface.init(this)
        } else {
            JCollectionAuth.setAuth(applicationContext, false)
        }
    }

    private fun initDatabase() {
        val helper = HMROpenHelper(this, "fragrance-db", null)
        daoSession = DaoMaster(helper.writableDatabase).newSession()
    }

    override fun getLocale(): Locale {
        // Throws if the stored language maps to no locale, because of the non-null assertion.
        return AppUtils.getLanguageLocal(preferences.language)!!
    }

    override fun activityStarted() {}

    override fun activityStopped() {
        EventBus.getDefault().post(BleSyncEvent())
    }

    val user: UserVo?
        get() {
            // A null cache triggers a preferences read, so while no user exists every access reads
            // preferences again.
            if (userVo == null) {
                userVo = preferences.user
            }
            return userVo
        }

    fun setUser(userVo: UserVo?) {
        this.userVo = userVo
    }

    val uid: Long get() {
        // Throws NullPointerException when no user is cached or stored.
        return user!!.uid
    }

    fun setVersion(version: Boolean) {
        this.version = version
    }

    fun isVersion(): Boolean {
        return version
    }

    companion object {
        private lateinit var instance: AppApplication

        fun get(): AppApplication {
            return instance
        }
    }
}
