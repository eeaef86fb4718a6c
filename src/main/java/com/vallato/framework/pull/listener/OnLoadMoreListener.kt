package com.vallato.framework.pull.listener

/**
 * Called when the list is scrolled to its last row while another page is available.
 */
interface OnLoadMoreListener {
    fun onLoadMore()
}
