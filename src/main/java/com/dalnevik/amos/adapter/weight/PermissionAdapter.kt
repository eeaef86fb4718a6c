/*
 * Shows a given list of "title:value" strings vertically, one row per entry, with the title and
 * the value in separate text views.
 */
package com.dalnevik.amos.adapter.weight

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.vallato.framework.pull.adapter.BaseHolderAdapter
import com.vallato.framework.pull.holder.BaseBindHolder
import com.vallato.framework.pull.manager.PullLinearLayoutManager
import com.dalnevik.amos.R
import com.dalnevik.amos.databinding.ItemPermissionBinding

class PermissionAdapter(recyclerView: RecyclerView, data: List<String>) :
    BaseHolderAdapter<String, PermissionAdapter.Holder>() {

    init {
        recyclerView.layoutManager = PullLinearLayoutManager(recyclerView.context)
        this.data = data
        recyclerView.adapter = this
    }

    override fun getLayoutResId(): Int {
        return R.layout.item_permission
    }

    override fun initHolder(holder: Holder, item: String, position: Int) {
        holder.setContent(item)
    }

    class Holder(view: View) : BaseBindHolder<ItemPermissionBinding?>(view) {

        fun setContent(s: String) {
            // Each entry needs at least one ':'. Without one, split[1] throws
            // IndexOutOfBoundsException. Any text after a second ':' is dropped. For example,
            // "Camera:Take photos" shows "Camera：" and "Take photos".
            val split = s.split(":")
            // The title ends with a full-width colon instead of the ASCII one it was split on.
            itemBind!!.tvTitle.text = split[0] + "："
            itemBind!!.tvData.text = split[1]
        }
    }
}
