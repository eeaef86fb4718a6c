/*
 * Holds one order record; every property is a required, mutable constructor parameter, so no field
 * can be left out when building an instance.
 */
package com.dalnevik.amos.bean.sim

/**
 * Generated equals, hashCode and copy cover all fifteen properties.
 */
data class OrderVo(
    var activeDate: String,
    var amount: Float,
    var appid: Int,
    var duration: Int,
    var expiryDate: String,
    var handleTime: Long,
    var iccids: String,
    var orderFinishTime: Long,
    var orderId: String,
    var phone: String,
    var platform: Int,
    var posttime: Long,
    var status: Int,
    var uid: Int,
    var zoneName: String
)
