/*
 * Shows the staff account list in a swipe-refreshable recycler whose StaffAdapter loads data with
 * a StaffGetReq. The title bar's extra icon opens AddStaffFragment, and a StaffRefreshEvent,
 * posted by that screen after a successful add, makes the adapter reload; the subscription lives
 * from init to onDestroyView.
 */
package com.dalnevik.amos.ui.fragment.user.staff

import android.view.View

import com.dalnevik.amos.R
import com.dalnevik.amos.adapter.user.StaffAdapter
import com.dalnevik.amos.event.user.StaffRefreshEvent
import com.dalnevik.amos.request.user.staff.StaffGetReq
import com.dalnevik.commons.databinding.FragmentRecyclerTitleBinding
import com.dalnevik.commons.ui.BaseRequestFragment

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 员工账号
 */
class StaffFragment : BaseRequestFragment<FragmentRecyclerTitleBinding>(), View.OnClickListener {

    private lateinit var adapter: StaffAdapter

    override fun getLayoutId(): Int {
        return R.layout.fragment_recycler_title
    }

    override fun init() {
        EventBus.getDefault().register(this)
        mBind.fragmentView.setBackgroundResource(R.mipmap.ic_user_back)
        mBind.titleBar.setTitle(R.string.staff_account)
        mBind.titleBar.setOtherDraw(R.drawable.ic_group_add, this)
        // The adapter is created in init, before any event can arrive, so onStaffRefreshEvent
        // always finds it set while the fragment is registered.
        adapter = StaffAdapter(mBind.swipeRefresh, mBind.recyclerView, StaffGetReq())
    }

    override fun onClick(v: View?) {
        //跳转员工添加
        fragmentValueObserver.onFragmentValue(99, AddStaffFragment::class.java)
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onStaffRefreshEvent(event: StaffRefreshEvent) {
        adapter.refresh()
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

}
