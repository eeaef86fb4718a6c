/*
 * Builds and at once sends a request to API_AUTH_ADD_SHARE_CODE, posting the given nids string and
 * hours count and expecting a BaseVo holding a nullable string. The observers passed in go to
 * BeanRequest, which registers only those that are not null.
 */
package com.dalnevik.amos.request.auth

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.LoadObserver
import com.vallato.framework.network.observer.ParseObserver
import com.dalnevik.amos.request.base.BeanRequest
import com.dalnevik.amos.request.ServiceApi

class AddAuthCodeReq : BeanRequest<BaseVo<String?>> {

    var nids: String

    val hours: Int

    constructor(loadObserver: LoadObserver?, parseObserver: ParseObserver<in BaseVo<String?>>?, failSessionObserver: FailSessionObserver?,
                nids: String, hours: Int):
            super(loadObserver, parseObserver, failSessionObserver) {
        this.nids = nids
        this.hours = hours

        // Called last so that nids and hours already hold the caller's values when addParams reads
        // them to build the request.
        startRequest()
    }

    override fun addParams(params: MutableList<NameValueParams>) {
        params.add(NameValueParams("nids", nids))
        params.add(NameValueParams("hours", hours))
    }

    override fun getApi(): String {
        return ServiceApi.API_AUTH_ADD_SHARE_CODE
    }

    companion object {
        const val HASH_CODE = -144852632
    }
}
