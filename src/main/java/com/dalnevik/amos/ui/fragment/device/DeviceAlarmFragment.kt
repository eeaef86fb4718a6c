/*
 * Shows a refreshable list of device alarms, with the title and request chosen by an integer type
 * read from the host activity's intent. For types 1 and 2 it also builds a filter panel in which
 * one RecyclerView swaps between a first-level group adapter, a second-level group adapter and a
 * level adapter. Each selection updates the shared gid and liquidLevel fields, then calls
 * mAdapter.filter with both. Group data arrive asynchronously from GroupListReq and are applied in
 * onParseSuccess, so init must run before any click or response.
 */
package com.dalnevik.amos.ui.fragment.device

import android.view.View

import com.vallato.framework.pull.adapter.BaseHolderAdapter
import com.vallato.framework.pull.listener.OnItemClickListener
import com.vallato.framework.pull.manager.PullLinearLayoutManager
import com.vallato.framework.utils.AppUtils
import com.vallato.framework.utils.DensityUtils
import com.dalnevik.amos.R
import com.dalnevik.amos.adapter.device.AlarmFilterAdapter
import com.dalnevik.amos.adapter.device.AlarmGroupAdapter
import com.dalnevik.amos.adapter.device.DeviceAlarmAdapter
import com.dalnevik.amos.bean.device.DeviceVo
import com.dalnevik.amos.bean.group.GroupDataVo
import com.dalnevik.amos.bean.group.GroupVo
import com.dalnevik.amos.databinding.FragmentDeviceAlarmBinding
import com.dalnevik.amos.request.device.DeviceWarningListReq
import com.dalnevik.amos.request.device.WarningReq
import com.dalnevik.amos.request.group.GroupListReq
import com.dalnevik.amos.ui.activity.DeviceActivity
import com.dalnevik.commons.ui.BaseRequestFragment

class DeviceAlarmFragment : BaseRequestFragment<FragmentDeviceAlarmBinding>(), View.OnClickListener, OnItemClickListener {

    /**
     * Group id passed to mAdapter.filter; starts at 0 and is then taken from the first-level
     * adapter's gid or from a second-level item.
     */
    private var gid: Long = 0

    /**
     * Level passed to mAdapter.filter: -1 for the first level entry, otherwise 5, 7 or 10 as set
     * in levelItemClickListener.
     */
    private var liquidLevel: Int = -1

    private lateinit var adapter: AlarmGroupAdapter
    private lateinit var twoAdapter: AlarmFilterAdapter<GroupVo>
    private lateinit var levelAdapter: AlarmFilterAdapter<String>
    private lateinit var mAdapter: DeviceAlarmAdapter

    override fun getLayoutId(): Int {
        return R.layout.fragment_device_alarm
    }

    override fun init() {
        mBind!!.click = this
        // The extra must be present and hold an Int, because the unchecked cast fails otherwise.
        val type = requireActivity().intent.getSerializableExtra("SERIALIZABLE") as Int
        val request = when (type) {
            1 -> {
                mBind!!.titleBar.setTitle(R.string.level_alarm)
                DeviceWarningListReq(1014)
            }
            2 -> {
                mBind!!.titleBar.setTitle(R.string.fault_alarm)
                DeviceWarningListReq(2014)
            }
            3 -> {
                mBind!!.titleBar.setTitle(R.string.alarm_center)
                WarningReq()
            }
            else -> null
        } ?: return
        mBind!!.type = type
        mAdapter = DeviceAlarmAdapter(mBind!!.swipeRefresh, mBind!!.recyclerView, request)
        if (type != 3) {
            mAdapter.setOnItemClickListener(this)
            val layoutParams = mBind!!.filterListView.layoutParams
            // The filter panel takes half of the height DensityUtils reports, for example 1920
            // becomes 960.
            layoutParams.height = (DensityUtils.getHeight(requireContext()) * 0.5).toInt()
            mBind!!.filterListView.layoutParams = layoutParams
            mBind!!.filterRecycler.layoutManager = PullLinearLayoutManager(requireContext())
            //请求分组列表
            GroupListReq(this, this)
            adapter = AlarmGroupAdapter()
            adapter.setOnItemClickListener(oneItemClickListener)
            // Both group lists start with an "all" entry whose gid is -1. onParseSuccess later
            // passes the loaded groups to setNewData on the first-level adapter.
            adapter.addData(GroupVo(-1, AppUtils.getString(context, R.string.all), 0))
            twoAdapter = AlarmFilterAdapter()
            twoAdapter.addData(GroupVo(-1, AppUtils.getString(context, R.string.all), 0))
            twoAdapter.setOnItemClickListener(twoItemClickListener)
            levelAdapter = AlarmFilterAdapter()
            levelAdapter.setNewInstance(AppUtils.getArray(requireContext(), R.array.alarm_level).toMutableList())
            levelAdapter.setOnItemClickListener(levelItemClickListener)
        }
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.all_view -> {
                mBind!!.filterRecycler.adapter = adapter
                mBind!!.filter = true
            }
            R.id.filter_view -> mBind!!.filter = false
            R.id.secondary_view -> {
                // A toast is shown instead of opening the panel when the second-level list has no
                // items.
                if (twoAdapter.data.size <= 0) {
                    showShortToast(R.string.two_filte_click_tips)
                    return
                }
                mBind!!.filterRecycler.adapter = twoAdapter
                mBind!!.filter = true
            }
            R.id.three_view -> {
                mBind!!.filterRecycler.adapter = levelAdapter
                mBind!!.filter = true
            }
        }
    }

    override fun onParseSuccess(id: Int, t: Any?, next: Boolean, callBackData: Any?) {
        super.onParseSuccess(id, t, next, callBackData)
        // Only the group-list response is handled. An empty group list leaves the initial "all"
        // entry in place.
        if (id == GroupListReq.HASH_CODE) {
            val vo = t as GroupDataVo
            if (vo.groups.size > 0) {
                adapter.setNewData(requireContext(), vo.groups)
                mBind!!.filterRecycler.adapter = adapter
            }
        }
    }


    override fun onItemClick(adapter: BaseHolderAdapter<*, *>, view: View, position: Int) {
        // The clicked position indexes mAdapter's data directly, and the item is cast to DeviceVo.
        DeviceActivity.startActivity(requireContext(), mAdapter.data[position] as DeviceVo)
    }

    private val oneItemClickListener = OnItemClickListener { _, _, position ->
        mBind!!.tvGroup.text = adapter.data[position].groupName
        adapter.setSelect(position)
        mBind!!.filter = false
        // Choosing a first-level group reloads the second-level options from its secondGroups and
        // resets their label to "all". gid is then read from the adapter itself after setSelect,
        // not from the clicked item.
        twoAdapter.setDatas(requireContext(), adapter.data[position].secondGroups)
        mBind!!.tvTwo.setText(R.string.all)
        gid = adapter.gid
        mAdapter.filter(gid, liquidLevel)
    }

    private val twoItemClickListener = OnItemClickListener { _, _, position ->
        mBind!!.filter = false
        mBind!!.tvTwo.text = twoAdapter.data[position].groupName
        twoAdapter.setSelect(position)
        // Position 0 of the second level is the "all" entry, so the filter falls back to the
        // first-level group's gid instead of that entry's own gid.
        gid = if (position == 0) adapter.gid else twoAdapter.data[position].gid
        mAdapter.filter(gid, liquidLevel)
    }

    private val levelItemClickListener = OnItemClickListener { _, _, position ->
        mBind!!.filter = false
        mBind!!.tvLevel.text = levelAdapter.data[position]
        levelAdapter.setSelect(position)
        // The position in the alarm_level array maps to a level, for example position 2 gives 7
        // and position 0 gives -1.
        liquidLevel = when (position) {
            1 -> 5
            2 -> 7
            3 -> 10
            else -> -1
        }
        mAdapter.filter(gid, liquidLevel)
    }
}
