/*
 * Changes the user's password by sending both the current and the new one. The request starts
 * during construction, and the parse observer gets a BaseVo wrapping a Boolean.
 */
package com.dalnevik.amos.request.user.info

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.LoadObserver
import com.vallato.framework.network.observer.ParseObserver
import com.dalnevik.amos.request.base.BeanRequest
import com.dalnevik.amos.request.ServiceApi

class PasswordReq(
    loadObserver: LoadObserver?,
    parseObserver: ParseObserver<in BaseVo<Boolean>>?,
    failSessionObserver: FailSessionObserver?,
    val current: String,
    val password: String
) : BeanRequest<BaseVo<Boolean>>(loadObserver, parseObserver, failSessionObserver) {

    init {
        startRequest()
    }

    override fun addParams(params: MutableList<NameValueParams>) {
        // The constructor names differ from the names sent: current goes out as currentPassword
        // and password as newPassword. Swapping the arguments therefore swaps the two values in
        // the request.
        params.add(NameValueParams("currentPassword", current))
        params.add(NameValueParams("newPassword", password))
    }

    override fun getApi(): String {
        return ServiceApi.API_USER_PASSWORD
    }

    companion object {
        const val HASH_CODE = -1223334941
    }
}
