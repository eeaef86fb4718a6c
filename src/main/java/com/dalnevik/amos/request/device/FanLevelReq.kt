package com.dalnevik.amos.request.device

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.LoadObserver
import com.vallato.framework.network.observer.ParseObserver
import com.dalnevik.amos.request.base.BeanRequest
import com.dalnevik.amos.request.ServiceApi

/**
 * Sets a device's fan level. The request starts during construction with the given observers and
 * sends nid and level. The reply is parsed as a BaseVo of Int.
 */
class FanLevelReq(load: LoadObserver?, parse: ParseObserver<BaseVo<Int>>?, fail: FailSessionObserver?,
                  val nid: Long, val level: Int)
    : BeanRequest<BaseVo<Int>>(load, parse, fail) {

    init {
        startRequest()
    }

    override fun addParams(nvp: MutableList<NameValueParams>) {
        nvp.add(NameValueParams("nid", nid))
        // level is sent as given; this class applies no range check to it.
        nvp.add(NameValueParams("level", level))
    }

    override fun getApi(): String {
        return ServiceApi.API_FRAGRANCE_FAN_LEVEL
    }

    companion object {
        const val HASH_CODE = -2138006899
    }
}
