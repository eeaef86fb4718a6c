/*
 * Asks the server to reset the liquid level of one device and expects a Boolean in BaseVo;
 * building the object starts the request at once.
 */
package com.dalnevik.amos.request.device

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.LoadObserver
import com.vallato.framework.network.observer.ParseObserver
import com.dalnevik.amos.request.base.BeanRequest
import com.dalnevik.amos.request.ServiceApi

class ResetLiquidLevelReq(
    loadObserver: LoadObserver?,
    parseObserver: ParseObserver<in BaseVo<Boolean>>?,
    failSessionObserver: FailSessionObserver?,
    var nid: Long,
    var liquidLevel: Int
) : BeanRequest<BaseVo<Boolean>>(loadObserver, parseObserver, failSessionObserver) {

    init {
        //初始化后必须调起请求
        startRequest()
    }

    override fun addParams(params: MutableList<NameValueParams>) {
        // The single id goes under the plural key nids as text, so nid 42 is sent as "42", while
        // the other requests here pass nid as a Long.
        params.add(NameValueParams("nids", nid.toString()))
        params.add(NameValueParams("liquidLevel", liquidLevel))
    }


    override fun getApi() = ServiceApi.API_RESET_LIQUID_LEVEL


    companion object {
        const val HASH_CODE = 1435833061
    }
}
