/*
 * Sends a login with the app id, area code, account and password as soon as it is constructed, and
 * parses the reply as a BaseVo holding a nullable UserVo. The account string alone decides the
 * platform flag, so the same fields serve both email and non-email accounts.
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

class LoginReq(loadObserver: LoadObserver?, parseObserver: ParseObserver<in BaseVo<UserVo?>?>?, failSessionObserver: FailSessionObserver?, var areaCode: String, var account: String, var password: String) : BeanRequest<BaseVo<UserVo?>?>(loadObserver, parseObserver, failSessionObserver) {
    init {
        startRequest()
    }

    override fun addParams(params: MutableList<NameValueParams>) {
        params.add(NameValueParams("appid", Constant.APP_ID))
        // platform is 1 when StringUtils.isEmail accepts the account, so an email account gives 1
        // and anything it rejects, such as a phone number, gives 0.
        params.add(NameValueParams("platform", if (StringUtils.isEmail(account)) 1 else 0))
        params.add(NameValueParams("areaCode", areaCode))
        params.add(NameValueParams("accountStr", account))
        params.add(NameValueParams("password", password))
    }

    override fun getApi(): String = ServiceApi.API_LOGIN

    companion object {
        const val HASH_CODE: Int = 2087391381
    }
}
