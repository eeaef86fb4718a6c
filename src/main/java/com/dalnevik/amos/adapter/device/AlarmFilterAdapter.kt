/*
 * Keeps a tappable filter list whose rows are GroupVo or String items, and colors one of them as
 * the selected row. setDatas clears the list and puts a GroupVo built from -1 and the localized
 * "all" string at index 0, followed by the given items. It also resets the selection to that row.
 * setSelect moves the highlight by redrawing the old row and the new one.
 */
package com.dalnevik.amos.adapter.device

import android.content.Context
import android.view.View

import com.vallato.framework.pull.adapter.BaseHolderAdapter
import com.vallato.framework.pull.holder.BaseBindHolder
import com.vallato.framework.utils.AppUtils
import com.dalnevik.amos.R
import com.dalnevik.amos.bean.group.GroupVo
import com.dalnevik.amos.databinding.ItemAlarmFilterBinding

/**
 * 报警筛选
 */
class AlarmFilterAdapter<T> : BaseHolderAdapter<T, AlarmFilterAdapter<T>.Holder>() {

    /**
     * Index of the highlighted row; 0 is the "all" row that setDatas inserts.
     */
    private var select = 0

    override fun getLayoutResId() = R.layout.item_alarm_filter

    override fun initHolder(holder: Holder, item: T, position: Int) {
        holder.setContent(position)
    }

    inner class Holder(view: View) : BaseBindHolder<ItemAlarmFilterBinding>(view) {
        fun setContent(position: Int) {
            // A GroupVo shows its groupName and a String shows itself; any other item type leaves
            // the text as it was.
            if (data[position] is GroupVo) {
                itemBind!!.tvData.text = (data[position] as GroupVo).groupName
            } else if (data[position] is String) {
                itemBind!!.tvData.text = (data[position] as String)
            }
            itemBind!!.tvData.setTextColor(
                AppUtils.getColor(
                    if (position == select) R.color.c1d2129 else R.color.c86909c
                )
            )
        }
    }

    fun setSelect(position: Int) {
        val old = select
        select = position
        // Both rows are redrawn so the selected color moves. If the old and new positions are
        // equal, the same row is simply refreshed twice.
        notifyItemChanged(old)
        notifyItemChanged(select)
    }

    fun setDatas(context: Context, datas: List<T>) {
        data.clear()
        select = 0
        val vo = GroupVo(-1, AppUtils.getString(context, R.string.all), 0)
        data.add(vo as T)
        data.addAll(datas)
    }
}
