/*
 * Renames group gid to groupName and reports a Boolean inside BaseVo. Both values are sent as
 * parameters, and construction starts the request at once.
 */
package com.dalnevik.amos.request.group

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.LoadObserver
import com.vallato.framework.network.observer.ParseObserver
import com.dalnevik.amos.request.base.BeanRequest
import com.dalnevik.amos.request.ServiceApi

class GroupNameReq(loadObserver: LoadObserver?,
                   parseObserver: ParseObserver<BaseVo<Boolean>>?,
                   failSessionObserver: FailSessionObserver?,
                   var gid: Long, var groupName: String) : BeanRequest<BaseVo<Boolean>>(loadObserver, parseObserver,
    failSessionObserver) {

    companion object {
        const val HASH_CODE = 1536831156
    }

    /**
     * gid and groupName are set before this block runs, so their values are ready when
     * startRequest is called.
     */
    init {
        startRequest()
    }

    override fun getApi(): String {
        return ServiceApi.API_GROUP_UPDATE_GROUP_NAME
    }

    override fun addParams(params: MutableList<NameValueParams>) {
        params.add(NameValueParams("gid", gid))
        params.add(NameValueParams("groupName", groupName))
    }
}
