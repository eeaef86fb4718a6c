/*
 * Plain serializable holder for a device type's capabilities, oil capacity, and the limits and
 * step sizes for mist run and suspend durations.
 */
package com.dalnevik.amos.bean.device

import java.io.Serializable

class TypeVo : Serializable {

    var typeName = ""
    var typeUrl = ""
    var typeCode = ""
    var atomizeTime = 0
    var consumptionRate = 0f
    var atmosphereLight = 0
    var bottleScan = 0
    var oilTotalCapacity = 0
    var oilCount = 0
    var liquidProbe = 0
    var screenLock = 0
    var fan = 0

    var appid = 0
    var posttime = 0L
    var del = 0

    var mateCode = ""

    /**
     * These six bounds are only stored here, and nothing in this class applies them to the values.
     */
    var maxRun = 300//最大出雾时长：秒；默认最大5分钟
    var maxSuspend = 300//最大停雾时长：秒；默认最大5分钟
    var minRun = 1//最小出雾时长：秒；默认最小1秒
    var minSuspend = 1//最小停雾时长：秒；默认最小1秒
    var runStep = 1//出雾时长调整粒度：秒；默认1秒
    var suspendStep = 1//停雾时长调整粒度：秒；默认1秒

    var tid = 0
}
