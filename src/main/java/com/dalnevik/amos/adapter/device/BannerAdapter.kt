/*
 * Shows each banner item in an ImageView, treating an Int item as a drawable resource id and
 * ignoring items of any other type.
 */
package com.dalnevik.amos.adapter.device

import android.view.View
import android.widget.ImageView

import com.vallato.framework.pull.adapter.BaseHolderAdapter
import com.vallato.framework.pull.holder.BaseViewHolder
import com.dalnevik.amos.R

/**
 * Banner
 */
class BannerAdapter<T> : BaseHolderAdapter<T, BannerAdapter<T>.Holder>() {

    override fun getLayoutResId() = R.layout.item_banner

    override fun initHolder(holder: Holder, item: T, position: Int) {
        holder.setContent(item)
    }

    inner class Holder(view: View) : BaseViewHolder(view) {
        /**
         * The item layout's root view must be an ImageView, or this cast throws when a holder is
         * created.
         */
        private var image: ImageView = view as ImageView
        fun setContent(t: T) {
            if (t is Int) {
                image.setImageResource(t)
            }
        }
    }
}
