package com.dalnevik.amos.request.group

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.dalnevik.amos.bean.device.TimerVo
import com.dalnevik.amos.request.base.BeanListRequest

class GroupTimerListReq(var gid: Long) : BeanListRequest<BaseVo<List<TimerVo>>>() {

    override fun getApi(): String {
        return "group/getGroupTimerList.do"
    }

    /**
     * Sent with the page parameters, so each page is scoped to this group.
     */
    override fun addPageParams(params: MutableList<NameValueParams>) {
        params.add(NameValueParams("gid", gid))
    }
}
