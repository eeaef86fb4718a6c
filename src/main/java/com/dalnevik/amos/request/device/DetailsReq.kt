/*
 * Fetches one device by nid and expects a BaseVo wrapping a DeviceVo in reply. The load, parse and
 * fail observers go straight to BeanRequest. The init block calls startRequest during
 * construction, so the caller never holds an instance that has not started. nid is the only
 * parameter sent.
 */
package com.dalnevik.amos.request.device

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.LoadObserver
import com.vallato.framework.network.observer.ParseObserver
import com.dalnevik.amos.bean.device.DeviceVo
import com.dalnevik.amos.request.base.BeanRequest
import com.dalnevik.amos.request.ServiceApi

class DetailsReq(load: LoadObserver?, parse: ParseObserver<BaseVo<DeviceVo>>?, fail: FailSessionObserver?, var nid: Long)
    : BeanRequest<BaseVo<DeviceVo>>(load, parse, fail) {

    init {
        startRequest()
    }

    override fun addParams(nvp: MutableList<NameValueParams>) {
        nvp.add(NameValueParams("nid", nid))
    }

    override fun getApi(): String {
        return ServiceApi.API_FRAGRANCE_FRAGRANCE_GET
    }

    companion object {
        const val HASH_CODE = 958065436
    }

}
