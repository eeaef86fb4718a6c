/*
 * Creates or updates a timer from a TimerVo and starts the request as soon as it is constructed.
 * The value of timerId decides both the parameters and the endpoint: a positive id sends timerId
 * to the update API, while zero or below sends nid to the create API. The reply is parsed as a
 * BaseVo holding a nullable Int.
 */
package com.dalnevik.amos.request.timer

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.LoadObserver
import com.vallato.framework.network.observer.ParseObserver
import com.dalnevik.amos.bean.device.TimerVo
import com.dalnevik.amos.request.base.BeanRequest
import com.dalnevik.amos.request.ServiceApi

class TimerSetReq(loadObserver: LoadObserver?, parseObserver: ParseObserver<in BaseVo<Int?>?>?, failSessionObserver: FailSessionObserver?, var timer: TimerVo, val ble: Boolean): BeanRequest<BaseVo<Int?>?>(loadObserver, parseObserver, failSessionObserver) {
    init {
        // Constructing the object sends the request, so timer must be fully filled in before it is
        // passed.
        startRequest()
    }

    override fun addParams(params: MutableList<NameValueParams>) {
        timer.run {
            // An existing timer is identified by its id, a new one by its device
            if (timerId > 0) {
                params.add(NameValueParams("timerId", timerId))
            } else {
                params.add(NameValueParams("nid", nid))
            }
            params.add(NameValueParams("name", name))
            params.add(NameValueParams("run", run))
            params.add(NameValueParams("suspend", suspend))
            params.add(NameValueParams("mode", mode))
            params.add(NameValueParams("start", start))
            params.add(NameValueParams("stop", stop))
        }

        params.add(NameValueParams("version", 0))
        params.add(NameValueParams("isBluetooth", ble))
    }

    override fun getApi(): String {
        // This is the same test as in addParams: timerId 7 goes to API_TIMER_UPDATE_TIMER, while 0
        // or -1 goes to API_TIMER_TIMER.
        return if (timer.timerId > 0) {
            ServiceApi.API_TIMER_UPDATE_TIMER
        } else {
            ServiceApi.API_TIMER_TIMER
        }
    }

    override fun isDismissDialog(): Boolean = false
    companion object {
        const val HASH_CODE: Int = 1276240993
    }
}
