/*
 * Shows the SSID of the phone's current Wi-Fi connection, fills in a saved password for it, and on
 * the next button passes the SSID and the typed password to the fragment's value observer. init
 * registers with EventBus and a broadcast receiver; network-state broadcasts, location-provider
 * broadcasts and a PermissionEvent all lead to setWifiInfo, which refreshes wifiInfo, ssid and the
 * label. onDestroyView unregisters both, so the two methods must stay paired. The next button only
 * proceeds when a connection snapshot exists and BleUtils.isDisconnected does not report it.
 */
package com.dalnevik.amos.ui.fragment.device.ble

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.text.InputType
import android.text.TextUtils
import android.view.View
import com.dalnevik.amos.R
import com.dalnevik.amos.app.AppApplication
import com.dalnevik.amos.bean.basic.SmartVo
import com.dalnevik.amos.databinding.FragmentWifiInfoBinding
import com.dalnevik.amos.event.PermissionEvent
import com.dalnevik.ble.BleUtils
import com.dalnevik.commons.ui.BaseRequestFragment
import com.dalnevik.commons.utils.CommonsUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WifiInfoFragment : BaseRequestFragment<FragmentWifiInfoBinding>(), View.OnClickListener {

    /**
     * Created once in init and cleared in onDestroyView, so a repeated init without teardown does
     * not register it twice.
     */
    private var mWifiInfoReceiver: WifiInfoReceiver? = null
    /**
     * Latest snapshot from setWifiInfo; it stays null until Wi-Fi is enabled and a broadcast or
     * PermissionEvent has arrived.
     */
    private var wifiInfo: WifiInfo? = null
    /**
     * Stays empty until setWifiInfo runs and is handed over unchanged as the first SmartVo
     * argument.
     */
    private var ssid: String = ""

    override fun init() {
        EventBus.getDefault().register(this)
        mBind!!.click = this
        mBind!!.tvSsid.text = getString(R.string.current_network) + "："
        if (mWifiInfoReceiver == null) {
            mWifiInfoReceiver = WifiInfoReceiver()
            val filter = IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION)
            // A change of location providers triggers the same refresh as a network state change.
            filter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION)
            requireActivity().registerReceiver(mWifiInfoReceiver, filter, Context.RECEIVER_EXPORTED)
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btn_next -> {
                if (wifiInfo != null && !BleUtils.isDisconnected(wifiInfo!!)) {
                    // The observer receives index 0 with the SSID and the password as typed.
                    fragmentValueObserver.onFragmentValue(0, SmartVo(ssid, mBind!!.etPassword.text.toString()))
                } else {
                    CommonsUtils.showTips(requireContext(), R.string.not_wifi_tips)
                }
            }

            R.id.cb_examine -> {
                // When checked the password is shown as visible text
                mBind!!.etPassword.inputType = InputType.TYPE_CLASS_TEXT or if (mBind!!.cbExamine.isChecked) InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD else InputType.TYPE_TEXT_VARIATION_PASSWORD
                // Moves the cursor back to the end of the text after the input type changes; it is
                // skipped for an empty field.
                if (!TextUtils.isEmpty(mBind!!.etPassword.text)) mBind!!.etPassword.setSelection(mBind!!.etPassword.text.length)
            }
        }
    }

    private fun setWifiInfo() {
        val wifiManager = requireContext().getSystemService(Context.WIFI_SERVICE) as WifiManager
        // With Wi-Fi off nothing is updated, so the previous snapshot, SSID and label remain.
        if (wifiManager.isWifiEnabled) {
            wifiInfo = wifiManager.connectionInfo
            if (wifiInfo != null) {
                // The stored password for this SSID replaces whatever the user had typed, on every
                // refresh.
                ssid = BleUtils.getSsid(wifiInfo!!.ssid)!!
                mBind!!.etPassword.setText(AppApplication.get().preferences.getWifiPassword(ssid))
            } else
                ssid = ""
            mBind!!.tvSsid.text = getString(R.string.current_network) + "：" + ssid
        }
    }

    /**
     * POSTING runs setWifiInfo on whichever thread posts the event, and setWifiInfo writes to
     * views.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onPermissionEvent(event: PermissionEvent) {
        setWifiInfo()
    }

    inner class WifiInfoReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action!!

            if (TextUtils.equals(action, WifiManager.NETWORK_STATE_CHANGED_ACTION) || TextUtils.equals(action, LocationManager.PROVIDERS_CHANGED_ACTION)) setWifiInfo()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_wifi_info
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        if (mWifiInfoReceiver != null) {
            requireActivity().unregisterReceiver(mWifiInfoReceiver)
            mWifiInfoReceiver = null
        }
        super.onDestroyView()
    }
}
