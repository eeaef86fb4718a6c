/*
 * Lists a device's timers in a RecyclerView, binding each TimerVo into a swipeable row with mode
 * name, work time range, run/suspend values and weekday setting. The constructor installs a linear
 * layout manager and makes itself the adapter. Rows keep their adapter position in view tags, so
 * one click handler finds the tapped timer: the row hands it to the fragment observer, and the
 * delete button closes the swipe menu and requests deletion unless it is the last timer.
 */
package com.dalnevik.amos.adapter.device.ble

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.vallato.framework.pull.adapter.BaseHolderAdapter
import com.vallato.framework.pull.holder.BaseBindHolder
import com.vallato.framework.pull.manager.PullLinearLayoutManager
import com.vallato.framework.ui.FragmentValueObserver
import com.vallato.framework.utils.AppUtils
import com.dalnevik.amos.R
import com.dalnevik.amos.bean.device.TimerVo
import com.dalnevik.amos.databinding.ItemTimerBinding
import com.dalnevik.amos.utils.Utils
import com.dalnevik.commons.utils.CommonsUtils

/**
 * 设备定时列表适配器
 */
class BleTimerListAdapter(recyclerView: RecyclerView, var fragmentValueObserver: FragmentValueObserver)
    : BaseHolderAdapter<TimerVo, BleTimerListAdapter.Holder>() {
    init {
        recyclerView.layoutManager = PullLinearLayoutManager(recyclerView.context)
        recyclerView.adapter = this
    }

    override fun initHolder(holder: BleTimerListAdapter.Holder, item: TimerVo, position: Int) =
            holder.setContent(position)

    override fun getLayoutResId(): Int = R.layout.item_timer

    inner class Holder(view: View) : BaseBindHolder<ItemTimerBinding>(view), View.OnClickListener {
        private val modeName: Array<String> = AppUtils.getArray(context, R.array.mode_name_array)
        private val week: Array<String> = AppUtils.getArray(context, R.array.timer_week)

        init {
            itemBind!!.click = this
        }

        fun setContent(position: Int) {
            val vo = data[position]
            itemBind!!.timerView.tag = position
            itemBind!!.tvDelete.tag = position
            // The mode name is chosen by row position, not by a field of the timer, so the order
            // of the data list must match mode_name_array.
            itemBind!!.tvName.text = modeName[position]
            itemBind!!.workTime.text = AppUtils.getString(context, R.string.work_time) + " " +
                    Utils.getTimer(vo.start) + "  ―  " + Utils.getTimer(vo.stop)
            itemBind!!.concentration.text = AppUtils.getString(context, R.string.work_concentration) + " " +
                    vo.run + "/" + vo.suspend
            // vo.mode indexes the timer_week array and must stay within its bounds.
            itemBind!!.weekSet.text = week[vo.mode]
        }

        override fun onClick(v: View) {
            val position: Int = v.tag as Int
            val item = data[position]
            // The position is written into the item before it is passed on, so whoever receives
            // the item also gets its row.
            item.postiton = position
            when (v.id) {
                R.id.timer_view -> fragmentValueObserver.onFragmentValue(11, item)
                R.id.tv_delete -> {
                    itemBind!!.swipeMenu.smoothClose()
                    // At least one timer must remain: deletion is only requested when more than
                    // one exists, otherwise a tip is shown.
                    if (data.size > 1) {
                        showLoading()
                        TimerVo.delete(context, item.timerId)
                        return
                    }
                    CommonsUtils.showTips(context, R.string.delete_timer_one_tips)
                }
            }
        }
    }
}
