/*
 * Stores the current user's devices in a generated DAO table, one row per uid and MAC, with each
 * DeviceVo kept as JSON. update uses query to pick between inserting a new row and refreshing an
 * existing one. queryAll reads rows on a new thread, newest posttime first, turns the JSON back
 * into DeviceVo objects and posts the list to a handler. The single instance is created on the
 * first get(), so AppApplication's daoSession must exist by then, and the calling thread must have
 * a Looper.
 */
package com.dalnevik.amos.db.manager

import android.os.Handler
import android.os.Looper

import com.google.gson.Gson
import com.dalnevik.amos.app.AppApplication
import com.dalnevik.amos.bean.device.DeviceDbVo
import com.dalnevik.amos.bean.device.DeviceVo
import com.dalnevik.amos.db.gen.DaoSession
import com.dalnevik.amos.db.gen.DeviceDbVoDao

/**
 * 仪器信息数据库管理类
 */
class DeviceManager {

    private var application: AppApplication
    private var daoSession: DaoSession
    private var deviceDao: DeviceDbVoDao
    /**
     * Bound to the Looper of the thread that first calls get(), and queryAll callbacks run on that
     * thread; the !! throws if that thread has no Looper.
     */
    private val mHandler: Handler = Handler(Looper.myLooper()!!)
    /**
     *
     * 添加或修改数据
     */
    fun update(deviceVo: DeviceVo) {
        // Matches on both uid and MAC, so update only ever changes the current user's row.
        var deviceDbVo = query(deviceVo.bleMac)
        if (deviceDbVo == null) {
            deviceDbVo = DeviceDbVo(deviceVo.bleMac,application.uid,deviceVo)
            deviceDao.insertOrReplace(deviceDbVo)
        } else {
            // A fresh posttime moves this device to the front of queryAll's newest-first order.
            deviceDbVo.posttime = System.currentTimeMillis()
            deviceDbVo.json = Gson().toJson(deviceVo)
            deviceDbVo.nickname = deviceVo.nickname
            deviceDao.update(deviceDbVo)
        }
    }

    /**
     *
     * 删除数据
     */
    fun delete(mac: String) {
        // Also filters on uid, so another user's row with the same MAC is kept.
        deviceDao
                .queryBuilder()
                .where(DeviceDbVoDao.Properties.Uid.eq(application.uid),DeviceDbVoDao.Properties.Mac.eq(mac))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities()
    }

    /**
     *
     * 按MAC查询当前用户的单条数据
     */
    fun query(mac: String): DeviceDbVo? {
        // unique() gives null when nothing matches and throws if more than one row matches uid and
        // MAC.
        return deviceDao
                .queryBuilder()
                .where(DeviceDbVoDao.Properties.Uid.eq(application.uid)
                        ,DeviceDbVoDao.Properties.Mac.eq(mac))
                .unique()
    }

    /**
     *
     * 查询所有数据
     */

    fun queryAll(listener: OnDeviceListener) {
        // Each call starts its own thread, and calls are not cancelled or merged.
        Thread {
            val deviceDbVos = deviceDao
                    .queryBuilder()
                    .where(DeviceDbVoDao.Properties.Uid.eq(application.uid))
                    .orderDesc(DeviceDbVoDao.Properties.Posttime)
                    .list()
            val deviceVos = ArrayList<DeviceVo>()
            // A null or empty result still produces an empty list, so the listener always receives
            // a non-null list.
            if (null != deviceDbVos && deviceDbVos.isNotEmpty()) {
                for (deviceDbVo in deviceDbVos) {
                    val deviceVo = Gson().fromJson(deviceDbVo.json, DeviceVo::class.java)
                    deviceVos.add(deviceVo)
                }
            }
            mHandler.post{
                listener.onDeviceList(deviceVos)
            }
        }.start()
    }


    interface OnDeviceListener {
        fun onDeviceList(devices: List<DeviceVo>)
    }

    companion object {
        private var instance: DeviceManager? = null
        fun get(): DeviceManager {
            if (instance == null)
                instance = DeviceManager()
            return instance!!
        }
    }

    init {
        application = AppApplication.get()
        daoSession = application.daoSession
        deviceDao = daoSession.deviceDbVoDao
    }
}
