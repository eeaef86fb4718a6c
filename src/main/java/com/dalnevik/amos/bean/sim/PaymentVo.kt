package com.dalnevik.amos.bean.sim

// 支付日志
data class PaymentVo(
    var activateTime: String,
    var amount: Float,
    var avator: String,
    var expiryDate: String,
    var iccid: String,
    var nickname: String,
    var nid: Int,
    var threeAmount: Float,
    var twoAmount: Float
)
