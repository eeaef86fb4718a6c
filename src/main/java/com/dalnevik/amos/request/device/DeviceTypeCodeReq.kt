/*
 * Resolves a typeCode string into a TypeVo. The request starts during construction, with only
 * parse and fail observers and a null load observer. addParams sends typeCode as the single
 * parameter.
 */
package com.dalnevik.amos.request.device

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.ParseObserver
import com.dalnevik.amos.bean.device.TypeVo
import com.dalnevik.amos.request.base.BeanRequest
import com.dalnevik.amos.request.ServiceApi

class DeviceTypeCodeReq(parse: ParseObserver<BaseVo<TypeVo>>?, fail: FailSessionObserver?, var typeCode: String)
    : BeanRequest<BaseVo<TypeVo>>(null, parse, fail) {

    init {
        startRequest()
    }

    override fun addParams(vp: MutableList<NameValueParams>) {
        vp.add(NameValueParams("typeCode", typeCode))
    }

    override fun getApi(): String {
        return ServiceApi.API_DEVICE_TYPE_CODE
    }

    companion object {
        const val HASH_CODE = -2022958463
    }

}
