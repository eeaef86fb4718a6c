package com.dalnevik.amos.request.device

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.LoadObserver
import com.vallato.framework.network.observer.ParseObserver
import com.dalnevik.amos.request.base.BeanRequest
import com.dalnevik.amos.request.ServiceApi

/**
 * Locks or unlocks a device's screen with one request that starts during construction. The lock
 * flag selects the endpoint, and nid is the only parameter in both cases.
 */
class DeviceLockReq(load: LoadObserver?, parse: ParseObserver<BaseVo<String>>?, fail: FailSessionObserver?,
                    val nid: Long, val lock: Boolean)
    : BeanRequest<BaseVo<String>>(load, parse, fail) {

    init {
        startRequest()
    }

    override fun addParams(nvp: MutableList<NameValueParams>) {
        nvp.add(NameValueParams("nid", nid))
    }

    override fun getApi(): String {
        // lock is read when getApi runs: true selects the lock-screen API and false the
        // unlock-screen API. The parameters stay the same either way.
        return if (lock) ServiceApi.API_FRAGRANCE_LOCK_SCREEN else ServiceApi.API_FRAGRANCE_UNLOCK_SCREEN
    }

    companion object {
        const val HASH_CODE = 19129373
    }

}
