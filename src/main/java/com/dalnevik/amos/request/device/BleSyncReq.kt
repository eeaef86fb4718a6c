/*
 * Reports a device's current state to the server. The constructor passes null load, parse and fail
 * observers to BeanRequest and starts the request at once. addParams then copies eight fields of
 * the given DeviceVo into named parameters for the endpoint that getApi returns.
 */
package com.dalnevik.amos.request.device

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.dalnevik.amos.bean.device.DeviceVo
import com.dalnevik.amos.request.base.BeanRequest
import com.dalnevik.amos.request.ServiceApi

class BleSyncReq(val device: DeviceVo) : BeanRequest<BaseVo<Boolean>>(null, null, null) {

    init {
        startRequest()
    }

    override fun addParams(nvp: MutableList<NameValueParams>) {
        nvp.add(NameValueParams("sn", device.sn))
        nvp.add(NameValueParams("status", device.status))
        nvp.add(NameValueParams("run", device.run))
        nvp.add(NameValueParams("suspend", device.suspend))
        nvp.add(NameValueParams("liquidLevel", device.liquidLevel))
        // The parameter sent as pumpRunTime is read from the property pumpRumTime, and
        // deviceTotalRunTime is read from totalRunTime, so here the parameter names and the
        // property names differ.
        nvp.add(NameValueParams("pumpRunTime", device.pumpRumTime))
        nvp.add(NameValueParams("deviceTotalRunTime", device.totalRunTime))
        nvp.add(NameValueParams("fanSpeed", device.fanSpeed))
    }

    override fun getApi(): String {
        return ServiceApi.API_FRAGRANCE_BLE_SYNC
    }

}
