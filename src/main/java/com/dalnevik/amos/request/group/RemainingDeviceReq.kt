/*
 * Lists devices from the remaining-fragrances endpoint as DeviceVo items through BeanListRequest.
 */
package com.dalnevik.amos.request.group

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.dalnevik.amos.bean.device.DeviceVo
import com.dalnevik.amos.request.base.BeanListRequest
import com.dalnevik.amos.request.ServiceApi

/**
 * @Description: 剩余设备
 */
class RemainingDeviceReq : BeanListRequest<BaseVo<List<DeviceVo>>>() {

    override fun getApi(): String {
        return ServiceApi.API_GROUP_REMAINING_FRAGRANCES
    }

    /**
     * This body is empty, so the request carries only whatever the base class adds.
     */
    override fun addPageParams(params: MutableList<NameValueParams>) {
    }
}
