/*
 * Lists BLE devices found through the hosting BleActivity's BleLeService and drives connecting and
 * provisioning through EventBus BleEvents. Tapping an item remembers its BleVo and connects to its
 * MAC. Once services are found, a delayed write goes out, and each read packet is dispatched on a
 * command byte. Without a SmartVo argument, the decoded values either open BleDetailsFragment
 * directly (type codes starting with "A") or look the device up by serial. With a SmartVo, Wi-Fi
 * credentials are sent and the outcome is submitted through SmartConfigReq. Server replies come
 * back in onParseSuccess.
 */
package com.dalnevik.amos.ui.fragment.device.ble

import android.content.Context
import android.util.SparseArray
import android.view.View

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.dalnevik.amos.R
import com.dalnevik.amos.adapter.device.ble.BleNewSearchAdapter
import com.dalnevik.amos.app.AppApplication
import com.dalnevik.amos.bean.basic.SmartVo
import com.dalnevik.amos.bean.device.DeviceVo
import com.dalnevik.amos.databinding.FragmentBleSearchBinding
import com.dalnevik.amos.db.manager.DeviceManager
import com.dalnevik.amos.event.BleLoadingEvent
import com.dalnevik.amos.event.PermissionEvent
import com.dalnevik.amos.event.device.BleEvent
import com.dalnevik.amos.event.device.BleReconnectEvent
import com.dalnevik.amos.event.device.HomeRefreshEvent
import com.dalnevik.amos.request.ServiceApi
import com.dalnevik.amos.request.device.DetailsSnReq
import com.dalnevik.amos.request.device.SmartConfigReq
import com.dalnevik.amos.ui.activity.BleActivity
import com.dalnevik.amos.ui.activity.DeviceActivity
import com.dalnevik.ble.BleConstant
import com.dalnevik.ble.BleLeService
import com.dalnevik.ble.BleUtils
import com.dalnevik.ble.BleVo
import com.dalnevik.commons.location.LocationUtils
import com.dalnevik.commons.permission.ApplyPermission
import com.dalnevik.commons.ui.BaseRequestFragment
import com.dalnevik.commons.utils.CommonsUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BleSearchFragment : BaseRequestFragment<FragmentBleSearchBinding>(),
    SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    /**
     * Ble活动
     */
    private lateinit var mBleActivity: BleActivity

    /**
     * 适配器
     */
    private lateinit var adapter: BleNewSearchAdapter

    /**
     * 服务
     */
    private var mService: BleLeService? = null

    /**
     * Ble实体
     */
    private var bleVo: BleVo? = null

    /**
     * 初始化标志
     */
    private var init = false

    /**
     * 配网实体
     */
    private var smart: SmartVo? = null

    /**
     * 蓝牙返回数据存储
     */
    private var sparse: SparseArray<String>? = null

    override fun getLayoutId(): Int = R.layout.fragment_ble_search

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast means this fragment can only be attached to a BleActivity; any other host
        // throws ClassCastException.
        mBleActivity = context as BleActivity
    }

    override fun init() {
        // Paired with the unregister call in onDestroyView.
        EventBus.getDefault().register(this)

        // A SMART argument switches read handling to Wi-Fi provisioning instead of opening device
        // details.
        if (arguments != null && requireArguments().containsKey("SMART")) {
            smart = requireArguments().getSerializable("SMART") as SmartVo?
        }

        adapter = BleNewSearchAdapter(mBind!!.recyclerView, this)

        CommonsUtils.setSwipeRefresh(mBind!!.swipeRefresh)
        mBind!!.swipeRefresh.isRefreshing = false
        mBind!!.swipeRefresh.setOnRefreshListener(this)

        // This first scan does nothing if the activity has no service yet; ACTION_GATT_ON triggers
        // another scan later.
        scan()
    }

    /**
     * 获取服务
     */
    private fun getService() {
        // The service is fetched from the activity lazily and cached; it stays null until the
        // activity provides one.
        when (mService) {
            null -> mService = mBleActivity.service
        }
    }

    /**
     * 扫描
     */
    private fun scan() {
        getService()

        if (null != mService) {
            // If Bluetooth is off or permission is missing, the old list is kept and the refresh
            // spinner stops. A later PermissionEvent retries only after init is set.
            if (!mService!!.isEnabled() || !ApplyPermission.get().isBluetooth()) {
                mBind!!.swipeRefresh.isRefreshing = false
                return
            }

            // Clearing before each new scan keeps results from a previous scan out of the list.
            adapter.clear()
            mService!!.scan()
        }
    }

    /**
     * 权限回调
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onPermissionEvent(event: PermissionEvent) {
        // init is only set by ACTION_GATT_ON, so permission events that arrive before that are
        // ignored.
        if (init) scan()
    }

    /**
     * 蓝牙事件
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onBleEvent(event: BleEvent) {
        // Handlers below use mBind and the context, so events that arrive while the fragment is
        // detached are dropped.
        if (!isAdded) return

        getService()
        when (event.action) {
            BleConstant.ACTION_GATT_ON -> {
                init = true
                scan()
            }
            BleConstant.ACTION_GATT_SCAN -> {
                // The refresh spinner stops at the first scan result, or when the scan ends
                // without one.
                if (mBind!!.swipeRefresh.isRefreshing) mBind!!.swipeRefresh.isRefreshing = false
                adapter.add(event.bleVo!!)
            }
            BleConstant.ACTION_GATT_SCAN_STOP -> mBind!!.swipeRefresh.isRefreshing = false
            BleConstant.ACTION_GATT_SERVICE -> {
                // Sends one byte after a 300 ms delay once GATT services are reported.
                BleUtils.writeDelayFunction(mService!!, 71.toByte(), 300L)
            }
            BleConstant.ACTION_GATT_READ -> {
                bluetoothRead(event.bytes!!)
            }
        }
    }

    /**
     * 重连事件
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onBleReconnectEvent(event: BleReconnectEvent) {
        (requireContext() as BleActivity).showLoad()

        // The loading dialog is shown even when no service exists to reconnect.
        when (mService) {
            null -> {}
            else -> mService?.reconnect()
        }
    }

    /**
     * 加载框事件
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onBleLoadingEvent(event: BleLoadingEvent) {
        when (event.type) {
            // Types 0 and 2 both disconnect, close and rescan; any other type is ignored.
            0, 2 -> {
                mService?.manualDisconnect()
                mService?.close()

                // 类型2为连接超时
                if (event.type == 2) showShortToast(R.string.connection_timeout)
                scan()
            }
        }
    }

    /**
     * 蓝牙读，按第4个字节的指令码分发
     */
    private fun bluetoothRead(bytes: ByteArray) {
        // The byte is widened as a signed value, so a byte of 0xC7 becomes -57 here. A packet
        // shorter than four bytes throws.
        when (bytes[3].toInt()) {
            -57 -> BleUtils.sendHandshakeYA(mService!!)
            -47 -> {
                // Kept in a field because the later reply handled by the -58 branch reads index 2
                // from this same decoding.
                sparse = BleUtils.getResolveSecretSparse(bytes)
                when (smart) {
                    null -> {
                        // bleVo is only set in onClick, so this path needs the user to have tapped
                        // a device before the reply arrives.
                        if (bleVo!!.typeCode!!.startsWith("A")) {
                            val vo = DeviceVo()
                            vo.nickname = bleVo!!.bleName
                            vo.sn = sparse!![1]
                            vo.mac = sparse!![2]
                            vo.netMode = 6
                            vo.single = true
                            //获取当前位置信息
                            val location = LocationUtils.get().getLocation()
                            vo.latitude = location.lat
                            vo.longitude = location.lng
                            vo.address = location.address

                            startDetails(vo)
                            DeviceManager.get().update(vo)
                        } else {
                            // The lookup by serial (sparse index 1) finishes in onParseSuccess
                            // under DetailsSnReq.HASH_CODE.
                            DetailsSnReq(this, this, sparse!![1])
                        }
                    }
                    else -> BleUtils.connectWifiYA(
                        mService,
                        smart!!.ssid,
                        smart!!.password,
                        ServiceApi.iot
                    )
                }
            }
            -58 -> {
                // The password is stored against its SSID only after the device answers, then
                // sparse index 2 and the current location are submitted.
                AppApplication.get().preferences
                    .setWifiPassword(smart!!.ssid, smart!!.password)
                showShortToast(R.string.success)
                //提交配网数据
                SmartConfigReq(this, this, sparse!![2], LocationUtils.get().getLocation())
            }
        }
    }

    override fun onRefresh() {
        scan()
    }

    override fun onClick(v: View) {
        // The item's view tag carries its BleVo. It is kept for read handling, and a null tag does
        // nothing.
        bleVo = v.tag as BleVo?

        if (bleVo != null) mBleActivity.connect(bleVo!!.mac)
    }

    override fun onParseSuccess(id: Int, t: Any?, next: Boolean, callBackData: Any?) {
        super.onParseSuccess(id, t, next, callBackData)

        when (id) {
            DetailsSnReq.HASH_CODE -> {
                // A null result means the server found no device for that serial.
                if (t == null) CommonsUtils.showTips(
                    requireContext(),
                    R.string.device_does_not_exist
                ) else startDetails(t as DeviceVo)
            }
            SmartConfigReq.HASH_CODE -> {
                if (t == null) CommonsUtils.showTips(
                    requireContext(),
                    R.string.device_does_not_exist
                )
                else {
                    // On success this screen closes, the home list is told to refresh, and the
                    // device screen opens.
                    finishRight()
                    EventBus.getDefault().post(HomeRefreshEvent())
                    DeviceActivity.startActivity(requireContext(), t as DeviceVo)
                }
            }
        }
    }

    /**
     * 开始详情
     */
    private fun startDetails(device: DeviceVo) {
        (requireContext() as BleActivity).dismissLoad()

        // The device travels to BleDetailsFragment through the activity's intent extra "DEVICE",
        // not through fragment arguments.
        requireActivity().intent.putExtra("DEVICE", device)
        fragmentValueObserver.onFragmentValue(999, BleDetailsFragment::class.java)
    }

    override fun onDestroyView() {
        // The observer is notified with 1 and null before EventBus unregistration.
        fragmentValueObserver.onFragmentValue(1, null)
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }
}
