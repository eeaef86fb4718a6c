/*
 * Pairs a DeviceVo with a delete flag; both can be reassigned.
 */
package com.dalnevik.amos.event.device

import com.dalnevik.amos.bean.device.DeviceVo

class BleDeviceUpdateEvent(var delete: Boolean, var deviceVo: DeviceVo) {

}
