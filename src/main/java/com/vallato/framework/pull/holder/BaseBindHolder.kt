package com.vallato.framework.pull.holder

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * Holder whose row layout is a data-binding layout; itemBind is its binding.
 */
open class BaseBindHolder<B : ViewDataBinding?>(view: View) : BaseViewHolder(view) {
    @Suppress("UNCHECKED_CAST")
    val itemBind: B = DataBindingUtil.bind<ViewDataBinding>(view) as B
}
