/*
 * Sends a request that sets the oil nickname of the device given by nid, and expects a Boolean
 * wrapped in BaseVo; the request starts as soon as the object is built.
 */
package com.dalnevik.amos.request.device

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.LoadObserver
import com.vallato.framework.network.observer.ParseObserver
import com.dalnevik.amos.request.base.BeanRequest
import com.dalnevik.amos.request.ServiceApi

class OilNameReq(
    loadObserver: LoadObserver?,
    parseObserver: ParseObserver<in BaseVo<Boolean>>?,
    failSessionObserver: FailSessionObserver?,
    var nid: Long,
    var oilName: String
) : BeanRequest<BaseVo<Boolean>>(loadObserver, parseObserver, failSessionObserver) {

    /**
     * This runs after the constructor properties are assigned, so nid and oilName already hold the
     * caller's values when the request starts; a property declared later in the class body would
     * not be set yet.
     */
    init {
        //初始化后必须调起请求
        startRequest()
    }

    override fun addParams(params: MutableList<NameValueParams>) {
        params.add(NameValueParams("nid", nid))
        params.add(NameValueParams("oilName", oilName))
    }


    override fun getApi() = ServiceApi.API_FRAGRANCE_UPDATE_FRAGRANCE_OIL_NICKNAME

    companion object {
        const val HASH_CODE = -812274687
    }
}
