/*
 * Lists the timers of group gid as TimerVo items through BeanListRequest, sending gid as its only
 * parameter.
 */
package com.dalnevik.amos.request.group

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.dalnevik.amos.bean.device.TimerVo
import com.dalnevik.amos.request.base.BeanListRequest
import com.dalnevik.amos.request.ServiceApi

class GroupTimerListReq(var gid: Long) : BeanListRequest<BaseVo<List<TimerVo>>>() {

    override fun getApi(): String {
        return ServiceApi.API_GROUP_GET_GROUP_TIMER_LIST
    }

    override fun addPageParams(params: MutableList<NameValueParams>) {
        params.add(NameValueParams("gid", gid))
    }
}
