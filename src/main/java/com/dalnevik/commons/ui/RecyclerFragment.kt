/*
 * A screen that shows a titled, pull-to-refresh list and is set up through chained setters before
 * it is displayed. `init` applies the stored padding, background and title-bar choices, then
 * passes the swipe-refresh layout, the recycler view and the request to the adapter. `create` must
 * be called before `init` or `refresh` runs, because both use the adapter with `!!`. Taps on the
 * title bar's action go through `onClick`, which drops fast repeats and then calls the listener.
 */
package com.dalnevik.commons.ui

import android.view.View

import com.vallato.framework.network.request.BaseRequest
import com.dalnevik.commons.R
import com.dalnevik.commons.adapter.PageAdapter
import com.dalnevik.commons.databinding.FragmentRecyclerTitleBinding
import com.dalnevik.commons.listener.OnOtherListener
import com.dalnevik.commons.utils.CommonsUtils

class RecyclerFragment : BaseRequestFragment<FragmentRecyclerTitleBinding>(), View.OnClickListener {
    private var adapter: PageAdapter<*, *>? = null
    /**
     * `other` and `draw` are used only when nonzero. If both are set, `init` uses `draw` and
     * ignores `other` and `color`.
     */
    private var other = 0
    private var draw = 0
    private var color = 0
    private var listener: OnOtherListener? = null
    private var back = 0
    private var title: Any? = null
    /**
     * When not empty, `init` reads indexes 0 to 3 in `setPadding` order (left, top, right,
     * bottom), so the array needs at least four entries.
     */
    private var paddings: Array<Int> = arrayOf()
    private var request:  BaseRequest<*>? = null
    override fun getLayoutId(): Int {
        return R.layout.fragment_recycler_title
    }

    /**
     * Accepts an `Int`, treated as a string resource id, or a `String`. `getTitle` casts any other
     * type to `String`, which throws.
     */
    fun title(title: Any): RecyclerFragment {
        this.title = title
        return this
    }

    fun other(other: Int, color: Int, listener: OnOtherListener): RecyclerFragment {
        this.other = other
        this.color = color
        this.listener = listener
        return this
    }

    /**
     * Unlike the three-argument overload, this one leaves `color` and `other` unchanged.
     */
    fun other(draw: Int, listener: OnOtherListener): RecyclerFragment {
        this.draw = draw
        this.listener = listener
        return this
    }

    fun back(back: Int): RecyclerFragment {
        this.back = back
        return this
    }

    fun padding(paddings: Array<Int>): RecyclerFragment {
        this.paddings = paddings
        return this
    }

    /**
     * Required before the fragment initialises: `init` uses both `adapter!!` and `request!!`.
     */
    fun create(adapter: PageAdapter<*, *>, request: BaseRequest<*>): RecyclerFragment {
        this.adapter = adapter
        this.request = request
        return this
    }

    override fun init() {
        if (paddings.isNotEmpty()) {
            mBind!!.root.setPadding(paddings[0], paddings[1], paddings[2], paddings[3])
        }
        if (back!=0){
            mBind!!.fragmentView.setBackgroundResource(back)
        }
        mBind!!.titleBar.setTitle(getTitle())
        if (draw != 0) {
            mBind!!.titleBar.setOtherDraw(draw, this)
        } else if (other != 0) {
            mBind!!.titleBar.setOther(other, color, this)
        }
        // The adapter receives the swipe-refresh layout and recycler view before it is given the
        // request.
        adapter!!.initSwipeRefresh(mBind!!.swipeRefresh)
        adapter!!.initRecycler(mBind!!.recyclerView)
        adapter!!.initRequest(request!!)
    }

    /**
     * A null title gives an empty string. For example, `title(R.string.x)` resolves through
     * `getString`, while `title("Hi")` is returned unchanged.
     */
    private fun getTitle(): String {
        return if (title != null) {
            if (title is Int) {
                getString(title as Int)
            } else {
                title as String
            }
        } else ""
    }

    /**
     * `isNotClick` uses one timestamp shared by every caller of `CommonsUtils`, so a tap within
     * 200 ms of any accepted click elsewhere is dropped. The listener always gets 0, whichever
     * view was tapped.
     */
    override fun onClick(v: View?) {
        if (CommonsUtils.isNotClick(v!!)) {
            return
        }
        listener?.onOther(0)
    }

    /**
     * Works only after `create`; otherwise `adapter!!` throws.
     */
    fun refresh() {
        adapter!!.refresh()
    }
}
