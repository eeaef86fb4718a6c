/*
 * Mutable message record whose text fields default to null and numeric fields to zero, so readers
 * must null-check strings.
 */
package com.dalnevik.amos.bean.jpush

class MessageVo {
    var message: String? = null
    var remark: String? = null
    var alarmName: String? = null
    var nid: Long = 0
    var posttime: Long = 0
    var acId: Long = 0
    var standard: Int = 0
    var appid: Long = 0
    var cType: String? = null
    var alarmReason: String? = null
    var alarmResolve: String? = null
    var nickname: String? = null
    var upThreshold: Double = 0.0
    var downThreshold: Double = 0.0
}
