/*
 * Sets the oil name of group gid and reports a Boolean inside BaseVo. Both properties are
 * read-only vals, so the values cannot change after construction, which also starts the request.
 */
package com.dalnevik.amos.request.group

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.LoadObserver
import com.vallato.framework.network.observer.ParseObserver
import com.dalnevik.amos.request.base.BeanRequest
import com.dalnevik.amos.request.ServiceApi

class GroupOilReq(loadObserver: LoadObserver?,
                  parseObserver: ParseObserver<BaseVo<Boolean>>?,
                  failSessionObserver: FailSessionObserver?,
                  val gid: Long,
                  val oil: String) : BeanRequest<BaseVo<Boolean>>(loadObserver, parseObserver,
    failSessionObserver) {

    companion object {
        const val HASH_CODE = -1992664917
    }

    init {
        startRequest()
    }

    override fun getApi(): String {
        return ServiceApi.API_GROUP_UPDATE_OIL_NAME
    }

    override fun addParams(params: MutableList<NameValueParams>) {
        params.add(NameValueParams("gid", gid))
        // The oil property is sent under the parameter name "oilName".
        params.add(NameValueParams("oilName", oil))
    }
}
