/*
 * Binds a paged network request to a RecyclerView and a SwipeRefreshLayout. Construction wires the
 * refresh view, the list and the request in that order, and then starts the first load.
 * Pull-to-refresh and load-more call loadPage or loadNextPage on the request. The request reports
 * back through the observer callbacks, and processingData either replaces or appends rows
 * depending on whether the refresh circle is showing. Request tags collected while loading are
 * cancelled when the refresh view detaches.
 */
package com.dalnevik.commons.adapter

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.vallato.framework.network.HttpTool
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.LoadObserver
import com.vallato.framework.network.observer.ParseObserver
import com.vallato.framework.network.request.BaseRequest
import com.vallato.framework.pull.adapter.BaseHolderAdapter
import com.vallato.framework.pull.holder.BaseViewHolder
import com.vallato.framework.pull.listener.OnEmptyListener
import com.vallato.framework.pull.listener.OnLoadMoreListener
import com.vallato.framework.pull.manager.PullLinearLayoutManager
import com.dalnevik.commons.config.ConfigVo
import com.dalnevik.commons.utils.CommonsUtils
import com.dalnevik.commons.utils.FailUtils

abstract class PageAdapter<T, VH : BaseViewHolder>(
    var swipeRefresh: SwipeRefreshLayout?,
    recyclerView: RecyclerView?,
    request: BaseRequest<*>?
) :
    BaseHolderAdapter<T, VH>(),
    LoadObserver, ParseObserver<Any?>, FailSessionObserver,
    SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {
    var request: BaseRequest<*>? = null
    private var onEmptyListener: OnEmptyListener? = null

    var isEmpty = true
    var isNext = false
    var mEmptyView //空页面
            : View? = null
    var tags: MutableList<String> = ArrayList()
    private var mOnAttachStateChangeListener: View.OnAttachStateChangeListener? = null

    /**
     * The order matters: initRecycler reads swipeRefresh's context when the RecyclerView has no
     * layout manager, so the refresh view must already be set.
     */
    init {
        if (swipeRefresh != null) {
            initSwipeRefresh(swipeRefresh!!)
        }
        if (recyclerView != null) {
            initRecycler(recyclerView)
        }
        if (request != null) {
            initRequest(request)
        }
    }

    /**
     * Registering the observers also starts the request when isStart is true, so call this only
     * after the adapter is attached to its views.
     */
    fun initRequest(request : BaseRequest<*>){
        this.request = request
        registerLoader()
    }

    fun initSwipeRefresh(swipeRefresh : SwipeRefreshLayout){
        this.swipeRefresh = swipeRefresh
        // Showing the circle here makes the first result take the replace branch in
        // processingData.
        if (isStart) {
            swipeRefresh.isRefreshing = true
        }
        setSwipeRefreshColor()
        swipeRefresh.setSize(SwipeRefreshLayout.DEFAULT)
        swipeRefresh.setOnRefreshListener(this) //下拉刷新监听
        initAttach() //解绑
    }

    fun initRecycler(recyclerView: RecyclerView){
        if (recyclerView.layoutManager == null) {
            recyclerView.layoutManager = PullLinearLayoutManager(swipeRefresh!!.context)
        }
        recyclerView.adapter = this
        loadMoreModule.setOnLoadMoreListener(this)
    }

    /**
     * 注册请求
     */
    private fun registerLoader() {
        if (request == null) return
        val networkLoader = request
        networkLoader!!.loadObserver(this) //设置网络请求开始、结束监听
        networkLoader.parseObserver(this) //设置数据解析监听，该监听会获取解析的数据
        networkLoader.failSessionObserver(this) //设置网络错误监听
        if (isStart) {
            networkLoader.startRequest() //启动请求
        }
    }

    /**
     * This is read during construction, so an override runs before the subclass's own properties
     * are initialized.
     */
    open val isStart: Boolean
        get() = true

    /**
     * 外部启动一次刷新
     */
    fun refresh() {
        swipeRefresh!!.isRefreshing = true
        request!!.loadPage()
    }

    override fun onRefresh() {
        request!!.loadPage() //刷新
    }

    override fun onLoadMore() {
        // Skipping load-more during a refresh stops a next page from being appended to a list that
        // is about to be replaced.
        if (swipeRefresh!!.isRefreshing) return
        request!!.loadNextPage() //加载更多
    }

    /**
     * 网络请求开始前，添加Loading框，并记录网络请求的TAG
     */
    override fun onPreLoadObserver(id: String) {
        // Each request tag is stored once, so detaching can cancel everything this page started.
        if (!tags.contains(request!!.tag)) tags.add(request!!.tag)
        // The loading dialog shows only when the reported id differs from the request's own
        // requestId, compared as text.
        if (!TextUtils.equals(id, request!!.requestId.toString())) {
            showLoading()
        }
    }

    override fun onLoadFinishObserver(id: String, dismiss: Boolean) {
        if (tags.contains(id)) tags.remove(id)
        if (dismiss) {
            dismissLoading()
        }
    }

    override fun onFailSession(id: Int, failCode: Int, errorInfo: String?, callBackData: Any?) {
        CommonsUtils.showTips(context, FailUtils.getNetworkFail(context, failCode, errorInfo.orEmpty()))
        // Passing false ends load-more, and clearing the circle ensures a later success appends
        // instead of replacing.
        loadMoreComplete(false)
        swipeRefresh!!.isRefreshing = false
    }

    override fun onParseSuccess(id: Int, t: Any?, next: Boolean, callBackData: Any?) {
        // requireNotNull is inline, so the return in its lambda leaves onParseSuccess and a null
        // result is ignored.
        requireNotNull(t) { return }
        processingData(t as MutableList<T>)
    }

    fun processingData(list: MutableList<T>) {
        val size = list.size
        // A showing circle means page one (refresh, setParameters or the first load), so the rows
        // replace the data. Otherwise they are appended.
        if (swipeRefresh!!.isRefreshing) {
            setNewInstance(list)
            if (onEmptyListener != null) onEmptyListener!!.onEmpty(size <= 0)
            if (isEmpty && size <= 0) {
                addEmpty()
            }
        } else {
            if (size > 0) addData(list)
        }
        // With mSize 20, a page of 20 rows allows another load-more, while a page of 7 ends
        // paging.
        isNext = size >= request!!.mSize
        swipeRefresh!!.isRefreshing = false
        loadMoreComplete(isNext)
    }

    fun addEmpty() {
        // An explicit empty view wins. Otherwise a configured layout name is looked up by resource
        // name, and an empty name adds no empty view.
        if (mEmptyView != null) {
            setEmptyView(mEmptyView!!)
        } else {
            var emptyLayout = ConfigVo.get().getEmptyLayout()
            if (!TextUtils.isEmpty(emptyLayout)) {
                setEmptyView(
                    context.resources.getIdentifier(
                        emptyLayout,
                        "layout",
                        context.packageName
                    )
                )
            }
        }


    }

    /**
     * fragment移除绑定
     */
    private fun initAttach() {
        if (mOnAttachStateChangeListener == null) {
            mOnAttachStateChangeListener = object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                }

                // On detach the loading dialog is closed, tracked requests are cancelled and the
                // hook runs. The listener then removes itself, so this happens once per
                // attachment.
                override fun onViewDetachedFromWindow(v: View) {
                    dismissLoading() //关闭loading
                    HttpTool.get().cancelTags(tags) //取消当前页面所有网络请求
                    tags.clear()
                    onViewDetached()
                    swipeRefresh!!.removeOnAttachStateChangeListener(mOnAttachStateChangeListener!!)
                }
            }
            swipeRefresh!!.addOnAttachStateChangeListener(mOnAttachStateChangeListener)
        }
    }

    /**
     * 页面移除
     */
    open fun onViewDetached() {
    }

    /**
     * 设置刷新小圆圈颜色
     */
    private fun setSwipeRefreshColor() {
        // Needs at least three colour strings that Color.parseColor accepts, since indexes 0 to 2
        // are read directly.
        val colors = ConfigVo.get().getRefreshColors()
        swipeRefresh!!.setColorSchemeColors(
            Color.parseColor(colors[0]),
            Color.parseColor(colors[1]),
            Color.parseColor(colors[2])
        )
    }

    /**
     * add query params
     *
     * @param key
     * Key
     * @param value
     * Value
     */
    fun setParameters(key: String, value: String) {
        // Setting the circle first makes the restarted request's result replace the list instead
        // of appending to it.
        swipeRefresh!!.isRefreshing = true
        request!!.addParam(NameValueParams(key, value))
        request!!.startRequest()
    }

    /**
     * set local list data.
     *
     * @param list
     * Local list data.
     */
    fun setLocalList(list: Collection<T>?) {
        setList(list)
        // Local data has no further pages, so load-more is closed.
        loadMoreComplete(false)
    }

    override fun remove(t: T) {
        super.remove(t)
        // Removing the last row shows the empty view again when isEmpty allows it.
        if (isEmpty && data.size <= 0) addEmpty()
    }

    fun setOnEmptyListener(onEmptyListener: OnEmptyListener?) {
        this.onEmptyListener = onEmptyListener
    }
}
