/*
 * Lists the entries of the device_more_array resource vertically, with a divider under every row
 * except the last. When ble is true, the third entry is removed before the adapter is attached, so
 * the positions of the entries after it shift up by one.
 */
package com.dalnevik.amos.adapter.weight

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.vallato.framework.pull.adapter.BaseHolderAdapter
import com.vallato.framework.pull.holder.BaseBindHolder
import com.vallato.framework.pull.manager.PullLinearLayoutManager
import com.vallato.framework.utils.AppUtils
import com.dalnevik.amos.R
import com.dalnevik.amos.databinding.ItemDeviceMoreBinding

class DeviceMoreAdapter(recyclerView: RecyclerView, ble: Boolean) :
    BaseHolderAdapter<String, DeviceMoreAdapter.Holder>() {

    init {
        recyclerView.layoutManager = PullLinearLayoutManager(recyclerView.context)
        data = AppUtils.getArray(recyclerView.context, R.array.device_more_array).toMutableList()
        if (ble) {
            // Removes index 2, the third entry, from the list.
            data.removeAt(2)
        }
        recyclerView.adapter = this
    }


    override fun getLayoutResId(): Int {
        return R.layout.item_device_more
    }

    override fun initHolder(holder: Holder, item: String, position: Int) {
        holder.setContent(position)
    }

    inner class Holder(view: View) : BaseBindHolder<ItemDeviceMoreBinding?>(view) {

        fun setContent(position: Int) {
            // The last row has no divider.
            itemBind!!.line.visibility = if (position == data.size - 1) View.GONE else View.VISIBLE
            itemBind!!.tvMore.text = data[position]
        }
    }
}
