/*
 * Holds one alarm record; as a data class, its equality and copy cover every field.
 */
package com.dalnevik.amos.bean.device

data class AlarmVo(

    var acId: Int,
    var info: String,
    var nickname: String,
    var nid: Int,
    var param: Any,
    var posttime: Long,
    var sn: Any,
    var status: Int,
    var type: Int,
    var `val`: Double,
    var wid: Int
)
