/*
 * Binds an account string to the user with a verification code. The request starts as soon as the
 * object is built and posts four parameters to ServiceApi.API_BIND_ACCOUNT. The parse observer
 * then receives a Boolean result.
 */
package com.dalnevik.amos.request.user.info

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.LoadObserver
import com.vallato.framework.network.observer.ParseObserver
import com.vallato.framework.utils.StringUtils
import com.dalnevik.amos.request.base.BeanRequest
import com.dalnevik.amos.request.ServiceApi

class BindAccountReq(
    loadObserver: LoadObserver?,
    parseObserver: ParseObserver<in BaseVo<Boolean>>?,
    failSessionObserver: FailSessionObserver?,
    val areaCode: String,
    val accountStr: String,
    val randomcode: String
) : BeanRequest<BaseVo<Boolean>>(loadObserver, parseObserver, failSessionObserver) {

    init {
        startRequest()
    }

    override fun addParams(params: MutableList<NameValueParams>) {
        params.add(NameValueParams("areaCode", areaCode))
        // The platform value is derived from accountStr: it is 1 when StringUtils.isEmail accepts
        // the string and 0 otherwise, so any account string that is not an email sends 0.
        params.add(NameValueParams("platform", if (StringUtils.isEmail(accountStr)) 1 else 0))
        params.add(NameValueParams("accountStr", accountStr))
        params.add(NameValueParams("randomcode", randomcode))
    }

    override fun getApi(): String {
        return ServiceApi.API_BIND_ACCOUNT
    }
}
