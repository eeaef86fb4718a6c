/*
 * Pages a device list loaded through the given request, in one of two modes chosen by whether the
 * RecyclerView's context is a MainActivity. On the main page a HomeHeaderView header is added;
 * otherwise a three-column grid layout is set. filter and search pass their criteria to the
 * request when it is a DeviceSearchReq or a GroupDeviceReq, then reload. In main mode a
 * pull-to-refresh result is held in deviceList while DeviceManager is queried. onDeviceList then
 * shows the local devices ahead of those server rows. updateBleDevice replaces, removes or inserts
 * a Bluetooth row matched by bleMac.
 */
package com.dalnevik.amos.adapter.device

import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.vallato.framework.network.request.BaseRequest
import com.vallato.framework.pull.holder.BaseBindHolder
import com.vallato.framework.pull.manager.PullEmptyGridLayoutManager
import com.dalnevik.amos.R
import com.dalnevik.amos.bean.device.DeviceVo
import com.dalnevik.amos.bean.device.SummaryVo
import com.dalnevik.amos.databinding.ItemDeviceBinding
import com.dalnevik.amos.db.manager.DeviceManager
import com.dalnevik.amos.request.device.DeviceSearchReq
import com.dalnevik.amos.request.group.GroupDeviceReq
import com.dalnevik.amos.ui.activity.BleActivity
import com.dalnevik.amos.ui.activity.DeviceActivity
import com.dalnevik.amos.ui.activity.MainActivity
import com.dalnevik.amos.ui.activity.OtherFragmentActivity
import com.dalnevik.amos.ui.fragment.other.AuthorizeFragment
import com.dalnevik.amos.utils.Utils
import com.dalnevik.amos.weight.view.HomeHeaderView
import com.dalnevik.commons.adapter.PageAdapter

/**
 * 设备列表适配器
 */
class DeviceAdapter(
    swipeRefresh: SwipeRefreshLayout?,
    recyclerView: RecyclerView?,
    request: BaseRequest<out Any>?
) : PageAdapter<DeviceVo, DeviceAdapter.Holder>(swipeRefresh, recyclerView, request),
    DeviceManager.OnDeviceListener {


    private var deviceRefreshListener//信息更新监听
            : OnDeviceRefreshListener? = null

    private var groupDeviceReq//分组设备请求
            : GroupDeviceReq? = null
    /**
     * Set by updateBleDevice when a row matching the given bleMac was found.
     */
    private var isExist = false
    private var searchReq//搜索请求
            : DeviceSearchReq? = null
    private var isMain = false//主页
    private var headerView: HomeHeaderView? = null//头部View
    /**
     * In main mode, holds the server rows from the last refresh until onDeviceList places the
     * local devices in front of them.
     */
    private var deviceList = arrayListOf<DeviceVo>()

    init {
        // recyclerView must not be null here. In main mode this constructor sets no layout
        // manager.
        if (recyclerView!!.context is MainActivity) {
            isMain = true
            if (headerView == null) {
                headerView = HomeHeaderView(recyclerView.context)
                addHeaderView(headerView!!)
            }
        } else {
            isMain = false
            recyclerView.layoutManager = PullEmptyGridLayoutManager(recyclerView.context, 3)
        }
        deviceList = arrayListOf<DeviceVo>()
    }

    override fun getLayoutResId() = R.layout.item_device

    inner class Holder(view: View) : BaseBindHolder<ItemDeviceBinding>(view),
        View.OnClickListener {
        init {
            if (itemBind?.root != null) {
                itemBind?.click = this
            }
        }

        fun setContent(device: DeviceVo) {
            itemBind?.progressLevel?.progressDrawable = Utils.getLevelDraw(device)
            itemBind!!.device = device
            itemBind!!.tvSignal.setCompoundDrawables(Utils.getSignal(device), null, null, null)
            Utils.loadImage(itemBind!!.deviceAvatar, Utils.getDeviceAvatar(device))
        }


        override fun onClick(v: View?) {
            // The clicked view's tag must hold the DeviceVo, or this cast throws.
            val device = v!!.tag as DeviceVo
            when (v.id) {
                R.id.device_view -> if (device.netMode == 6) {//蓝牙
                    BleActivity.startActivity(context, device)
                } else {
                    DeviceActivity.startActivity(context, device)
                }

                // The device's nid is passed as a string argument to AuthorizeFragment.
                R.id.btn_auth -> OtherFragmentActivity.startActivity(
                    context,
                    AuthorizeFragment::class.java,
                    device.nid.toString()
                )

                else -> {}
            }
        }
    }

    fun filter(status: Int, online: Int, netMode: String, liquidLevel: Int) {
        // The request is cast and cached on first use. For any other request type no criteria are
        // applied, but the list still reloads.
        if (request is DeviceSearchReq) {
            if (searchReq == null) {
                searchReq = request as DeviceSearchReq
            }
            searchReq?.filter(status, online, netMode, liquidLevel)
        } else if (request is GroupDeviceReq) {
            if (groupDeviceReq == null) {
                groupDeviceReq = request as GroupDeviceReq
            }
            groupDeviceReq?.filter(status, online, netMode, liquidLevel)
        }
        refresh()
    }

    fun search(search: String) {
        if (request is DeviceSearchReq) {
            if (searchReq == null) {
                searchReq = request as DeviceSearchReq
            }
            searchReq?.search(search)
        } else if (request is GroupDeviceReq) {
            if (groupDeviceReq == null) {
                groupDeviceReq = request as GroupDeviceReq
            }
            groupDeviceReq?.search(search)
        }
        refresh()
    }

    override fun initHolder(holder: Holder, item: DeviceVo, position: Int) {
        holder.setContent(item)
    }

    override fun onParseSuccess(
        requestCode: Int,
        dataArray: Any?,
        isMore: Boolean,
        callBackData: Any?
    ) {
        // A null result counts as an empty page, so a refresh then shows the empty state.
        val list = (dataArray as MutableList<DeviceVo>?) ?: arrayListOf()
        val size = list.size
        // The refreshing flag separates a pull-to-refresh result, which replaces the rows, from a
        // load-more result, which appends them. swipeRefresh must not be null.
        if (swipeRefresh!!.isRefreshing) {//下拉刷新
            if (isMain) {//主页
                deviceList = arrayListOf()
                deviceList.addAll(list)
                // The rows are not replaced here. They are set in onDeviceList on this adapter,
                // which is the listener passed to queryAll.
                DeviceManager.get().queryAll(this)//查询蓝牙
            } else {//分组，搜索
                setNewInstance(list)
                // The empty placeholder is added only when isEmpty holds and no rows remain.
                if (isEmpty && data.size <= 0) {
                    addEmpty()
                }
            }
        } else if (size > 0) {//加载跟多
            addData(list)
        }
        // A page shorter than mSize ends paging. For example, with mSize 20, a page of 20 rows
        // allows another load, while a page of 15 stops it.
        isNext = size >= request!!.mSize
        swipeRefresh!!.isRefreshing = false
        loadMoreComplete(isNext)
    }

    /**
     * 添加状况信息
     */
    fun setSummary(summary: SummaryVo) {
        // headerView exists only in main mode, so summaries are dropped on other pages.
        if (headerView == null) {
            return
        }
        headerView!!.setSummary(summary)
    }


    override fun onViewDetached() {
        super.onViewDetached()
        // The header is cancelled once the adapter's view is detached.
        headerView?.cancel()
    }

    /**
     * 下拉刷新
     */
    override fun onRefresh() {
        super.onRefresh()
        // The listener runs after the base refresh has been started.
        deviceRefreshListener?.onDeviceRefresh()
    }

    interface OnDeviceRefreshListener {
        fun onDeviceRefresh()
    }

    fun setOnDeviceRefreshListener(deviceRefreshListener: OnDeviceRefreshListener) {
        this.deviceRefreshListener = deviceRefreshListener
    }

    /**
     * Only rows with netMode 6 whose bleMac equals vo.bleMac match, and TextUtils.equals treats
     * two nulls as equal. A matching row is removed, and then either the empty state is checked
     * (delete) or vo is put at the top, so an updated device moves to position 0.
     */
    fun updateBleDevice(delete: Boolean, vo: DeviceVo) {
        isExist = false
        for (i in data.indices) {
            val bleVo = data[i]
            if (bleVo.netMode == 6 && TextUtils.equals(bleVo.bleMac, vo.bleMac)) {
                isExist = true
                removeAt(i)
                if (delete) {
                    if (isEmpty && data.size <= 0) {
                        addEmpty()
                    }
                } else {
                    data.add(0, vo)
                    notifyDataSetChanged()
                }
                // Only the first match is handled, so any shifted indices after removeAt are never
                // read.
                break
            }
        }
        // If no row matches, vo is added at the top, unless it is being deleted.
        if (!isExist && !delete) {
            data.add(0, vo)
            notifyDataSetChanged()
        }
    }

    /**
     * 本地设备列表
     */
    override fun onDeviceList(devices: List<DeviceVo>) {
        // The rows end up as the local devices followed by the server rows kept from the last
        // main-mode refresh. For example, 2 local devices and 10 server rows give 12 rows, with
        // the local ones first.
        data.clear()
        deviceList.addAll(0, devices)
        setNewInstance(deviceList)
        if (isEmpty && data.size <= 0) {
            addEmpty()
        }
    }
}
