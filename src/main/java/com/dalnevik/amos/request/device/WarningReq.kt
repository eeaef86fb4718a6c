/*
 * Fetches the alarm list as a BaseVo<List<AlarmVo>>. It has no constructor arguments and no init
 * that starts the request.
 */
package com.dalnevik.amos.request.device

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.dalnevik.amos.bean.device.AlarmVo
import com.dalnevik.amos.request.base.BeanListRequest
import com.dalnevik.amos.request.ServiceApi

class WarningReq : BeanListRequest<BaseVo<List<AlarmVo>>>() {

    /**
     * It adds no page params of its own.
     */
    override fun addPageParams(params: MutableList<NameValueParams>) {
    }


    override fun getApi(): String {
        return ServiceApi.API_WARNING_LIST_WARNING
    }

}
