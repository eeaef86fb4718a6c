/*
 * Requests a code for an account from API_CODE as soon as it is constructed. It posts the account,
 * its area code and a platform flag that depends on whether the account looks like an e-mail
 * address.
 */
package com.dalnevik.amos.request.basic

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.LoadObserver
import com.vallato.framework.network.observer.ParseObserver
import com.vallato.framework.utils.StringUtils
import com.dalnevik.amos.request.base.BeanRequest
import com.dalnevik.amos.request.ServiceApi

class CodeReq: BeanRequest<BaseVo<Boolean?>> {

    var areaCode:String
    var account:String

    constructor(loadObserver: LoadObserver?, parseObserver: ParseObserver<in BaseVo<Boolean?>>?,
                failSessionObserver: FailSessionObserver?,
                areaCode:String, account:String):super(loadObserver, parseObserver, failSessionObserver){

        this.areaCode = areaCode
        this.account = account

        // Must stay after both assignments so that areaCode and account hold the caller's values
        // when the parameters are built.
        startRequest()
    }

    override fun addParams(params: MutableList<NameValueParams>) {
        // 1 for an e-mail account, 0 for a phone number
        params.add(NameValueParams("platform", if (StringUtils.isEmail(account)) 1 else 0))
        params.add(NameValueParams("areaCode", areaCode))
        // The account is sent as accountStr here, while AuthReq sends the same kind of value as
        // username.
        params.add(NameValueParams("accountStr", account))
    }

    override fun getApi(): String {
        return ServiceApi.API_CODE
    }

    companion object {
        const val HASH_CODE = -1688484015
    }
}
