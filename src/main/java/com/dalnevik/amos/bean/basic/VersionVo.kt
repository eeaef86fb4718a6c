/*
 * Data class holding version details: URL, tips, type and identifiers.
 */
package com.dalnevik.amos.bean.basic

data class VersionVo(
    var appid: Int, var engtips: String, var tips: String, var type: String, var url: String, var versionNum: String,
    var vid: Int
)
