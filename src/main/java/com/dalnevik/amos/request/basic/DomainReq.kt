/*
 * Asks API_DOMAIN for a DomainVo, sending only the app id. It has no observers, and its
 * constructor does not call startRequest, so the request is sent only when a caller starts it.
 */
package com.dalnevik.amos.request.basic

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.dalnevik.amos.app.Constant
import com.dalnevik.amos.request.base.BeanRequest
import com.dalnevik.amos.request.ServiceApi
import com.dalnevik.commons.bean.DomainVo

class DomainReq : BeanRequest<BaseVo<DomainVo>> {

    constructor():super(null, null, null)

    override fun addParams(params: MutableList<NameValueParams>) {
        params.add(NameValueParams("appid", Constant.APP_ID))
    }

    override fun getApi(): String {
        return ServiceApi.API_DOMAIN
    }
}
