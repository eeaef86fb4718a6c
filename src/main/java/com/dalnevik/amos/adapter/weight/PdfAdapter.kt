/*
 * Shows a caller-supplied list of bitmaps vertically, one ImageView row per bitmap. The
 * constructor only attaches the layout manager and this adapter to the RecyclerView, so the
 * bitmaps must be set through the inherited data.
 */
package com.dalnevik.amos.adapter.weight

import android.graphics.Bitmap
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.vallato.framework.pull.adapter.BaseHolderAdapter
import com.vallato.framework.pull.holder.BaseBindHolder
import com.vallato.framework.pull.manager.PullLinearLayoutManager
import com.dalnevik.amos.R
import com.dalnevik.amos.databinding.ItemPdfBinding

class PdfAdapter(recyclerView: RecyclerView) : BaseHolderAdapter<Bitmap, PdfAdapter.Holder>() {

    init {
        recyclerView.layoutManager = PullLinearLayoutManager(recyclerView.context)
        recyclerView.adapter = this
    }

    override fun getLayoutResId(): Int {
        return R.layout.item_pdf
    }

    override fun initHolder(holder: Holder, item: Bitmap, position: Int) {
        holder.setContent(item)
    }

    /**
     * A nested class rather than an inner one, because binding needs nothing from the adapter.
     */
    class Holder(view: View) : BaseBindHolder<ItemPdfBinding?>(view) {

        fun setContent(bitmap: Bitmap) {
            itemBind!!.ivPdf.setImageBitmap(bitmap)
        }
    }
}
