/*
 * Builds a paged list of warning devices for the acId fixed at construction. It does not start
 * itself. filter sets gid and liquidLevel, and addPageParams always sends acId and adds each
 * optional filter only when it holds a set value.
 */
package com.dalnevik.amos.request.device

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.dalnevik.amos.bean.device.DeviceVo
import com.dalnevik.amos.request.base.BeanListRequest
import com.dalnevik.amos.request.ServiceApi

class DeviceWarningListReq(val acId: Int) :
    BeanListRequest<BaseVo<List<DeviceVo>>>() {

    private var gid: Long = 0
    private var liquidLevel: Int = -1

    fun filter(gid: Long, liquidLevel: Int) {
        this.gid = gid
        this.liquidLevel = liquidLevel
    }

    override fun addPageParams(nvp: MutableList<NameValueParams>) {
        nvp.add(NameValueParams("acId", acId))
        // gid is sent only when positive, so the default 0 means no group. liquidLevel instead
        // uses -1 as unset, which lets 0 through.
        if (gid > 0) {
            nvp.add(NameValueParams("gid", gid))
        }
        if (liquidLevel > -1) {
            nvp.add(NameValueParams("liquidLevel", liquidLevel))
        }
    }

    override fun getApi(): String {
        return ServiceApi.API_FRAGRANCE_WARNING_LIST
    }
}
