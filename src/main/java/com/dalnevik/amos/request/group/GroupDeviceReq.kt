/*
 * Lists the devices in group gid through BeanListRequest, with optional filters and a search term.
 * Callers set these with filter and search, and addPageParams turns every set value into a
 * parameter. A value left at its default is not sent.
 */
package com.dalnevik.amos.request.group

import android.text.TextUtils
import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.dalnevik.amos.bean.device.DeviceVo
import com.dalnevik.amos.request.base.BeanListRequest
import com.dalnevik.amos.request.ServiceApi

/**
 * @Description: 分组设备
 */
class GroupDeviceReq(private var gid: Long) : BeanListRequest<BaseVo<List<DeviceVo>>>() {

    /**
     * For each Int filter, -1 means "not set", and an empty String means the same for netMode and
     * search.
     */
    private var status: Int = -1
    private var online: Int = -1
    private var tid: Int = -1
    private var netMode: String = ""
    private var liquidLevel: Int = -1
    private var search: String = ""
    /**
     * This replaces all four filters together, so to clear one a caller passes -1 or "" for it.
     */
    fun filter(status: Int, online: Int, netMode: String, liquidLevel: Int) {
        this.status = status
        this.online = online
        this.netMode = netMode
        this.liquidLevel = liquidLevel
    }
    fun search(search: String) {
        this.search = search
    }

    /**
     * Only values above -1 are sent. For example, filter(1, -1, "", 0) sends status=1 and
     * liquidLevel=0, then gid. A value of 0 is a real filter and not the "unset" case.
     */
    override fun addPageParams(params: MutableList<NameValueParams>) {
        if (status > -1) {
            params.add(NameValueParams("status", status))
        }
        if (online > -1) {
            params.add(NameValueParams("online", online))
        }
        if (tid > -1) {
            params.add(NameValueParams("tid", tid))
        }
        if (!TextUtils.isEmpty(netMode)) {
            params.add(NameValueParams("netMode", netMode))
        }
        if (liquidLevel > -1) {
            params.add(NameValueParams("liquidLevel", liquidLevel))
        }
        if (!TextUtils.isEmpty(search)) {
            // The search term is sent under the name "searchx", not "search".
            params.add(NameValueParams("searchx", search))
        }
        // gid is always sent, with or without filters.
        params.add(NameValueParams("gid", gid))
    }

    override fun getApi(): String {
        return ServiceApi.API_GROUP_SEARCH_GROUP_DEVICE
    }
}
