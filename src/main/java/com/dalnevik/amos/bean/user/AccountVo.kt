/*
 * Holds an account's identifiers, contact details, region, role and status as a mutable data class
 * with generated equality and copy.
 */
package com.dalnevik.amos.bean.user

data class AccountVo(
    var adminUid: Int,
    var aid: Int,
    var appid: Int,
    var areaCode: Int,
    var avatar: String,
    var bid: Int,
    var cid: Int,
    var isAdmin: Int,
    var mail: String,
    var mobile: String,
    var nickname: String,
    var posttime: Long,
    var province: String,
    var region: String,
    var registerPlatform: Int,
    var role: Int,
    var status: Int,
    var uid: Int,
    var username: String
)
