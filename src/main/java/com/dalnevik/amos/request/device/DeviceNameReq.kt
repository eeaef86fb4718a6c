/*
 * Renames a device by sending its nid and the new nickname. The three observers are passed to
 * BeanRequest, and the request starts as part of construction. A Boolean wrapped in BaseVo is
 * expected back.
 */
package com.dalnevik.amos.request.device

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.LoadObserver
import com.vallato.framework.network.observer.ParseObserver
import com.dalnevik.amos.request.base.BeanRequest
import com.dalnevik.amos.request.ServiceApi

class DeviceNameReq(load: LoadObserver?, parse: ParseObserver<BaseVo<Boolean>>?, fail: FailSessionObserver?,
                    var nid: Long, var nickname: String)
    : BeanRequest<BaseVo<Boolean>>(load, parse, fail) {

    /**
     * Starts on construction; changing nid or nickname afterwards does not alter the request
     * already started here.
     */
    init {
        startRequest()
    }

    override fun addParams(nvp: MutableList<NameValueParams>) {
        nvp.add(NameValueParams("nid", nid))
        // The nickname is passed exactly as given, with no trimming or empty check here.
        nvp.add(NameValueParams("nickname", nickname))
    }

    override fun getApi(): String {
        return ServiceApi.API_FRAGRANCE_UPDATE_FRAGRANCE_NICKNAME
    }

    companion object {
        const val HASH_CODE = 1402385085
    }

}
