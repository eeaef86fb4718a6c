/*
 * Fetches a price as a BaseVo wrapping a Float; the caller supplies only observers, because the
 * single parameter is fixed and construction starts the request at once.
 */
package com.dalnevik.amos.request.device.sim

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.LoadObserver
import com.vallato.framework.network.observer.ParseObserver
import com.dalnevik.amos.request.base.BeanRequest
import com.dalnevik.amos.request.ServiceApi

/**
 * @Description: 价格
 */
class PriceReq(loadObserver: LoadObserver?,
               parseObserver: ParseObserver<BaseVo<Float>>?,
               failSessionObserver: FailSessionObserver?) : BeanRequest<BaseVo<Float>>(loadObserver, parseObserver, failSessionObserver) {

    companion object {
        const val HASH_CODE = -1112309067
    }

    init {
        startRequest()
    }

    override fun getApi(): String {
        return ServiceApi.API_SIM_PRICE_GET
    }

    override fun addParams(params: MutableList<NameValueParams>) {
        // year is hard-coded to 1, so every instance asks for the same price.
        params.add(NameValueParams("year", 1))
    }
}
