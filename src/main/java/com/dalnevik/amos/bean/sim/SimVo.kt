/*
 * Carries one SIM card's activation, plan, flow, phone and status fields as a mutable data class
 * that supports Java serialization.
 */
package com.dalnevik.amos.bean.sim

import java.io.Serializable

data class SimVo(
    var activateTime: String,
    var active: String,
    var deviceName: String,
    var expiryDate: String,
    var flow: Float,
    var iccid: String,
    var nid: Int,
    var phone: String,
    var posttime: Long,
    var renewalStatus: Int,
    var setMeal: String,
    var status: Int,
    var userNickname: String
) : Serializable
