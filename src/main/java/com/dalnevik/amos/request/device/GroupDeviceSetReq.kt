package com.dalnevik.amos.request.device

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.LoadObserver
import com.vallato.framework.network.observer.ParseObserver
import com.dalnevik.amos.request.base.BeanRequest
import com.dalnevik.amos.request.ServiceApi

/**
 * Adds devices to a group or removes them from it, depending on add. The request starts during
 * construction and sends gid and nids, and the untyped BaseVo reply goes to the supplied parse
 * observer.
 */
class GroupDeviceSetReq(load: LoadObserver?, parse: ParseObserver<BaseVo<Any>>?, fail: FailSessionObserver?,
                        val gid: Long, var nids: String, val add: Boolean)
    : BeanRequest<BaseVo<Any>>(load, parse, fail) {

    init {
        startRequest()
    }

    override fun addParams(nvp: MutableList<NameValueParams>) {
        nvp.add(NameValueParams("gid", gid))
        // nids is passed as one String exactly as the caller built it; this class does not split
        // or check it.
        nvp.add(NameValueParams("nids", nids))
    }

    override fun getApi(): String {
        // add is read when getApi runs: true selects the add-to-group API and false the remove
        // API, with the same parameters either way.
        return if (add) ServiceApi.API_GROUP_ADD_DEVICE_TO_GROUP else ServiceApi.API_GROUP_REMOVE_DEVICE
    }

}
