/*
 * Lists Bluetooth scan results with one row per MAC address. Constructing the adapter gives the
 * RecyclerView a PullLinearLayoutManager and attaches the adapter to it. add appends a device only
 * if its mac has not been seen since the last clean. clean empties that record along with the
 * rows, so the same devices can appear again in a new scan.
 */
package com.dalnevik.amos.adapter.device

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.vallato.framework.pull.adapter.BaseHolderAdapter
import com.vallato.framework.pull.holder.BaseBindHolder
import com.vallato.framework.pull.manager.PullLinearLayoutManager
import com.dalnevik.amos.R
import com.dalnevik.amos.databinding.ItemBleSearchBinding
import com.dalnevik.ble.BleVo

/**
 * 蓝牙搜索设备适配器
 */
class BleSearchAdapter(recyclerView: RecyclerView) :
    BaseHolderAdapter<BleVo, BleSearchAdapter.Holder>() {

    /**
     * MACs already shown as rows; add and clean keep it in step with data.
     */
    private val macs = mutableListOf<String>()


    init {
        recyclerView.layoutManager = PullLinearLayoutManager(recyclerView.context)
        recyclerView.adapter = this
    }

    override fun getLayoutResId() = R.layout.item_ble_search

    override fun initHolder(holder: Holder, item: BleVo, position: Int) {
        holder.setContent(item)
    }

    class Holder(view: View) : BaseBindHolder<ItemBleSearchBinding>(view) {
        fun setContent(ble: BleVo) {
            itemBind!!.ble = ble
        }
    }

    override fun clean() {
        super.clean()
        macs.clear()
    }

    fun add(ble: BleVo) {
        // Repeated scan reports for one device are dropped, so only the first BleVo seen for a mac
        // is shown.
        if (!macs.contains(ble.mac)) {
            macs.add(ble.mac)
            addData(ble)
        }
    }
}
