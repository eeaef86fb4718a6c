/*
 * Shows the timers stored on a connected BLE device and lets the user start adding a new one. On
 * init it registers with EventBus, takes the BleLeService from the hosting BleActivity and writes
 * a list request. Replies come back through onBleEvent, which refills the adapter from the list
 * reply and asks for the list again after a successful change reply. The add button is refused
 * once four timers are shown. The EventBus registration made in init is undone in onDestroyView.
 */
package com.dalnevik.amos.ui.fragment.device.ble

import android.text.TextUtils
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.vallato.framework.ui.FrameworkFragment
import com.dalnevik.amos.R
import com.dalnevik.amos.adapter.device.ble.BleTimerListAdapter
import com.dalnevik.amos.bean.device.TimerVo
import com.dalnevik.amos.event.device.BleEvent
import com.dalnevik.amos.ui.activity.BleActivity
import com.dalnevik.ble.BleConstant
import com.dalnevik.ble.BleLeService
import com.dalnevik.ble.BleUtils
import com.dalnevik.commons.databinding.FragmentRecyclerTitleBinding
import com.dalnevik.commons.utils.CommonsUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 蓝牙设备定时列表
 */
class BleTimerListFragment : FrameworkFragment<FragmentRecyclerTitleBinding>(),
    View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Taken from the hosting BleActivity in init, or later in onBleEvent; while it is null every
     * write to the device is skipped.
     */
    private var mService: BleLeService? = null
    private lateinit var mAdapter: BleTimerListAdapter

    override fun getLayoutId(): Int {
        return R.layout.fragment_recycler_title
    }

    override fun init() {
        EventBus.getDefault().register(this)
        if (mService == null) {
            // The cast assumes the host is BleActivity; any other host throws ClassCastException.
            mService = (context as BleActivity).service
        }
        mBind!!.fragmentView.setBackgroundResource(R.mipmap.ic_user_back)
        mBind!!.titleBar.setOtherDraw(R.drawable.ic_group_add, this)
        mBind!!.titleBar.setTitle(R.string.timer)
        CommonsUtils.setSwipeRefresh(mBind!!.swipeRefresh)
        mBind!!.swipeRefresh.setOnRefreshListener(this)
        mAdapter = BleTimerListAdapter(mBind!!.recyclerView, fragmentValueObserver)
        // Request the timer list from the device
        mService?.let {
            it.writeByte(BleUtils.getBytes(0x08))
        }
    }

    override fun onClick(v: View?) {
        if (v!!.id == R.id.other) {
            // The count comes from the adapter's current data, so before the first list reply
            // arrives it is zero.
            if (mAdapter.data.size >= 4) {
                CommonsUtils.showTips(requireContext(), R.string.timer_size_tips)
                return
            }
            fragmentValueObserver.onFragmentValue(11, null)
        }
    }

    /**
     * The spinner is stopped after 5000 ms even when no reply comes; a list reply stops it sooner.
     */
    override fun onRefresh() {
        mService?.let {
            it.writeDelayByte(BleUtils.getBytes(0x08))
        }
        mBind!!.root.postDelayed({
            mBind!!.swipeRefresh.isRefreshing = false
        }, 5000L)
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onBleEvent(event: BleEvent) {
        if (mService == null) {
            mService = (requireContext() as BleActivity).service
        }
        if (!TextUtils.equals(event.action, BleConstant.ACTION_GATT_READ)) {
            return
        }
        // The non-null assertion throws for a read event without bytes, and reading bytes[4] needs
        // at least five bytes.
        val bytes = event.bytes!!

        when (bytes[3]) {
            // Timer list reply
            (0x88).toByte() -> {
                mAdapter.setNewInstance(TimerVo.getTimers(bytes))
                mBind!!.swipeRefresh.isRefreshing = false
            }

            // Timer change replies: reload the list on success
            0x94.toByte(), 0x85.toByte() -> {
                dismissLoading()
                // Byte 4 equal to 0x01 marks success; only then is the list requested again. Any
                // other value just closes the loading dialog.
                if (bytes[4] == 0x01.toByte()) {
                    mBind!!.swipeRefresh.isRefreshing = true
                    onRefresh()
                }
            }
        }
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }
}
