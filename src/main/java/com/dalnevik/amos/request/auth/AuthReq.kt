/*
 * Grants access for the given nids to another account for a number of hours, and sends the request
 * from the init block as soon as the object is built. StringUtils.isEmail sorts the account into
 * the platform flag, and the area code and username go with it to API_AUTH_AUTH_TO.
 */
package com.dalnevik.amos.request.auth

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.LoadObserver
import com.vallato.framework.network.observer.ParseObserver
import com.vallato.framework.utils.StringUtils
import com.dalnevik.amos.request.base.BeanRequest
import com.dalnevik.amos.request.ServiceApi

class AuthReq(loadObserver: LoadObserver?, parseObserver: ParseObserver<in BaseVo<Boolean?>>?,
              failSessionObserver: FailSessionObserver?,
                        var nids: String, val areaCode: String, val account: String,
              val hours: Int) : BeanRequest<BaseVo<Boolean?>>(loadObserver, parseObserver, failSessionObserver) {

    /**
     * Constructor properties are initialized before this init block runs, so addParams can read
     * nids, areaCode, account and hours.
     */
    init {
        startRequest()
    }

    override fun addParams(params: MutableList<NameValueParams>) {
        params.add(NameValueParams("nids", nids))
        params.add(NameValueParams("areaCode", areaCode))
        // 1 for an e-mail account, 0 for a phone number
        params.add(NameValueParams("platform", if (StringUtils.isEmail(account)) 1 else 0))
        params.add(NameValueParams("username", account))
        params.add(NameValueParams("hours", hours))
    }

    override fun getApi(): String {
        return ServiceApi.API_AUTH_AUTH_TO
    }

    companion object {
        const val HASH_CODE = 1018116534
    }
}
