/*
 * Deletes the group gid and reports a Boolean inside BaseVo. Construction starts the request, so
 * an instance is meant for one use only.
 */
package com.dalnevik.amos.request.group

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.LoadObserver
import com.vallato.framework.network.observer.ParseObserver
import com.dalnevik.amos.request.base.BeanRequest
import com.dalnevik.amos.request.ServiceApi

class DeleteGroupReq(loadObserver: LoadObserver?,
                     parseObserver: ParseObserver<BaseVo<Boolean>>?,
                     failSessionObserver: FailSessionObserver?,
                     var gid: Long) : BeanRequest<BaseVo<Boolean>>(loadObserver, parseObserver,
    failSessionObserver) {

    companion object {
        const val HASH_CODE = 1746346122
    }

    /**
     * gid is set before this block runs, so its value is ready when startRequest is called.
     */
    init {
        startRequest()
    }

    override fun getApi(): String {
        return ServiceApi.API_GROUP_DELETE_GROUP
    }


    override fun addParams(params: MutableList<NameValueParams>) {
        params.add(NameValueParams("gid", gid))
    }
}
