/*
 * Holds one device's state as a data-binding observable that is also Serializable, and derives
 * display values from it. Capacity, bottle-scan and probe flags come from the nested fragrance
 * type and fall back to 0 when it is absent. Only the liquidLevel setter notifies bindings.
 */
package com.dalnevik.amos.bean.device

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.dalnevik.amos.BR

import java.io.Serializable
import java.util.Locale

class DeviceVo : BaseObservable(), Serializable {
    var nid: Long = 0
    var appid = 0

    var tid = 0
    var sn = ""
    var mac = ""
    var nickname = ""
    var address = ""

    //运行状态
    var run = 0

    //暂停状态
    var suspend = 0

    //夏令时设置
    var summerTime = 0

    //油瓶信息
    var oilBottle: OilBottleVo? = null

    //预约
    var timerList: List<TimerVo> = arrayListOf()

    var single = false

    var status = 0

    // 液位不低于 5，读取时会把存储值也抬到 5
    var liquidLevel = 0
        /**
         * The clamp written here does not call notifyPropertyChanged; only the setter does.
         */
        @Bindable get() {
            if (field <= 5) field = 5
            return field
        }
        set(value) {
            field = value
            notifyPropertyChanged(BR.liquidLevel)
        }

    var avator: String = ""

    var oil: String = ""

    var posttime:Long = 0

    //设备所有者
    var owner = false

    var screenLock = 0

    var lockStatus = 0

    var lockReason = 0

    var abnormalStatus = 0

    var curTimerId = 0

    var unlockDeadTime = 0

    var fragranceType: TypeVo? = null

    var fanSpeed = 0


    var del = 0

    var latitude = 0.0

    var longitude = 0.0

    var searchx: String = ""

    var distance = 0

    var timezone = ""
    var openTime: Long = 0
    var pumpRumTime: Long = 0
    var totalRunTime: Long = 0

    var province: String = ""
    var city: String = ""
    var district: String = ""

    var light = 0

    var battery = 0

    var online = false

    var netMode = 0

    val oilTotalCapacity: Int
        get() = fragranceType?.oilTotalCapacity ?: 0

    val bottleScan: Int
        get() = fragranceType?.bottleScan ?: 0

    val liquidProbe: Int
        get() = fragranceType?.liquidProbe ?: 0

    // 没有 nid 或没有香型信息时视为蓝牙液位
    val isBleLiquid: Boolean get() {
        return nid == 0L || fragranceType == null || fragranceType!!.liquidProbe == 1
    }

    /**
     * True when nid is positive, otherwise only when the type reports a positive liquid probe.
     */
    fun isLevelShow(): Boolean {
        if (nid > 0) return true
        return if (nid > 0 || liquidProbe <= 0) {
            false
        } else true
    }

    // 离线时信号强度按 0 返回
    var csq = 0
        get() = if (online) field else 0

    /**
     * Integer division truncates: level 40 with capacity 250 gives 100, and the minimum level 5
     * with capacity 250 gives 12.
     */
    val level: Int get() {
        return liquidLevel * oilTotalCapacity / 100
    }

    val expiryDate: Long get() {
        return if (bottleScan > 0 && oilBottle != null) {
            // Milliseconds left until expiry, negative once past; the Long literal keeps 720
            // hours, 2,592,000,000 ms, from overflowing Int.
            oilBottle!!.bindtime + oilBottle!!.hours * 3600000L - System.currentTimeMillis()
        } else {
            0
        }
    }

    val isOilBottle: Boolean
        get() {
            return bottleScan > 0 && oilBottle != null
        }

    /**
     * 是否重置液位
     */
    fun isResetLevel(): Boolean {
        // True only when nid is positive and the type has capacity but neither bottle scanning nor
        // a liquid probe.
        return nid > 0 && bottleScan == 0 && liquidProbe == 0 && oilTotalCapacity > 0
    }

    // 无分隔符的 mac 按两位一组插入冒号并转大写
    val bleMac: String
        get() {
            // A mac with colons is returned without uppercasing; a1b2c3d4e5f6 becomes
            // A1:B2:C3:D4:E5:F6, and an odd trailing character is dropped.
            if (mac.contains(":")) return mac
            var result = ""
            for (i in 0 until mac.length / 2) {
                result = result + mac.substring(i * 2, i * 2 + 2) + ":"
            }
            return result.removeSuffix(":").uppercase(Locale.ENGLISH)
        }
}
