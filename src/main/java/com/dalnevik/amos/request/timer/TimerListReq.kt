/*
 * Describes the request for the timer list of the device given by nid; unlike the other requests
 * here, it takes no observers and does not call startRequest itself.
 */
package com.dalnevik.amos.request.timer

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.dalnevik.amos.bean.device.TimerVo
import com.dalnevik.amos.request.base.BeanListRequest
import com.dalnevik.amos.request.ServiceApi

/**
 * 获取定时器列表
 */
class TimerListReq(var nid: Long) : BeanListRequest<BaseVo<List<TimerVo>>>() {
    override fun addPageParams(params: MutableList<NameValueParams>) {
        // nid goes in through addPageParams rather than addParams.
        params.add(NameValueParams("nid", nid))
    }

    override fun getApi(): String {
        return ServiceApi.API_TIMER_TIMER_LIST
    }

    companion object {
        const val HASH_CODE = -894205893
    }
}
