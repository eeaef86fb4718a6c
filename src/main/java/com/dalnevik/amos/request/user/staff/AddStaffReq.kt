/*
 * Adds a staff member by username. The request starts at construction and posts platform, areaCode
 * and username to ServiceApi.API_STAFF_ADD_STAFF, then returns a Boolean in a BaseVo to the parse
 * observer.
 */
package com.dalnevik.amos.request.user.staff

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.LoadObserver
import com.vallato.framework.network.observer.ParseObserver
import com.dalnevik.amos.request.base.BeanRequest
import com.dalnevik.amos.request.ServiceApi

class AddStaffReq(
    loadObserver: LoadObserver?,
    parseObserver: ParseObserver<in BaseVo<Boolean>>?,
    failSessionObserver: FailSessionObserver?,
    val email: Boolean,
    val areaCode: String,
    val username: String
) : BeanRequest<BaseVo<Boolean>>(loadObserver, parseObserver, failSessionObserver) {

    init {
        startRequest()
    }

    override fun addParams(params: MutableList<NameValueParams>) {
        // Here the caller sets the platform: email true sends 1 and false sends 0, and the form of
        // username is not checked.
        params.add(NameValueParams("platform", if (email)  1 else 0))
        params.add(NameValueParams("areaCode", areaCode))
        params.add(NameValueParams("username", username))
    }

    override fun getApi(): String {
        return ServiceApi.API_STAFF_ADD_STAFF
    }

    companion object {
        const val HASH_CODE = 1998873919
    }
}
