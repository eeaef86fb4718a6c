/*
 * Shows the home screen's device grid and keeps it in step with user input and app events. Typing
 * in the search box is debounced and then passed to the adapter's search. The filter popup's
 * choices go to the adapter's filter. Every refresh, whether from a HomeRefreshEvent or from the
 * adapter's own callback, restarts the summary request, and its parsed SummaryVo is handed back to
 * the adapter. The fragment registers with EventBus in init and unregisters in onDestroyView, so
 * the subscriber methods only fire between those two calls.
 */
package com.dalnevik.amos.ui.fragment.main

import android.text.Editable
import android.text.TextWatcher
import android.view.View

import com.vallato.framework.pull.manager.PullGridLayoutManager
import com.dalnevik.amos.R
import com.dalnevik.amos.adapter.device.DeviceAdapter
import com.dalnevik.amos.bean.device.SummaryVo
import com.dalnevik.amos.databinding.FragmentHomeBinding
import com.dalnevik.amos.db.manager.JpushManager
import com.dalnevik.amos.event.JpushEvent
import com.dalnevik.amos.event.device.BleDeviceUpdateEvent
import com.dalnevik.amos.event.device.HomeRefreshEvent
import com.dalnevik.amos.request.device.DeviceSearchReq
import com.dalnevik.amos.request.device.DeviceSummaryReq
import com.dalnevik.amos.ui.activity.OtherFragmentActivity
import com.dalnevik.amos.ui.activity.QrCodeActivity
import com.dalnevik.amos.ui.fragment.other.MessageFragment
import com.dalnevik.amos.utils.Debounce
import com.dalnevik.amos.weight.popup.DeviceFilterPopup
import com.dalnevik.commons.ui.BaseRequestFragment

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 主页(首页)
 */
class HomeFragment : BaseRequestFragment<FragmentHomeBinding>(), View.OnClickListener,
    DeviceFilterPopup.OnDeviceFilterListener, TextWatcher, DeviceAdapter.OnDeviceRefreshListener {

    /**
     * Created in init with this fragment as both arguments; its parsed result comes back through
     * onParseSuccess under DeviceSummaryReq.HASH_CODE.
     */
    private lateinit var deviceSummaryReq: DeviceSummaryReq
    private lateinit var adapter: DeviceAdapter
    /**
     * Made on the first text change and cleared in onDestroyView.
     */
    private var debounce: Debounce? = null
    private var filterPopup: DeviceFilterPopup? = null

    override fun getLayoutId() = R.layout.fragment_home

    override fun isImmerse() = true

    /**
     * Must run before any click, text or event callback, since those use the lateinit adapter and
     * request that are set up here.
     */
    override fun init() {
        EventBus.getDefault().register(this)

        mBind?.click = this
        mBind!!.etSearch.addTextChangedListener(this)
        deviceSummaryReq = DeviceSummaryReq(this, this)

        mBind!!.recyclerView.layoutManager = PullGridLayoutManager(requireContext(), 3)
        adapter =
            DeviceAdapter(mBind!!.swipeRefresh, mBind!!.recyclerView, DeviceSearchReq()).apply {
                setOnDeviceRefreshListener(this@HomeFragment)
            }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_filter -> {
                // The popup is built on the first tap, and the same instance is shown on every
                // later tap.
                if (filterPopup == null) {
                    filterPopup = DeviceFilterPopup(
                        requireContext(),
                        this
                    )
                }
                filterPopup?.show()
            }

            R.id.iv_scan -> intentActivity(QrCodeActivity::class.java)
            R.id.iv_notices -> OtherFragmentActivity.startActivity(
                requireContext(),
                MessageFragment::class.java
            )
        }
    }

    override fun onDeviceFilter(online: Int, mode: String, status: Int, level: Int) {
        // The popup reports online first, but the adapter takes status first, so the arguments are
        // reordered here.
        adapter.filter(status, online, mode, level)
    }

    override fun onParseSuccess(id: Int, t: Any?, next: Boolean, callBackData: Any?) {
        super.onParseSuccess(id, t, next, callBackData)
        when (id) {
            // device summary result
            DeviceSummaryReq.HASH_CODE -> {
                // Assumes t is a SummaryVo for this id; any other value fails the cast.
                adapter.setSummary(t as SummaryVo)
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (debounce == null) {
            debounce = Debounce()
        }
        // Every keystroke resubmits under the same key "home" with 1000 as the delay argument. The
        // search itself is posted to the root view so that it runs on the main thread, and s!!
        // throws if the text is null.
        debounce?.debounce("home", {
            mBind!!.root.post {
                adapter.search(s!!.toString())
            }
        }, 1000)
    }

    override fun afterTextChanged(s: Editable?) {
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onHomeRefreshEvent(event: HomeRefreshEvent) {
        // Reloads the device list and then re-requests the summary shown with it.
        adapter.refresh()
        deviceSummaryReq.startRequest()
    }

    /**
     * 监听到消息变化
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onJpushEvent(event: JpushEvent) {
        // The badge shows only while the unread count is above zero; for example, 0 hides it and 1
        // shows it.
        mBind!!.noticesView.visibility =

            if (JpushManager.getInstance().unReadMsgCount > 0) View.VISIBLE else View.GONE
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onBleDeviceUpdateEvent(event: BleDeviceUpdateEvent) {
        adapter.updateBleDevice(event.delete,event.deviceVo)
    }

    override fun onDeviceRefresh() {
        // The adapter calls this when it refreshes itself, so only the summary is requested here,
        // not the list.
        deviceSummaryReq.startRequest()
    }

    override fun onDestroyView() {
        // Pairs with the register in init; without it, events would still reach this fragment
        // after its binding is gone.
        EventBus.getDefault().unregister(this)
        debounce?.clear()
        super.onDestroyView()
    }
}
