package com.vallato.framework.pull.manager

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vallato.framework.pull.adapter.BaseHolderAdapter

/**
 * Grid of the pull lists: rows take one cell each, while a BaseHolderAdapter's header views and
 * empty view take the whole width.
 */
open class PullGridLayoutManager(context: Context, spanCount: Int) : GridLayoutManager(context, spanCount) {
    private var recyclerView: RecyclerView? = null

    init {
        spanSizeLookup = object : SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val adapter = recyclerView?.adapter
                return if (adapter is BaseHolderAdapter<*, *> && adapter.isFullSpan(position)) spanCount else 1
            }
        }
    }

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        recyclerView = view
    }

    override fun onDetachedFromWindow(view: RecyclerView, recycler: RecyclerView.Recycler) {
        super.onDetachedFromWindow(view, recycler)
        recyclerView = null
    }
}
