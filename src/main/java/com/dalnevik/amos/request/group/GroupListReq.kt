/*
 * Loads the group tree as a BaseVo wrapping a GroupDataVo, with an optional search term. The
 * observer constructor registers any non-null observers and starts the request at once. The
 * no-argument constructor starts nothing and leaves setup to the caller.
 */
package com.dalnevik.amos.request.group

import android.text.TextUtils
import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.ParseObserver
import com.dalnevik.amos.bean.group.GroupDataVo
import com.dalnevik.amos.request.base.BeanListRequest
import com.dalnevik.amos.request.ServiceApi

/**
 * @Description: 分组列表
 */
class GroupListReq : BeanListRequest<BaseVo<GroupDataVo>> {

    companion object {
        const val HASH_CODE = -3155007
    }

    /**
     * Property initializers run before this body, so search is already "" when startRequest is
     * called, and the first request has no search filter.
     */
    constructor(
        parseObserver: ParseObserver<BaseVo<GroupDataVo>>?,
        failSessionObserver: FailSessionObserver?
    ) {
        parseObserver?.let {
            parseObserver(it)
        }
        failSessionObserver?.let {
            failSessionObserver(failSessionObserver)
        }
        startRequest()
    }

    /**
     * This constructor only builds the object; it registers no observers and never calls
     * startRequest.
     */
    constructor()

    /**
     * An empty string means no search; addPageParams then adds no "searchx" parameter.
     */
    private var search: String = ""

    fun search(search: String) {
        this.search = search
    }

    override fun addPageParams(params: MutableList<NameValueParams>) {
        if (!TextUtils.isEmpty(search)) {
            params.add(NameValueParams("searchx", search))
        }
    }

    override fun getApi(): String {
        return ServiceApi.API_GROUP_LIST_RECURSION
    }
}
