/*
 * Callback that passes one position to onOther; callers decide its meaning.
 */
package com.dalnevik.commons.listener

interface OnOtherListener {
    fun onOther(position: Int)
}
