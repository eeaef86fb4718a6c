/*
 * Pages through authorization records as a GET list request. The me flag picks which of two
 * endpoints is called, and search adds a filter term, sent as searchx, after the paging parameters
 * from BeanListRequest.
 */
package com.dalnevik.amos.request.auth

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.dalnevik.amos.bean.other.RecordVo
import com.dalnevik.amos.request.base.BeanListRequest
import com.dalnevik.amos.request.ServiceApi

class AuthRecordReq : BeanListRequest<BaseVo<List<RecordVo>?>> {

    var me: Boolean

    var search: String = ""

    constructor(me: Boolean):super() {

        this.me = me
    }

    override fun addPageParams(params: MutableList<NameValueParams>) {
        params.add(NameValueParams("searchx", search))
    }

    // Records granted to the current user, or records the user has granted to others
    override fun getApi(): String {
        return if (me) {
            ServiceApi.API_AUTH_AUTH_TO_ME
        } else {
            ServiceApi.API_AUTH_MY_AUTH
        }
    }

    /**
     * Only stores the term, so it takes effect on the next loadPage or loadNextPage call, because
     * nothing is sent here.
     */
    fun search(search: String) {
        this.search = search
    }
}
