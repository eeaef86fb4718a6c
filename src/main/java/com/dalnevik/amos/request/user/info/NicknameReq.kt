/*
 * Changes the user's nickname. Building a NicknameReq starts the request at once, sending the
 * nickname to ServiceApi.API_USER_NICKNAME and passing a BaseVo with a Boolean result to the parse
 * observer.
 */
package com.dalnevik.amos.request.user.info

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.LoadObserver
import com.vallato.framework.network.observer.ParseObserver
import com.dalnevik.amos.request.base.BeanRequest
import com.dalnevik.amos.request.ServiceApi

class NicknameReq(
    loadObserver: LoadObserver?,
    parseObserver: ParseObserver<in BaseVo<Boolean>>?,
    failSessionObserver: FailSessionObserver?,
    val nickname: String
) : BeanRequest<BaseVo<Boolean>>(loadObserver, parseObserver, failSessionObserver) {

    /**
     * Kotlin runs this block after nickname is stored, so the value is ready when the parameters
     * are built.
     */
    init {
        startRequest()
    }

    override fun addParams(params: MutableList<NameValueParams>) {
        params.add(NameValueParams("nickname", nickname))
    }

    override fun getApi(): String {
        return ServiceApi.API_USER_NICKNAME
    }

    companion object {
        const val HASH_CODE = -1207615184
    }
}
