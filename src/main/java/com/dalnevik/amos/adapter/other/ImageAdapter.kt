/*
 * Backs a four-column grid of images picked for upload, in which a null entry shows as an "add
 * image" tile. The constructor adds one null entry, sets the grid layout manager and attaches the
 * adapter to the RecyclerView. Binding a row either shows the add icon with the close button
 * hidden, or loads the media from its real path and stores that media on the close button.
 * Clicking close removes that entry and notifies the listener. getFiles turns each non-null entry
 * into a File.
 */
package com.dalnevik.amos.adapter.other

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.vallato.framework.pull.adapter.BaseHolderAdapter
import com.vallato.framework.pull.holder.BaseBindHolder
import com.vallato.framework.pull.manager.PullGridLayoutManager
import com.luck.picture.lib.entity.LocalMedia
import com.dalnevik.amos.R
import com.dalnevik.amos.databinding.ItemImageBinding
import com.dalnevik.amos.utils.Utils
import java.io.File

/**
 * @describe：上传图片
 */
class ImageAdapter(recyclerView: RecyclerView, onImageListener: OnImageListener) :
    BaseHolderAdapter<LocalMedia?, ImageAdapter.Holder>() {

    private val onImageListener: OnImageListener? = onImageListener

    init {
        // trailing null entry shows the "add image" tile
        data.add(null)
        recyclerView.layoutManager = PullGridLayoutManager(recyclerView.context, 4)
        recyclerView.adapter = this
    }

    override fun getItemCount(): Int {
        // Caps the bound rows at four: with five entries only the first four are shown, so an
        // entry past the fourth, such as a null add tile sitting last, is hidden.
        return if (super.getItemCount() <= 4) super.getItemCount() else 4
    }


    override fun getLayoutResId(): Int {
        return R.layout.item_image
    }

    override fun initHolder(holder: Holder, item: LocalMedia?, position: Int) {
        holder.setContent(item)
    }

    inner class Holder(view: View) : BaseBindHolder<ItemImageBinding>(view), View.OnClickListener {
        init {
            itemBind!!.icClose.setOnClickListener(this)
        }

        fun setContent(data: LocalMedia?) {
            if (data == null) {
                itemBind!!.ivImage.setImageResource(R.drawable.ic_image_add)
                itemBind!!.icClose.visibility = View.GONE
            } else {
                itemBind!!.icClose.visibility = View.VISIBLE
                // The tag carries the media so the click handler knows which entry to remove.
                itemBind!!.icClose.tag = data
                Utils.loadImage(itemBind!!.ivImage, data.realPath)
            }
        }

        override fun onClick(v: View) {
            // Removes the tagged object itself rather than a position.
            remove(v.tag as LocalMedia)
            onImageListener?.onImage()
        }
    }

    fun getFiles(): List<File> {
        val files = ArrayList<File>()
        for (localMedia in data) {
            // The null add-tile entry is skipped, so it never yields a File.
            localMedia?.let { files.add(File(it.realPath)) }
        }
        return files

    }

    interface OnImageListener {
        fun onImage()
    }
}
