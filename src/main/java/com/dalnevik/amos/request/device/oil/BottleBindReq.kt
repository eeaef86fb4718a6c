/*
 * Binds a bottle, given by the string bid, to the device nid and expects a Boolean in BaseVo; the
 * request starts as soon as the object is constructed.
 */
package com.dalnevik.amos.request.device.oil

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.LoadObserver
import com.vallato.framework.network.observer.ParseObserver
import com.dalnevik.amos.request.base.BeanRequest
import com.dalnevik.amos.request.ServiceApi

class BottleBindReq(
    loadObserver: LoadObserver?,
    parseObserver: ParseObserver<in BaseVo<Boolean>>?,
    failSessionObserver: FailSessionObserver?,
    var nid: Long,
    var bid: String
) : BeanRequest<BaseVo<Boolean>>(loadObserver, parseObserver, failSessionObserver) {

    /**
     * As in the other requests, init runs after nid and bid are assigned, so both are set when the
     * request starts.
     */
    init {
        //初始化后必须调起请求
        startRequest()
    }

    override fun addParams(params: MutableList<NameValueParams>) {
        params.add(NameValueParams("nid", nid))
        params.add(NameValueParams("bid", bid))
    }


    override fun getApi() = ServiceApi.API_OIL_BOTTLE_BIND

    companion object {
        const val HASH_CODE = -500098469
    }
}
