/*
 * Holds an oil bottle's binding data; DeviceVo computes expiry from bindtime and hours.
 */
package com.dalnevik.amos.bean.device

import java.io.Serializable

class OilBottleVo : Serializable {
    var bid = ""
    var nid: Long = 0
    var sn = ""
    var hours = 0
    var appid = 0
    var batchNum = 0
    var posttime: Long = 0
    var bindtime: Long = 0
}
