/*
 * Holds a user's session and profile fields as a mutable Serializable object, and derives a
 * display name from the username.
 */
package com.dalnevik.amos.bean.user

import java.io.Serializable

class UserVo: Serializable {
    var uid: Long = 0
    var appid: Long = 0
    var username: String = ""
    var sessionId: String? = null
    var token: String? = null
    var nickname = ""
    var gender: String? = null
    var avatar = ""
    var server: String? = null
    var imserver: String? = null
    var timezone: String? = null
    var timezone2: String? = null
    var region: String? = null
    var mail: String? = null
    var mobile: String? = null
    val name: String
        get() {
            val regex = Regex("_")
            // Limit 0 means no limit, so every underscore splits, and "a_b_c" gives [a, b, c], so
            // name returns "b".
            val data = regex.split(username, 0)
            // Trailing empty parts are dropped before picking the second part
            val parts: List<String> = if (data.isNotEmpty()) {
                var kept: List<String> = emptyList()
                for (i in data.size - 1 downTo 0) {
                    if (data[i].isNotEmpty()) {
                        kept = data.take(i + 1)
                        break
                    }
                }
                kept
            } else {
                emptyList()
            }
            val names = parts.toTypedArray()
            // With fewer than two kept parts, such as "admin", "admin_" or an empty username, the
            // full username is returned unchanged.
            return  when{names.size>1-> names[1] else-> username}
        }
}
