/*
 * Fetches the user's account data. The request starts when the object is created and uses a GET
 * call to ServiceApi.API_USER_INFO_GET. It hands the parse observer a BaseVo whose AccountVo may
 * be null.
 */
package com.dalnevik.amos.request.user.info

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.HttpRequestType
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.LoadObserver
import com.vallato.framework.network.observer.ParseObserver
import com.dalnevik.amos.bean.user.AccountVo
import com.dalnevik.amos.request.base.BeanRequest
import com.dalnevik.amos.request.ServiceApi

class UserInfoReq(
    loadObserver: LoadObserver?,
    parseObserver: ParseObserver<in BaseVo<AccountVo?>>?,
    failSessionObserver: FailSessionObserver?
) : BeanRequest<BaseVo<AccountVo?>>(loadObserver, parseObserver, failSessionObserver) {

    init {
        startRequest()
    }

    /**
     * Overrides the request type so that this call goes out as HttpRequestType.GET_ instead of
     * using BeanRequest's default.
     */
    override fun getRequestType(): HttpRequestType {
        return HttpRequestType.GET_
    }

    /**
     * Left empty, so the request carries no parameters of its own.
     */
    override fun addParams(params: MutableList<NameValueParams>) {
    }

    override fun getApi(): String {
        return ServiceApi.API_USER_INFO_GET
    }

    companion object {
        const val HASH_CODE = -983564635
    }
}
