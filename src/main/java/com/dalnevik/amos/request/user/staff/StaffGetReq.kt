/*
 * Describes a list request for staff members, typed to a BaseVo holding a list of UserVo. It
 * targets ServiceApi.API_STAFF_GET_STAFF and adds no page parameters of its own.
 */
package com.dalnevik.amos.request.user.staff

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.dalnevik.amos.bean.user.UserVo
import com.dalnevik.amos.request.base.BeanListRequest
import com.dalnevik.amos.request.ServiceApi

class StaffGetReq : BeanListRequest<BaseVo<List<UserVo>>>() {

    var searchField = -1
    var searchValue = ""

    override fun addPageParams(params: MutableList<NameValueParams>) {
    }

    override fun getApi(): String {
        return ServiceApi.API_STAFF_GET_STAFF
    }
}
