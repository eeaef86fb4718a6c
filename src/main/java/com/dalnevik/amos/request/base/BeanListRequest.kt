/*
 * Adds paging to BeanRequest. Each request sends pageId and size before the subclass's own
 * parameters, goes out as GET and starts with no observers.
 */
package com.dalnevik.amos.request.base

import com.vallato.framework.network.bean.HttpRequestType
import com.vallato.framework.network.bean.NameValueParams

abstract class BeanListRequest<T>:BeanRequest<T>(null,
    null, null) {

    private var mPageId: Int = 1

    override fun addParams(params: MutableList<NameValueParams>) {
        params.add(NameValueParams("pageId", mPageId))
        params.add(NameValueParams("size", mSize))

        addPageParams(params)
    }

    abstract fun addPageParams(params: MutableList<NameValueParams>)

    /**
     * Resets to the first page. For example, after loadPage and then two loadNextPage calls pageId
     * is 3, and calling this again sends pageId 1.
     */
    override fun loadPage() {
        mPageId = 1

        startRequest()
    }

    override fun loadNextPage() {
        mPageId++

        startRequest()
    }

    override fun getRequestType(): HttpRequestType {
        return HttpRequestType.GET_
    }
}
