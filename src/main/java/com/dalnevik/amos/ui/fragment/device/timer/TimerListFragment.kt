/*
 * Shows the timer list for either a group or a single device, chosen by the host activity type,
 * and lets the user start adding a timer. init registers with EventBus, builds a group or device
 * list request and hands it, with the swipe-refresh and recycler views, to TimerListAdapter. The
 * title bar's add button passes a value with code 10 to fragmentValueObserver. A TimerRefreshEvent
 * reloads the adapter and marks the list as changed, and onDestroyView reads that mark before it
 * unregisters.
 */
package com.dalnevik.amos.ui.fragment.device.timer

import android.os.Bundle
import android.view.View

import com.vallato.framework.network.request.BaseRequest
import com.dalnevik.amos.R
import com.dalnevik.amos.adapter.device.TimerListAdapter
import com.dalnevik.amos.bean.device.DeviceVo
import com.dalnevik.amos.bean.group.GroupVo
import com.dalnevik.amos.event.device.DeviceDetailsEvent
import com.dalnevik.amos.event.timer.TimerRefreshEvent
import com.dalnevik.amos.request.group.GroupTimerListReq
import com.dalnevik.amos.request.timer.TimerListReq
import com.dalnevik.amos.ui.activity.GroupActivity
import com.dalnevik.commons.databinding.FragmentRecyclerTitleBinding
import com.dalnevik.commons.ui.BaseRequestFragment
import com.dalnevik.commons.utils.CommonsUtils

import java.io.Serializable

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TimerListFragment : BaseRequestFragment<FragmentRecyclerTitleBinding>(), View.OnClickListener {

    private lateinit var adapter: TimerListAdapter
    /**
     * Set once any TimerRefreshEvent arrives and never cleared, so onDestroyView knows whether a
     * timer changed while this view existed.
     */
    private var update = false


    override fun getLayoutId(): Int {
        return R.layout.fragment_recycler_title
    }

    override fun init() {
        EventBus.getDefault().register(this)
        mBind!!.fragmentView.setBackgroundResource(R.mipmap.ic_user_back)
        mBind!!.titleBar.setOtherDraw(R.drawable.ic_group_add, this)
        val request : BaseRequest<*>
        // GroupActivity hosts read the "GROUP" extra and list by gid; any other host reads
        // "DEVICE" and lists by nid, and a missing extra makes the cast fail.
        if (requireContext() is GroupActivity) {
            mBind!!.titleBar.setTitle(R.string.batch_timer)
            val gid = (requireActivity().intent.getSerializableExtra("GROUP") as GroupVo).gid
            request = GroupTimerListReq(gid)
        } else {
            mBind!!.titleBar.setTitle(R.string.timer)
            val device = requireActivity().intent.getSerializableExtra("DEVICE") as DeviceVo
            mBind!!.titleBar.setTitle(R.string.timer)
            request = TimerListReq(device.nid)
        }
        adapter = TimerListAdapter(
            mBind!!.swipeRefresh,
            mBind!!.recyclerView,
            request,
            fragmentValueObserver
        )
    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.other -> {
                // With four or more timers, the tap only shows a tip and the editor is not
                // requested.
                if (adapter.data.size >= 4) {
                    CommonsUtils.showTips(requireContext(), R.string.timer_size_tips)
                    return
                }
                var data : Any? = null
                // For a group, the bundle carries POSITION -1, meaning a new timer, and the
                // current list, because the group save sends the whole list; a device host passes
                // null.
                if (requireContext() is GroupActivity) {
                    data = Bundle()
                    data.putInt("POSITION", -1)
                    data.putSerializable("TIMERS", adapter.data as Serializable)
                }
                fragmentValueObserver.onFragmentValue(10, data)
            }
        }
    }

    /**
     * POSTING runs the handler on whatever thread posted the event, here the one TimerSetFragment
     * posts from after a save.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onTimerRefreshEvent(event: TimerRefreshEvent) {
        adapter.refresh()
        update = true
    }

    override fun onDestroyView() {
        // Posting before unregister lets device details reload only when at least one timer
        // changed.
        if (update) EventBus.getDefault().post(DeviceDetailsEvent())
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }
}
