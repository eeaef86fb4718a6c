/*
 * Bluetooth UUID triples grouped in UUIDS, with the two groups in a fixed order, plus app
 * identifiers. All of them are mutable vars set when the object is first loaded.
 */
package com.dalnevik.amos.app

import java.util.UUID

object Constant {
    var PAY_WECHAT_ID = "WECHAT_APP_ID"
    var APP_ID = 19987706
    lateinit var UUID_ARRAY_1: Array<UUID>
    lateinit var UUID_ARRAY_2: Array<UUID>
    lateinit var UUIDS: List<Array<UUID>>

    init {
        UUID_ARRAY_1 = arrayOf(
            UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb"),
            UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb"),
            UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb")
        )
        UUID_ARRAY_2 = arrayOf(
            UUID.fromString("0000ff00-0000-1000-8000-00805f9b34fb"),
            UUID.fromString("0000ff01-0000-1000-8000-00805f9b34fb"),
            UUID.fromString("0000ff02-0000-1000-8000-00805f9b34fb")
        )
        // UUIDS keeps the same arrays, so reassigning an element inside either array is visible
        // through UUIDS as well.
        UUIDS = arrayListOf(UUID_ARRAY_1, UUID_ARRAY_2)
    }
}
