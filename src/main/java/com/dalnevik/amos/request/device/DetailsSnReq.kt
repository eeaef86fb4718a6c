/*
 * Looks up a device by its sn string instead of by nid and parses the reply into a DeviceVo. A
 * null load observer is passed to BeanRequest, so only parse and fail are supplied. The request
 * starts from init as soon as the object exists.
 */
package com.dalnevik.amos.request.device

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.ParseObserver
import com.dalnevik.amos.bean.device.DeviceVo
import com.dalnevik.amos.request.base.BeanRequest
import com.dalnevik.amos.request.ServiceApi

class DetailsSnReq(parse: ParseObserver<BaseVo<DeviceVo>>?, fail: FailSessionObserver?, var sn: String)
    : BeanRequest<BaseVo<DeviceVo>>(null, parse, fail) {

    init {
        startRequest()
    }

    override fun addParams(nvp: MutableList<NameValueParams>) {
        nvp.add(NameValueParams("sn", sn))
    }

    override fun getApi(): String {
        return ServiceApi.API_FRAGRANCE_FRAGRANCE_BY_SN
    }

    companion object {
        const val HASH_CODE = 1579047745
    }

}
