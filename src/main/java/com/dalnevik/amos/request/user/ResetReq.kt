/*
 * Resets an account's password as soon as it is constructed, sending the app id, area code,
 * account, code and new password, and parses the reply as a BaseVo holding a nullable Boolean. The
 * platform flag is worked out the same way as for login, from the account string alone.
 */
package com.dalnevik.amos.request.user

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.LoadObserver
import com.vallato.framework.network.observer.ParseObserver
import com.vallato.framework.utils.StringUtils
import com.dalnevik.amos.app.Constant
import com.dalnevik.amos.request.base.BeanRequest
import com.dalnevik.amos.request.ServiceApi

class ResetReq(loadObserver: LoadObserver?, parseObserver: ParseObserver<in BaseVo<Boolean?>?>?, failSessionObserver: FailSessionObserver?, var areaCode: String, var account: String, var code: String, var password: String): BeanRequest<BaseVo<Boolean?>?>(loadObserver, parseObserver, failSessionObserver) {
    init {
        startRequest()
    }

    override fun addParams(params: MutableList<NameValueParams>) {
        params.add(NameValueParams("appid", Constant.APP_ID))
        // isEmail decides the flag: an email account sends 1 and anything else sends 0.
        params.add(NameValueParams("platform", if (StringUtils.isEmail(account)) 1 else 0))
        params.add(NameValueParams("areaCode", areaCode))
        params.add(NameValueParams("accountStr", account))
        // The constructor's code parameter is sent under the key randomCode.
        params.add(NameValueParams("randomCode", code))
        params.add(NameValueParams("password", password))
    }

    override fun getApi(): String = ServiceApi.API_RESET

    companion object {
        const val HASH_CODE: Int = -285716241
    }
}
