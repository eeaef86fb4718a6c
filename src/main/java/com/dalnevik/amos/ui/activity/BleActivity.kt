/*
 * Hosts the Bluetooth pairing screens. The TYPE extra picks the first fragment: 1 opens details, 2
 * opens Wi-Fi info, anything else opens search. init then requests Bluetooth permission and binds
 * BleLeService through a BleConnection. The GATT broadcast receiver carries most of the state. It
 * sets show, mirrors show into the binding, and reposts the action as a BleEvent on EventBus for
 * the fragments. Fragments reach the service through the service property and use connect,
 * showLoad and dismissLoad. onDestroy undoes the setup: it destroys the service, unregisters the
 * receiver and unbinds.
 */
package com.dalnevik.amos.ui.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.vallato.framework.utils.DensityUtils
import com.vallato.framework.utils.IntentUtils
import com.dalnevik.amos.R
import com.dalnevik.amos.app.Constant
import com.dalnevik.amos.bean.device.DeviceVo
import com.dalnevik.amos.databinding.ActivityBleBinding
import com.dalnevik.amos.event.PermissionEvent
import com.dalnevik.amos.event.device.BleEvent
import com.dalnevik.amos.ui.fragment.device.ble.BleDetailsFragment
import com.dalnevik.amos.ui.fragment.device.ble.BleSearchFragment
import com.dalnevik.amos.ui.fragment.device.ble.BleTimerSetFragment
import com.dalnevik.amos.ui.fragment.device.ble.WifiInfoFragment
import com.dalnevik.amos.ui.fragment.device.timer.TimerSetFragment
import com.dalnevik.amos.utils.Utils
import com.dalnevik.amos.weight.dialog.BleLoadingDialog
import com.dalnevik.ble.BleConnection
import com.dalnevik.ble.BleConstant
import com.dalnevik.ble.BleLeService
import com.dalnevik.commons.location.LocationUtils
import com.dalnevik.commons.permission.ApplyPermission
import com.dalnevik.commons.ui.BaseNewActivity

import java.io.Serializable

import org.greenrobot.eventbus.EventBus

class BleActivity : BaseNewActivity<ActivityBleBinding>(), ApplyPermission.OnPermissionListener, View.OnClickListener {
    /**
     * Reassigned with a fresh Bundle for codes 10 and 11 before each use, so it is never read
     * uninitialised there.
     */
    private lateinit var bundle: Bundle
    /**
     * Created on the first showLoad and reused afterwards. Whether it is showing decides how a
     * disconnect is handled in the receiver.
     */
    private var loadingDialog: BleLoadingDialog? = null

    /**
     * Set only in initBle. onDestroy uses a non-null value as its sign that the receiver was
     * registered and the service bound.
     */
    private var mConnection: BleConnection? = null

    // 配网状态, 0:正常显示， 1:打开蓝牙手机定位, 2:是否重连
    private var show = 0

    // 类型 1:设备详情 2:Wi-Fi 信息 其他:搜索
    private var type = 0

    private lateinit var applyPermission: ApplyPermission

    override fun getLayoutId(): Int = R.layout.activity_ble

    override fun init() {
        // Routes layout clicks to onClick, which enables Bluetooth or reconnects.
        mBind!!.click = this
        mBind!!.show = show

        LocationUtils.get().init(this)
        type = intent.getIntExtra("TYPE", 0)
        val clazz = when (type) {
            1 -> BleDetailsFragment::class.java
            2 -> WifiInfoFragment::class.java
            else -> BleSearchFragment::class.java
        }
        navigation?.openFragment(clazz, null)
        // onPermission is registered as this request's listener.
        applyPermission = ApplyPermission.get().init(this).bluetooth().must()
            .listener(this)
        Utils.permission(this, applyPermission, 1)
        // 提示条放在状态栏下方 52dp 处
        val params: ConstraintLayout.LayoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
        params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        // Status bar height plus 52dp in pixels. For example, a 72px status bar at density 3 gives
        // 72 + 156 = 228px.
        params.topMargin = DensityUtils.getStatusBarHeight(this) + DensityUtils.dip2px(this, "52dp")
        mBind!!.tvTips.layoutParams = params
        initBle()
    }

    private fun initBle() {
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out of this receiver.
        registerReceiver(mGattUpdateReceiver, BleLeService.makeGattUpdateIntentFilter(), Context.RECEIVER_NOT_EXPORTED)
        val gattServiceIntent = Intent(this, BleLeService::class.java)
        mConnection = BleConnection("AM,YA", "ANM,Amos,AMOS", Constant.UUIDS)
        // BIND_AUTO_CREATE starts the service if needed. The service property stays null until the
        // connection supplies it.
        bindService(gattServiceIntent, mConnection!!, Context.BIND_AUTO_CREATE)
    }

    override fun onPermission() {
        LocationUtils.get().location()
        EventBus.getDefault().post(PermissionEvent())
    }

    /**
     * Every call site uses a null check or a safe call, except the disconnect branch of the
     * receiver, which uses !!.
     */
    val service: BleLeService?
        get() = mConnection?.service

    /**
     * Code 0 reopens search with data as "SMART" and shows the current show state again. Code 1
     * hides the tip bar in the binding but leaves show unchanged. Code 11 adds "TIMER" only when
     * data is non-null, while code 10 always puts it, even as null.
     */
    override fun onFragmentValue(value: Int, data: Any?) {
        super.onFragmentValue(value, data)
        when (value) {
            0 -> {
                val bundle = Bundle()
                bundle.putSerializable("SMART", data as Serializable?)
                navigation?.openAnimatorFragment(BleSearchFragment::class.java, bundle)
                mBind!!.show = show
            }

            1 -> mBind!!.show = 0
            // 设置定时
            10 -> {
                bundle = Bundle()
                bundle.putSerializable("TIMER", data as Serializable?)
                navigation?.openAnimatorFragment(TimerSetFragment::class.java, bundle)
            }
            // 跳转设置定时
            11 -> {
                bundle = Bundle()
                if (data != null) bundle.putSerializable("TIMER", data as Serializable)
                navigation?.openAnimatorFragment(BleTimerSetFragment::class.java, bundle)
            }
        }
    }

    override fun onClick(v: View?) {
        // Clicks before the service is bound do nothing.
        if (service == null) return
        if (service?.isEnabled() == false) {
            service?.enable()
        } else {
            showLoad()
            service?.reconnect()
        }
    }

    fun showLoad() {
        if (loadingDialog == null) loadingDialog = BleLoadingDialog(this)
        // Avoids calling show twice on the same dialog.
        if (!(loadingDialog?.isShowing)!!) loadingDialog?.show()
    }

    fun dismissLoad() {
        if (loadingDialog != null) {
            if (loadingDialog!!.isShowing) loadingDialog!!.dismiss()
        }
    }

    fun isShow(): Boolean {
        if (loadingDialog != null) {
            return loadingDialog!!.isShowing
        }
        return false
    }

    fun connect(mac: String) {
        showLoad()
        // Scanning stops before connect is called. The loading dialog closes on ACTION_GATT_OFF or
        // through dismissLoad.
        service?.stopScan()
        service?.connect(mac)
    }

    override fun onDestroy() {
        LocationUtils.get().destroy()
        if (mConnection != null) {
            service?.destroy()
            unregisterReceiver(mGattUpdateReceiver)
            unbindService(mConnection!!)
        }
        super.onDestroy()
    }

    override fun getNavigationId(): Int = R.id.frame_layout

    // 蓝牙状态广播
    private val mGattUpdateReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A null intent throws here.
            val action = intent!!.action
            if (action == BleConstant.ACTION_GATT_ON || action == BleConstant.ACTION_GATT_CONNECTED || action == BleConstant.ACTION_GATT_SCAN) {
                show = 0
                mBind!!.show = show
            } else if (action == BleConstant.ACTION_GATT_OFF) {
                dismissLoad()
                show = 1
                // On the Wi-Fi info screen the state is stored but the bar is not shown. This
                // return also skips the EventBus post below.
                if (type == 2) return
                mBind!!.show = show
            } else if (action == BleConstant.ACTION_GATT_DISCONNECTED) {
                show = 2
                // While the loading dialog is up, a disconnect triggers reconnect(1000) instead of
                // the bar. Otherwise type 2 or disabled Bluetooth returns early, again without
                // posting a BleEvent.
                if (!isShow()) {
                    if (type == 2) return
                    if (!service!!.isEnabled()) return
                    mBind!!.show = show
                } else service?.reconnect(1000)
            }
            // Actions not handled above still reach EventBus, as do the on, connected and scan
            // branches.
            EventBus.getDefault().post(BleEvent(action!!, intent))
        }
    }

    companion object {

        /**
         * No TYPE extra, so init falls back to 0 and opens BleSearchFragment.
         */
        fun startActivity(context: Context) {
            val intent = Intent(context, BleActivity::class.java)
            IntentUtils.startActivityLeft(context, intent)
        }

        fun startActivity(context: Context, type: Int) {
            val intent = Intent(context, BleActivity::class.java)
            intent.putExtra("TYPE", type)
            IntentUtils.startActivityLeft(context, intent)
        }

        fun startActivity(context: Context, device: DeviceVo) {
            val intent = Intent(context, BleActivity::class.java)
            intent.putExtra("TYPE", 1)
            // DEVICE is not read in this class. The TYPE 1 extra opens BleDetailsFragment.
            intent.putExtra("DEVICE", device)
            IntentUtils.startActivityLeft(context, intent)
        }
    }
}
