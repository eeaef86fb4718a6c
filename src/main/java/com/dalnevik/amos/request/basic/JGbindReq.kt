/*
 * Sends the given rid to API_USER_JGBIND as registrationID from the constructor. No observers are
 * attached, so no callbacks are registered for its result.
 */
package com.dalnevik.amos.request.basic

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.dalnevik.amos.request.base.BeanRequest
import com.dalnevik.amos.request.ServiceApi

class JGbindReq : BeanRequest<BaseVo<Boolean?>> {

    var rid: String

    constructor(rid: String):super(null, null, null) {

        this.rid = rid

        startRequest()
    }

    override fun addParams(params: MutableList<NameValueParams>) {
        params.add(NameValueParams("registrationID", rid))
    }

    override fun getApi(): String {
        return ServiceApi.API_USER_JGBIND
    }
}
