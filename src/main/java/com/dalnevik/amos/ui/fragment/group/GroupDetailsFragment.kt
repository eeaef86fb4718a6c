/*
 * Shows the devices of one group, or the ungrouped devices when the activity intent has no "GROUP"
 * extra, in a DeviceAdapter list that can be searched, filtered and refreshed. init picks the list
 * request from that extra and registers for EventBus events. onDestroyView clears the pending
 * search and unregisters, which pairs with that registration. Clicks either turn the whole group
 * on or off, open the filter popup, or ask the host to open GroupSettingFragment. The switch
 * result comes back through onParseSuccess. GroupUpdateEvent keeps the title in step with renames
 * made in settings, and GroupDeviceSetEvent reloads the list.
 */
package com.dalnevik.amos.ui.fragment.group

import android.text.Editable
import android.text.TextWatcher
import android.view.View

import com.dalnevik.amos.R
import com.dalnevik.amos.adapter.device.DeviceAdapter
import com.dalnevik.amos.bean.group.GroupVo
import com.dalnevik.amos.databinding.FragmentGroupDetailsBinding
import com.dalnevik.amos.event.group.GroupDeviceSetEvent
import com.dalnevik.amos.event.group.GroupUpdateEvent
import com.dalnevik.amos.request.base.BeanListRequest
import com.dalnevik.amos.request.group.GroupDeviceReq
import com.dalnevik.amos.request.group.GroupSwitchReq
import com.dalnevik.amos.request.group.RemainingDeviceReq
import com.dalnevik.amos.utils.Debounce
import com.dalnevik.amos.weight.popup.DeviceFilterPopup
import com.dalnevik.commons.ui.BaseRequestFragment
import com.dalnevik.commons.utils.CommonsUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 设备分组详情
 */
class GroupDetailsFragment : BaseRequestFragment<FragmentGroupDetailsBinding>(), View.OnClickListener, TextWatcher,
    DeviceFilterPopup.OnDeviceFilterListener {
    private lateinit var adapter: DeviceAdapter
    /**
     * Set only when the intent carries "GROUP", so the group branch of init must have run before
     * anything reads it.
     */
    private lateinit var groupVo: GroupVo          //分组信息
    private var debounce: Debounce? = null      //防抖动类
    private var filterPopup: DeviceFilterPopup? = null  //过滤筛选框

    override fun getLayoutId(): Int {
        return R.layout.fragment_group_details
    }

    override fun init() {
        mBind.click = this         //点击事件
        EventBus.getDefault().register(this)

        val adapterRequest: BeanListRequest<*>
        // The "GROUP" extra decides the mode: with it, search and group controls are shown and the
        // group's devices load; without it, the ungrouped devices load.
        if (requireActivity().intent.hasExtra("GROUP")) {
            mBind.visibility = true
            mBind.etSearch.addTextChangedListener(this)     //搜索框的回调
            groupVo = requireActivity().intent.getSerializableExtra("GROUP") as GroupVo
            mBind.titleBar.setTitle(groupVo.groupName)      //标题
            mBind.titleBar.setOtherDraw(R.drawable.ic_group_setting, this)
            adapterRequest = GroupDeviceReq(groupVo.gid)      //请求分组设备
        } else {
            mBind.visibility = false
            mBind.titleBar.setTitle(R.string.ungrouped_device)          //未分组
            adapterRequest = RemainingDeviceReq() //剩余的设备
        }
        // The adapter gets the swipe layout and list view together with whichever request was
        // chosen above.
        adapter = DeviceAdapter(mBind.swipeRefresh, mBind.recyclerView, adapterRequest)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_filter -> {
                //筛选
                if (filterPopup == null)
                    // Created on first use and then kept, so later taps reopen the same popup.
                    filterPopup = DeviceFilterPopup(requireContext(), this)
                filterPopup?.show()
            }
            R.id.all_on, R.id.all_off -> {
                //全开/全关
                GroupSwitchReq(this, this, this, groupVo.gid, v.id == R.id.all_on)
            }
            R.id.other -> {
                //分组设置
                fragmentValueObserver.onFragmentValue(99, GroupSettingFragment::class.java)
            }
        }
    }

    /**
     * POSTING runs this on the thread that posted the event; only UPDATA changes the title, and
     * every other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onGroupUpdateEvent(event: GroupUpdateEvent) {
        when (event.type) {
            GroupUpdateEvent.GROUP.UPDATA -> {
                groupVo = event.groupVo
                mBind.titleBar.setTitle(groupVo.groupName)
            }
            else -> return
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onGroupDeviceSetEvent(event: GroupDeviceSetEvent) {
        // Reloads the list after the group's devices change elsewhere.
        adapter.refresh() //刷新数据
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        //搜索，延迟1秒搜索
        if (debounce == null)
            debounce = Debounce()
        // All keystrokes share the key "group" with a 1000 ms delay; the search runs through
        // root.post so the adapter is called on the UI thread.
        debounce!!.debounce("group",
            Runnable {
                mBind.root.post { adapter.search(s!!.toString()) }
            },
            1000
        )
    }

    override fun afterTextChanged(s: Editable?) {}
    override fun onDeviceFilter(online: Int, mode: String, status: Int, level: Int) {
        //筛选
        adapter.filter(status, online, mode, level)
    }

    override fun onParseSuccess(id: Int, t: Any?, next: Boolean, callBackData: Any?) {
        super.onParseSuccess(id, t, next, callBackData)
        when (id) {
            GroupSwitchReq.HASH_CODE -> {
                // The parsed result of the switch request is treated as a Boolean success flag.
                if (t as Boolean)
                    showShortToast(R.string.success)
                else
                    CommonsUtils.showTips(requireContext(), R.string.failed)
            }
        }
    }

    override fun onDestroyView() {
        // Drops any pending search so it cannot touch the adapter after the view is gone;
        // unregistering matches the register in init.
        if (debounce != null)
            debounce!!.clear()
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }
}
