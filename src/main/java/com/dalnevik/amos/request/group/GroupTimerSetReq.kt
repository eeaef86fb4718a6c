/*
 * Replaces the timer list of group gid and reports a Boolean inside BaseVo. gid travels in the URL
 * query string, and the timers travel as JSON text built by Gson. Construction starts the request
 * at once.
 */
package com.dalnevik.amos.request.group

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.LoadObserver
import com.vallato.framework.network.observer.ParseObserver
import com.google.gson.Gson
import com.dalnevik.amos.bean.device.TimerVo
import com.dalnevik.amos.request.base.BeanRequest
import com.dalnevik.amos.request.ServiceApi

class GroupTimerSetReq(loadObserver: LoadObserver?,
                       parseObserver: ParseObserver<BaseVo<Boolean>>?,
                       failSessionObserver: FailSessionObserver?,
                       var gid: Long,
                       var timers: List<TimerVo>) : BeanRequest<BaseVo<Boolean>>(loadObserver, parseObserver,
    failSessionObserver) {

    companion object {
        const val HASH_CODE = 771783842
    }

    init {
        startRequest()
    }

    override fun getApi(): String {
        // gid is added to the URL, for example "?gid=7", because the body holds only the timer
        // JSON.
        return "${ServiceApi.API_GROUP_GET_GROUP_TIMER_SET}?gid=$gid"
    }

    override fun addParams(params: MutableList<NameValueParams>) {
        // Gson turns the list into one JSON array; an empty list gives "[]".
        val parmaStr = Gson().toJson(timers)
        // The one-argument NameValueParams carries the whole JSON text, not a name/value pair.
        params.add(NameValueParams(parmaStr))
    }
}
