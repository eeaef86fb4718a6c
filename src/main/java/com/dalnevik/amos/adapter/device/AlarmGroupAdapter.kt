/*
 * Keeps a single-selection filter list of GroupVo rows, with a GroupVo built from -1 and the
 * localized "all" string always placed first by setNewData. setSelect moves the highlight and
 * redraws the affected rows. gid turns the current selection into the group id that callers use.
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
class AlarmGroupAdapter : BaseHolderAdapter<GroupVo, AlarmGroupAdapter.Holder>() {

    /**
     * Index into data of the highlighted row, where 0 is the "all" row.
     */
    private var select = 0

    override fun getLayoutResId() = R.layout.item_alarm_filter

    override fun initHolder(holder: Holder, item: GroupVo, position: Int) {
        holder.setContent(position)
    }

    inner class Holder(view: View) : BaseBindHolder<ItemAlarmFilterBinding>(view) {
        fun setContent(position: Int) {
            itemBind!!.tvData.text = data[position].groupName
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
        // Redrawing the previous row clears its selected color, and redrawing the new row applies
        // it.
        notifyItemChanged(old)
        notifyItemChanged(select)
    }

    fun setNewData(context: Context, datas: List<GroupVo>) {
        data.clear()
        // A new list starts on the "all" row again.
        select = 0
        data.add(GroupVo(-1, AppUtils.getString(context, R.string.all), 0))
        data.addAll(datas)
    }

    /**
     * Index 0 is the inserted "all" row, so it reports 0L instead of that row's own gid. For
     * example, select = 2 returns data[2].gid, which is the second group passed to setNewData.
     */
    val gid: Long get() = if (select == 0) 0L else data[select].gid
}
