/*
 * Fetches a device summary parsed into SummaryVo. It passes no load observer, and construction
 * starts the request immediately. getRequestType is overridden to return GET_, and addParams adds
 * nothing, so the call carries no parameters of its own.
 */
package com.dalnevik.amos.request.device

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.HttpRequestType
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.ParseObserver
import com.dalnevik.amos.bean.device.SummaryVo
import com.dalnevik.amos.request.base.BeanRequest
import com.dalnevik.amos.request.ServiceApi

class DeviceSummaryReq(parse: ParseObserver<BaseVo<SummaryVo>>?, fail: FailSessionObserver?) : BeanRequest<BaseVo<SummaryVo>>(null, parse, fail) {

    init {
        startRequest()
    }

    override fun getRequestType(): HttpRequestType {
        return HttpRequestType.GET_
    }

    /**
     * Left empty on purpose: the summary endpoint takes no parameters here.
     */
    override fun addParams(vp: MutableList<NameValueParams>) {
    }

    override fun getApi(): String {
        return ServiceApi.API_FRAGRANCE_FRAGRANCE_SUMMARY
    }

    companion object {
        const val HASH_CODE = 1782086190
    }

}
