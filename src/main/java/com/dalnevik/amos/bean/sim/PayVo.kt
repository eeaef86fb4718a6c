/*
 * Holds payment request fields, each starting at zero or empty.
 */
package com.dalnevik.amos.bean.sim

import com.google.gson.annotations.SerializedName

class PayVo {
    var timestamp: Long = 0
    /**
     * Gson maps this to the JSON key package, a Kotlin keyword.
     */
    @SerializedName("package")
    var packageX = ""
    var appid = ""
    var sign = ""
    var partnerid = ""
    var prepayid = ""
    var noncestr = ""
}
