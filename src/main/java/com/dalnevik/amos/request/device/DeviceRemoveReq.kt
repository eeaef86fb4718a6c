/*
 * Removes the device identified by nid. The request starts from init as soon as it is built, and
 * results go to the supplied load, parse and fail observers. The reply is parsed as a BaseVo of
 * Boolean.
 */
package com.dalnevik.amos.request.device

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.LoadObserver
import com.vallato.framework.network.observer.ParseObserver
import com.dalnevik.amos.request.base.BeanRequest
import com.dalnevik.amos.request.ServiceApi

class DeviceRemoveReq(load: LoadObserver?, parse: ParseObserver<BaseVo<Boolean>>?, fail: FailSessionObserver?, var nid: Long)
    : BeanRequest<BaseVo<Boolean>>(load, parse, fail) {

    init {
        startRequest()
    }

    override fun addParams(nvp: MutableList<NameValueParams>) {
        nvp.add(NameValueParams("nid", nid))
    }

    override fun getApi(): String {
        return ServiceApi.API_FRAGRANCE_REMOVE_DEVICE
    }

    companion object {
        const val HASH_CODE = -866729052
    }

}
