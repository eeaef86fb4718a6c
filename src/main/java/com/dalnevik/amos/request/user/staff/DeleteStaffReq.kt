/*
 * Removes a staff member by user id. Creating the object starts the request, which posts uid to
 * ServiceApi.API_STAFF_DELETE_STAFF and delivers a Boolean result in a BaseVo to the parse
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

class DeleteStaffReq(
    loadObserver: LoadObserver?,
    parseObserver: ParseObserver<in BaseVo<Boolean>>?,
    failSessionObserver: FailSessionObserver?,
    var uid: Long
) : BeanRequest<BaseVo<Boolean>>(loadObserver, parseObserver, failSessionObserver) {

    /**
     * uid is already set when this block runs, because Kotlin initializes constructor properties
     * before init blocks.
     */
    init {
        startRequest()
    }

    override fun addParams(params: MutableList<NameValueParams>) {
        params.add(NameValueParams("uid", uid))
    }

    override fun getApi(): String {
        return ServiceApi.API_STAFF_DELETE_STAFF
    }

    companion object {
        const val HASH_CODE = -1749685111
    }
}
