/*
 * Shows scanned Bluetooth devices in a RecyclerView, kept in a SortedList ordered by signal
 * strength. The constructor installs a linear layout manager and makes itself the adapter, so
 * callers only feed devices through add or addAll and empty it with clear. Devices are told apart
 * by MAC: add skips a MAC already listed and swaps in the stored nickname when the device is
 * known. Each row's view carries its BleVo as tag so the one shared click listener can tell which
 * device was tapped.
 */
package com.dalnevik.amos.adapter.device.ble

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SortedList
import androidx.recyclerview.widget.SortedListAdapterCallback
import com.vallato.framework.pull.holder.BaseBindHolder
import com.vallato.framework.pull.manager.PullLinearLayoutManager
import com.dalnevik.amos.R
import com.dalnevik.amos.bean.device.DeviceDbVo
import com.dalnevik.amos.databinding.ItemBleSearchBinding
import com.dalnevik.amos.db.manager.DeviceManager
import com.dalnevik.ble.BleVo

/**
 * 搜索到的蓝牙列表适配器
 */
class BleNewSearchAdapter(var recyclerView: RecyclerView, var clickListener: View.OnClickListener) :
        RecyclerView.Adapter<BleNewSearchAdapter.Holder>() {
    /**
     * The SortedListAdapterCallback turns every SortedList insert, move and removal into the
     * matching notify call on this adapter, so no manual notifyDataSetChanged is needed.
     */
    private val mCallback//用于比较对象是否相同.
            : SortedList.Callback<BleVo> = object : SortedListAdapterCallback<BleVo>(this@BleNewSearchAdapter) {
        override fun compare(o1: BleVo, o2: BleVo): Int {//比较方式.用于设备的位置排序.
            // Arguments are swapped to sort in descending order: rssi -40 against -70 gives
            // (-70).compareTo(-40) = -1, so the stronger -40 device comes first.
            return o2.rssi.compareTo(o1.rssi)
        }

        override fun areContentsTheSame(oldItem: BleVo, newItem: BleVo): Boolean {//判断item内容是否相同.
            //由于设备，无论是连接状态，还是其它状态，都是以设备的Mac为依据.所以这里只需要比较Mac的内容.
            return TextUtils.equals(oldItem.mac, newItem.mac)
        }

        override fun areItemsTheSame(item1: BleVo, item2: BleVo): Boolean {//判断item是否相同.
            return TextUtils.equals(item1.mac, item2.mac)
        }
    }
    private val data = SortedList(BleVo::class.java, mCallback)
    private val context: Context = recyclerView.context
    private var select:BleVo? = null
    init {
        this.recyclerView.layoutManager = PullLinearLayoutManager(context)
        this.recyclerView.adapter = this
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(LayoutInflater.from(context).inflate(R.layout.item_ble_search, parent, false))

    override fun getItemCount(): Int = data.size()

    override fun onBindViewHolder(holder: Holder, position: Int) = holder.setContent(data[position])

    fun setSelect(position: Int){
        // Looks up the previous selection before replacing it, so both the old row and the new row
        // are redrawn; -1 means nothing was selected yet.
        val index = if (select != null)data.indexOf(select)else -1
        select = data[position]
        if (index > -1)notifyItemChanged(index)
        notifyItemChanged(position)
    }

    fun clear() = data.clear()

    fun addAll(list: MutableList<BleVo>) {
        data.beginBatchedUpdates()//停止更新
        data.addAll(list)//添加数据
        data.endBatchedUpdates()//更新数据.
    }

    fun add(ble: BleVo) {
        // The MAC check runs before inserting, so a device reported again during scanning keeps a
        // single row with its first rssi.
        if (getIndex(ble) == -1){//如果列表中不在
            val vo = DeviceManager.get().query(ble.mac)
            if (vo != null){
                ble.bleName = vo.nickname
            }
            data.add(ble)//加入数据
        }
    }

    fun getIndex(ble: BleVo):Int{
        val size = data.size()
        for (i in 0 until size){
            if (TextUtils.equals(data[i].mac, ble.mac))return i
        }
        return -1
    }

    inner class Holder(view: View) : BaseBindHolder<ItemBleSearchBinding>(view){
        init {
            itemBind!!.bleView.setOnClickListener(clickListener)
        }
        fun setContent(ble: BleVo){
            itemBind!!.bleView.tag = ble
            itemBind!!.ble = ble
        }
    }
}
