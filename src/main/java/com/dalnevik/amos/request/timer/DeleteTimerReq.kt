/*
 * Builds and immediately starts a request that deletes one timer, sending its id and the ble flag
 * under the key isBluetooth, and parses the reply as a BaseVo holding a nullable Int.
 */
package com.dalnevik.amos.request.timer

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.LoadObserver
import com.vallato.framework.network.observer.ParseObserver
import com.dalnevik.amos.request.base.BeanRequest
import com.dalnevik.amos.request.ServiceApi

class DeleteTimerReq(loadObserver: LoadObserver?, parseObserver: ParseObserver<in BaseVo<Int?>?>?, failSessionObserver: FailSessionObserver?, var id: Int, val ble: Boolean): BeanRequest<BaseVo<Int?>?>(loadObserver, parseObserver, failSessionObserver) {
    init {
        // Runs at construction, so creating the object sends the request; Kotlin has already
        // assigned id and ble by this point.
        startRequest()
    }

    override fun addParams(params: MutableList<NameValueParams>) {
        params.add(NameValueParams("timerId", id))
        params.add(NameValueParams("isBluetooth", ble))
    }

    override fun getApi(): String = ServiceApi.API_TIMER_DELETE_TIMER

    companion object {
        const val HASH_CODE: Int = -836496892
    }
}
