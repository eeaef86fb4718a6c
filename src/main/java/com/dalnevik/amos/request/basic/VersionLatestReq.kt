/*
 * Fetches version entries from API_VERSION_LATEST for the android type, starting the request from
 * the constructor. The parse observer must be given, while the load and session-failure observers
 * are passed as null.
 */
package com.dalnevik.amos.request.basic

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.ParseObserver
import com.dalnevik.amos.bean.basic.VersionVo
import com.dalnevik.amos.request.base.BeanRequest
import com.dalnevik.amos.request.ServiceApi

class VersionLatestReq : BeanRequest<BaseVo<List<VersionVo>?>> {

    constructor(parseObserver: ParseObserver<in BaseVo<List<VersionVo>?>>):super(null, parseObserver, null) {

        startRequest()
    }

    override fun addParams(params: MutableList<NameValueParams>) {
        // The type is fixed, so callers cannot ask for another platform's entries.
        params.add(NameValueParams("type", "android"))
    }

    override fun getApi(): String {
        return ServiceApi.API_VERSION_LATEST
    }

    companion object {
        const val HASH_CODE = -1365251649
    }
}
