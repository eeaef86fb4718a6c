package com.vallato.framework.pull.listener

/**
 * Tells whether a refreshed list came back empty.
 */
interface OnEmptyListener {
    fun onEmpty(empty: Boolean)
}
