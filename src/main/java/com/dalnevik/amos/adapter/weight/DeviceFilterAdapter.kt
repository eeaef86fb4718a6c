/*
 * Shows a string-array resource as a four-column grid of radio buttons that allows one choice at a
 * time. The chosen index is kept in `select`. The getters turn that index into filter values for a
 * caller, and reset clears the choice. When nothing is chosen, each getter returns its "none"
 * value: -1, or an empty string for getMode.
 */
package com.dalnevik.amos.adapter.weight

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.vallato.framework.pull.adapter.BaseHolderAdapter
import com.vallato.framework.pull.holder.BaseBindHolder
import com.vallato.framework.pull.manager.PullGridLayoutManager
import com.vallato.framework.utils.AppUtils
import com.dalnevik.amos.R
import com.dalnevik.amos.databinding.ItemDeviceFilterBinding

class DeviceFilterAdapter(recyclerView: RecyclerView, array: Int) : BaseHolderAdapter<String, DeviceFilterAdapter.Holder>() {

    /**
     * -1 means no option is selected.
     */
    private var select = -1

    init {
        data = AppUtils.getArray(recyclerView.context, array).toMutableList()
        recyclerView.layoutManager = PullGridLayoutManager(recyclerView.context, 4)
        recyclerView.adapter = this
    }

    override fun initHolder(holder: Holder, item: String, position: Int) {
        holder.setContent(position)
    }

    override fun getLayoutResId(): Int {
        return R.layout.item_device_filter
    }

    inner class Holder(view: View) : BaseBindHolder<ItemDeviceFilterBinding?>(view), View.OnClickListener {

        init {
            itemBind?.radioFilter?.setOnClickListener(this)
        }

        fun setContent(position: Int) {
            // The tag stores the row position, which onClick copies into `select`.
            itemBind!!.radioFilter.tag = position
            itemBind!!.radioFilter.text = data[position]
            itemBind!!.radioFilter.isChecked = select == position
        }

        override fun onClick(view: View?) {
            select = view!!.tag as Int
            // Rebinds every row, so only the row matching the new `select` stays checked.
            notifyDataSetChanged()
        }
    }

    /**
     * The first option gives 1 and the second gives 0. getSwitch uses the same mapping.
     */
    fun getState(): Int {
        return when (select) {
            0 -> 1
            1 -> 0
            else -> -1
        }
    }

    /**
     * Returns comma-separated codes. For example, the third option gives "1,3,4,5,8,9".
     */
    fun getMode(): String {
        return when (select) {
            0 -> "2,7"
            1 -> "6"
            2 -> "1,3,4,5,8,9"
            else -> ""
        }
    }

    fun getSwitch(): Int {
        return when (select) {
            0 -> 1
            1 -> 0
            else -> -1
        }
    }

    /**
     * The index is mapped to a quarter step. For example, select 2 returns 75.
     */
    fun getLevel(): Int {
        return when (select) {
            0 -> 25
            1 -> 50
            2 -> 75
            3 -> 100
            else -> -1
        }
    }

    fun reset() {
        select = -1
        notifyDataSetChanged()
    }
}
