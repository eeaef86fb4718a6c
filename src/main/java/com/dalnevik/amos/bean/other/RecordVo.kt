/*
 * Data class holding account, nickname, time and flag fields plus an embedded DeviceVo; every
 * property must be given at construction.
 */
package com.dalnevik.amos.bean.other

import com.dalnevik.amos.bean.device.DeviceVo

/**
 * Generated equals calls DeviceVo's equals and the runtime equals of removeTime, which is typed
 * Any.
 */
data class RecordVo(
    var auid: Long,
    var authTime: Long,
    var authorizer: Int,
    var authorizerAccount: String,
    var authorizerNickname: String,
    var del: Int,
    var effectiveTime: Long,
    var fragranceVO: DeviceVo,
    var isAuth: Int,
    var isOwner: Int,
    var nid: Long,
    var removeTime: Any,
    var uid: Long,
    var userAccount: String,
    var userNickname: String
)
