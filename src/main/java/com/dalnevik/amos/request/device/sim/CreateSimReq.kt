/*
 * Creates a SIM order and starts the request as soon as the object is built; the result arrives as
 * a BaseVo wrapping a PayVo. The observers go straight to BeanRequest, and addParams sends the
 * iccid, the quanlity count and a fixed trade type.
 */
package com.dalnevik.amos.request.device.sim

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.LoadObserver
import com.vallato.framework.network.observer.ParseObserver
import com.dalnevik.amos.bean.sim.PayVo
import com.dalnevik.amos.request.base.BeanRequest
import com.dalnevik.amos.request.ServiceApi

class CreateSimReq(loadObserver: LoadObserver?,
                   parseObserver: ParseObserver<BaseVo<PayVo>>?,
                   failSessionObserver: FailSessionObserver?,
                   var iccid: String,
                   var quanlity: Int) : BeanRequest<BaseVo<PayVo>>(loadObserver, parseObserver,
    failSessionObserver) {

    companion object {
        const val HASH_CODE = 1689777283
    }

    /**
     * Primary-constructor properties are set before this block runs, so iccid and quanlity already
     * hold the caller's values when startRequest is called.
     */
    init {
        startRequest()
    }

    override fun getApi(): String {
        return ServiceApi.API_SIM_CREATE
    }

    override fun addParams(params: MutableList<NameValueParams>) {
        params.add(NameValueParams("iccid", iccid))
        params.add(NameValueParams("quanlity", quanlity))
        // tradeType is always the literal "APP", and callers cannot change it.
        params.add(NameValueParams("tradeType", "APP"))
    }
}
