package com.dalnevik.amos.event

/**
 * BLE loading state: 0 cancelled, 1 device not nearby, 2 timed out.
 */
class BleLoadingEvent(var type: Int)
