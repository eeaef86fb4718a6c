/*
 * Turns the fragrance for group gid on or off and reports a Boolean inside BaseVo. The open flag
 * picks which of two endpoints is called, and construction starts the request at once.
 */
package com.dalnevik.amos.request.group

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.LoadObserver
import com.vallato.framework.network.observer.ParseObserver
import com.dalnevik.amos.request.base.BeanRequest
import com.dalnevik.amos.request.ServiceApi

class GroupSwitchReq(loadObserver: LoadObserver?,
                     parseObserver: ParseObserver<BaseVo<Boolean>>?,
                     failSessionObserver: FailSessionObserver?,
                     var gid: Long,
                     var open: Boolean) : BeanRequest<BaseVo<Boolean>>(loadObserver, parseObserver,
    failSessionObserver) {

    companion object {
        const val HASH_CODE = -144072405
    }

    init {
        startRequest()
    }

    override fun getApi(): String {
        // open = true calls the open endpoint and false calls the close endpoint. Nothing else in
        // the request differs.
        return if(open) {
            ServiceApi.API_GROUP_OPEN_FRAGRANCE
        } else {
            ServiceApi.API_GROUP_CLOSE_FRAGRANCE
        }
    }

    override fun addParams(params: MutableList<NameValueParams>) {
        // Both endpoints get the same single parameter, so the choice of state rests only on the
        // URL.
        params.add(NameValueParams("gid", gid))
    }
}
