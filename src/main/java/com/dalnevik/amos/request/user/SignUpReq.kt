/*
 * Registers an account as soon as it is constructed, sending the same account fields as login plus
 * randomCode and a region, and parses the reply as a BaseVo holding a nullable UserVo. Kotlin
 * assigns the constructor properties before init runs, so they are ready when startRequest is
 * called.
 */
package com.dalnevik.amos.request.user

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.LoadObserver
import com.vallato.framework.network.observer.ParseObserver
import com.vallato.framework.utils.StringUtils
import com.dalnevik.amos.app.Constant
import com.dalnevik.amos.bean.user.UserVo
import com.dalnevik.amos.request.base.BeanRequest
import com.dalnevik.amos.request.ServiceApi
import com.dalnevik.commons.utils.CountryUtils

class SignUpReq(loadObserver: LoadObserver?, parseObserver: ParseObserver<in BaseVo<UserVo?>?>?, failSessionObserver: FailSessionObserver?, var areaCode: String, var account: String, var randomCode: String, var password: String) : BeanRequest<BaseVo<UserVo?>?>(loadObserver, parseObserver, failSessionObserver) {
    init {
        startRequest()
    }

    override fun addParams(params: MutableList<NameValueParams>) {
        params.add(NameValueParams("appid", Constant.APP_ID))
        // The flag is 1 when StringUtils.isEmail accepts the account and 0 otherwise, matching
        // login and reset.
        params.add(NameValueParams("platform", if (StringUtils.isEmail(account)) 1 else 0))
        params.add(NameValueParams("areaCode", areaCode))
        params.add(NameValueParams("accountStr", account))
        params.add(NameValueParams("randomCode", randomCode))
        params.add(NameValueParams("password", password))
        // region comes from CountryUtils at the time the parameters are built, not from areaCode,
        // so the two can differ.
        params.add(NameValueParams("region", CountryUtils.get().getCountry()))
    }

    override fun getApi(): String = ServiceApi.API_SIGNUP

    companion object {
        const val HASH_CODE: Int = -1228650458
    }
}
