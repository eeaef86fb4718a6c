/*
 * Lists SIMs returned by the to-be-renewed endpoint as SimVo items through BeanListRequest, with
 * no parameters of its own.
 */
package com.dalnevik.amos.request.device.sim

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.dalnevik.amos.bean.sim.SimVo
import com.dalnevik.amos.request.base.BeanListRequest
import com.dalnevik.amos.request.ServiceApi

/**
 * @Description: SIM卡列表
 */
class ToBeRenewedReq : BeanListRequest<BaseVo<List<SimVo>>>() {

    override fun getApi(): String {
        return ServiceApi.API_SIM_TO_BE_RENEWED
    }

    /**
     * This body is empty, so the request carries only whatever the base class adds.
     */
    override fun addPageParams(params: MutableList<NameValueParams>) {

    }
}
