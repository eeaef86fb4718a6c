package com.vallato.framework.pull.listener

import android.view.View
import com.vallato.framework.pull.adapter.BaseHolderAdapter

/**
 * A tap on a list row; position indexes the adapter's data.
 */
fun interface OnItemClickListener {
    fun onItemClick(adapter: BaseHolderAdapter<*, *>, view: View, position: Int)
}
