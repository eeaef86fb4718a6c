/*
 * Builds a paged device search whose filters live in mutable fields. Unlike the single-shot
 * requests here, it does not call startRequest itself. Callers set state through filter and
 * search. addPageParams turns whatever the fields hold when it runs into parameters and skips each
 * field still at its unset value.
 */
package com.dalnevik.amos.request.device

import android.text.TextUtils
import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.dalnevik.amos.bean.device.DeviceVo
import com.dalnevik.amos.request.base.BeanListRequest
import com.dalnevik.amos.request.ServiceApi

class DeviceSearchReq() : BeanListRequest<BaseVo<List<DeviceVo>>>() {

    /**
     * The property initializers below run before this body, so online is first set to -1 and then
     * replaced by the argument.
     */
    constructor(online: Int) : this() {
        this.online = online
    }

    private var status = -1
    private var online = -1
    private var tid = -1
    private var netModeList = ""
    private var liquidLevel = -1
    private var search = ""

    /**
     * All four filters are replaced together; to keep one unset, the caller must pass -1 or an
     * empty string for it.
     */
    fun filter(status: Int, online: Int, netModeList: String, liquidLevel: Int) {
        this.status = status
        this.online = online
        this.netModeList = netModeList
        this.liquidLevel = liquidLevel
    }

    fun search(search: String) {
        this.search = search
    }

    override fun addPageParams(nvp: MutableList<NameValueParams>) {
        // For the Int filters, -1 means unset, so 0 is still sent. For example, filter(-1, 1, "",
        // 0) yields online=1 and liquidLevel=0, with status and netModeList left out.
        if (status > -1) {
            nvp.add(NameValueParams("status", status))
        }
        if (online > -1) {
            nvp.add(NameValueParams("online", online))
        }
        if (tid > -1) {
            nvp.add(NameValueParams("tid", tid))
        }
        if (!TextUtils.isEmpty(netModeList)) {
            nvp.add(NameValueParams("netModeList", netModeList))
        }
        if (liquidLevel > -1) {
            nvp.add(NameValueParams("liquidLevel", liquidLevel))
        }
        if (!TextUtils.isEmpty(search)) {
            // The search text is sent under the name searchx, not search.
            nvp.add(NameValueParams("searchx", search))
        }
        // useSort=1 is added on every call, even when no filter is set.
        nvp.add(NameValueParams("useSort", 1))
    }

    override fun getApi(): String {
        return ServiceApi.API_FRAGRANCE_SEARCH
    }
}
