/*
 * Calls API_USER_JGUNBIND as a GET with no parameters and no observers. Its constructor does not
 * call startRequest, so the request is sent only when a caller starts it.
 */
package com.dalnevik.amos.request.basic

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.HttpRequestType
import com.vallato.framework.network.bean.NameValueParams
import com.dalnevik.amos.request.base.BeanRequest
import com.dalnevik.amos.request.ServiceApi

class JGunbindReq : BeanRequest<BaseVo<Boolean?>> {

    constructor():super(null, null, null) {
    }

    override fun getRequestType(): HttpRequestType {
        return HttpRequestType.GET_
    }

    override fun addParams(params: MutableList<NameValueParams>) {
    }

    override fun getApi(): String {
        return ServiceApi.API_USER_JGUNBIND
    }
}
