/*
 * Sends one code to API_AUTH_SHARE_BY_CODE as soon as it is constructed and expects a BaseVo
 * holding a nullable Boolean. The HTTP method, domain and headers come from BeanRequest.
 */
package com.dalnevik.amos.request.auth

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.LoadObserver
import com.vallato.framework.network.observer.ParseObserver
import com.dalnevik.amos.request.base.BeanRequest
import com.dalnevik.amos.request.ServiceApi

class AuthCodeReq : BeanRequest<BaseVo<Boolean?>> {

    val code: String

    constructor(loadObserver: LoadObserver?, parseObserver: ParseObserver<in BaseVo<Boolean?>>?,
                failSessionObserver: FailSessionObserver?,
                code: String):
            super(loadObserver, parseObserver, failSessionObserver) {
        this.code = code

        // Runs after code is assigned, so the code parameter is never read before it is set.
        startRequest()
    }

    override fun addParams(params: MutableList<NameValueParams>) {
        params.add(NameValueParams("code", code))
    }

    override fun getApi(): String {
        return ServiceApi.API_AUTH_SHARE_BY_CODE
    }

    companion object {
        const val HASH_CODE = 1903846537
    }
}
