/*
 * Pages a list of timers and handles two actions per row: tapping the row sends the timer to the
 * host through fragmentValueObserver with code 10, and the swipe-menu delete sends a
 * DeleteTimerReq. The timerVo field carries the tapped timer from onClick to onParseSuccess, so a
 * delete result is applied to the timer clicked most recently. onParseSuccess separates the delete
 * result from page loads by request id. When the adapter is hosted in BleActivity, the first page
 * load is also passed once to TimerVo.sync.
 */
package com.dalnevik.amos.adapter.device

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.vallato.framework.network.request.BaseRequest
import com.vallato.framework.pull.holder.BaseBindHolder
import com.vallato.framework.ui.FragmentValueObserver
import com.vallato.framework.utils.AppUtils
import com.vallato.framework.weight.dialog.TipsDialog
import com.dalnevik.amos.R
import com.dalnevik.amos.bean.device.TimerVo
import com.dalnevik.amos.databinding.ItemTimerBinding
import com.dalnevik.amos.request.timer.DeleteTimerReq
import com.dalnevik.amos.ui.activity.BleActivity
import com.dalnevik.amos.ui.activity.GroupActivity
import com.dalnevik.amos.utils.Utils
import com.dalnevik.commons.adapter.PageAdapter
import com.dalnevik.commons.utils.CommonsUtils

import java.io.Serializable

class TimerListAdapter(
    swipeRefresh: SwipeRefreshLayout?,
    recyclerView: RecyclerView?,
    request: BaseRequest<*>?,
    var fragmentValueObserver: FragmentValueObserver
) : PageAdapter<TimerVo, TimerListAdapter.Holder>(swipeRefresh, recyclerView, request),
    TipsDialog.OnTipsListener {

    /**
     * Holds the most recently tapped timer. It is set in onClick and read when the delete result
     * arrives.
     */
    private var timerVo: TimerVo? = null
    /**
     * This is true only when the list is hosted in BleActivity. It is cleared after the first page
     * load, so TimerVo.sync runs at most once per adapter.
     */
    private var sync = recyclerView!!.context is BleActivity

    override fun initHolder(holder: Holder, item: TimerVo, position: Int) {
        holder.setContent(position)
    }

    override fun onParseSuccess(id: Int, t: Any?, next: Boolean, callBackData: Any?) {
        // result of the delete timer request
        if (id == DeleteTimerReq.HASH_CODE) {
            // The result is cast to Int and a positive value counts as success. For example, 1
            // removes the row, while 0 shows the failure tip and keeps the row.
            if (t as Int > 0) {
                // In BleActivity, the stored timer is also deleted by its timerId before the row
                // is removed.
                if (context is BleActivity) TimerVo.delete(context, timerVo!!.timerId)
                remove(timerVo!!)
            } else {
                CommonsUtils.showTips(context, R.string.operate_fail)
            }
        } else {
            // All other responses go through PageAdapter's normal handling first, so the data
            // passed to the sync below already includes the loaded page.
            super.onParseSuccess(id, t, next, callBackData)
            if (sync) {
                sync = false
                TimerVo.sync(context, data)
            }
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.item_timer
    }

    inner class Holder(view: View) : BaseBindHolder<ItemTimerBinding>(view),
        View.OnClickListener {
        private var modeName: Array<String>
        private var week: Array<String>

        /**
         * The mode and week label arrays are loaded once per holder, not on every bind.
         */
        init {
            itemBind!!.click = this
            modeName = AppUtils.getArray(context, R.array.mode_name_array)
            week = AppUtils.getArray(context, R.array.timer_week)
        }

        fun setContent(position: Int) {
            val timerVo = getData()[position]
            // The position is stored as a tag on both click targets so onClick can look up the
            // item.
            itemBind!!.timerView.tag = position
            itemBind!!.tvDelete.tag = position
            itemBind!!.tvName.text = modeName[position]
            itemBind!!.workTime.text =
                AppUtils.getString(context, R.string.work_time) + " " + Utils.getTimer(timerVo.start) + "  ―  " + Utils.getTimer(
                    timerVo.stop
                )
            // For example, run 5 and suspend 10 show as the concentration label followed by
            // "5/10".
            itemBind!!.concentration.text =
                AppUtils.getString(context, R.string.work_concentration) + " " + timerVo.run + "/" + timerVo.suspend
            // The week label is picked by timerVo.mode, so mode has to be a valid index into the
            // timer_week array.
            itemBind!!.weekSet.text = week[timerVo.mode]
        }

        override fun onClick(v: View?) {
            val position = v!!.tag as Int
            timerVo = getData()[position]
            if (timerVo == null) return
            // The list position is recorded on the timer itself before it is handed on.
            timerVo!!.postiton = position
            when (v.id) {
                // Inside GroupActivity the host receives the whole list and this timer's index in
                // a bundle. Elsewhere it receives only the single timer. Both cases use code 10.
                R.id.timer_view -> if (context is GroupActivity) {
                    val bundle = Bundle()
                    bundle.putInt("POSITION", data.indexOf(timerVo))
                    bundle.putSerializable("TIMERS", data as Serializable)
                    fragmentValueObserver.onFragmentValue(10, bundle)
                } else {
                    fragmentValueObserver.onFragmentValue(
                        10,
                        timerVo
                    )
                }

                R.id.tv_delete -> {
                    itemBind!!.swipeMenu.smoothClose()
                    // At least one timer must remain. With a single timer, a tip is shown and no
                    // request is sent.
                    if (data.size <= 1) {
                        CommonsUtils.showTips(context, R.string.delete_timer_one_tips)
                        return
                    }
                    // The last argument tells the request whether it runs inside BleActivity. Its
                    // result is handled in onParseSuccess under DeleteTimerReq.HASH_CODE.
                    DeleteTimerReq(
                        this@TimerListAdapter,
                        this@TimerListAdapter,
                        this@TimerListAdapter,
                        timerVo!!.timerId,
                        context is BleActivity
                    )
                }
            }
        }
    }

    override fun onConfirm(type: Int) {}
    override fun onCancel() {}
}
