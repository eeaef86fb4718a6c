/*
 * Fetches one SIM payment as a BaseVo wrapping a PaymentVo, keyed by nid. Building the object
 * starts the request, so callers need no further call; the observers passed in get the load, parse
 * and session-failure events through BeanRequest.
 */
package com.dalnevik.amos.request.device.sim

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.LoadObserver
import com.vallato.framework.network.observer.ParseObserver
import com.dalnevik.amos.bean.sim.PaymentVo
import com.dalnevik.amos.request.base.BeanRequest
import com.dalnevik.amos.request.ServiceApi

/**
 * @Description: Sim续费
 */
class PaymentReq(loadObserver: LoadObserver?,
                 parseObserver: ParseObserver<BaseVo<PaymentVo>>?,
                 failSessionObserver: FailSessionObserver?,
                 var nid: Long) : BeanRequest<BaseVo<PaymentVo>>(loadObserver, parseObserver,
    failSessionObserver) {

    companion object {
        const val HASH_CODE = -688626472
    }

    /**
     * nid is assigned before this block runs, so its value is ready when startRequest is called.
     */
    init {
        startRequest()
    }

    override fun getApi(): String {
        return ServiceApi.API_SIM_PAYMENT_GET
    }

    override fun addParams(params: MutableList<NameValueParams>) {
        params.add(NameValueParams("nid", nid))
    }
}
