/*
 * Shows one Bluetooth Low Energy device's details and controls, reading the device from the host
 * activity's intent and redrawing its figures whenever the device reports its state. Events arrive
 * over EventBus: connection events trigger a connect or a delayed first write, and read events go
 * through bluetoothRead, which dispatches on the reply's command byte and updates the shared
 * device object before initData redraws the views. User operations go through operate, which sends
 * a command and arms a ten-second timeout that a 0x87 reply cancels. Renaming, deleting and level
 * resets go to the server for devices with a positive nid and to the local DeviceManager
 * otherwise, and onDestroyView saves the device and unregisters from EventBus.
 */
package com.dalnevik.amos.ui.fragment.device.ble

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.SparseArray
import android.view.View
import android.widget.TextView

import com.vallato.framework.pull.adapter.BaseHolderAdapter
import com.vallato.framework.pull.listener.OnItemClickListener
import com.vallato.framework.utils.AppUtils
import com.vallato.framework.utils.DensityUtils
import com.vallato.framework.utils.StringUtils
import com.vallato.framework.utils.TimeUtils
import com.vallato.framework.weight.dialog.TipsDialog
import com.dalnevik.amos.R
import com.dalnevik.amos.adapter.device.DeviceOperationAdapter
import com.dalnevik.amos.bean.device.DeviceVo
import com.dalnevik.amos.bean.device.TimerVo
import com.dalnevik.amos.bean.device.TypeVo
import com.dalnevik.amos.databinding.FragmentDeviceDetailsBinding
import com.dalnevik.amos.db.manager.DeviceManager
import com.dalnevik.amos.event.BleLoadingEvent
import com.dalnevik.amos.event.device.BleDeviceUpdateEvent
import com.dalnevik.amos.event.device.BleEvent
import com.dalnevik.amos.event.device.BleSyncEvent
import com.dalnevik.amos.event.device.HomeRefreshEvent
import com.dalnevik.amos.request.device.BleSyncReq
import com.dalnevik.amos.request.device.DeviceNameReq
import com.dalnevik.amos.request.device.DeviceRemoveReq
import com.dalnevik.amos.request.device.DeviceTypeCodeReq
import com.dalnevik.amos.request.device.ResetLiquidLevelReq
import com.dalnevik.amos.ui.activity.BleActivity
import com.dalnevik.amos.ui.fragment.device.timer.TimerListFragment
import com.dalnevik.amos.ui.fragment.main.GoogleMapFragment
import com.dalnevik.amos.ui.fragment.map.GaodeMapFragment
import com.dalnevik.amos.utils.Utils
import com.dalnevik.amos.weight.dialog.DeviceMoreDialog
import com.dalnevik.amos.weight.dialog.InputDialog
import com.dalnevik.ble.BleConstant
import com.dalnevik.ble.BleLeService
import com.dalnevik.ble.BleUtils
import com.dalnevik.commons.ui.BaseRequestFragment
import com.dalnevik.commons.utils.CommonsUtils
import com.dalnevik.commons.utils.SpannableUtils

import java.io.Serializable

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as its own click, item-click, tips and input listener, so every dialog it opens calls back
 * into the overrides below, and the mode fields such as inputType decide how a callback is
 * handled.
 */
class BleDetailsFragment : BaseRequestFragment<FragmentDeviceDetailsBinding>(), View.OnClickListener, OnItemClickListener, TipsDialog.OnTipsListener, InputDialog.OnInputListener {

    /**
     * Created in init, so it must not be touched before init has run.
     */
    private lateinit var mAdapter: DeviceOperationAdapter

    private var device: DeviceVo? = null
    private var mService: BleLeService? = null
    private lateinit var mBleActivity: BleActivity

    /**
     * Chosen just before an InputDialog is shown and read back in onInput: 0 means the
     * liquid-level dialog and 1 means the rename dialog.
     */
    private var inputType = 0
    /**
     * Pixel size of 12sp, worked out on the first setSpannable call and cached; 0 means not yet
     * computed.
     */
    private var size = 0
    /**
     * Filled by getLocationInWindow with the x and y of the tapped view; only index 1, the y, is
     * passed to the more dialog.
     */
    private var locations = intArrayOf(0, 0)
    /**
     * Built on the first tap and reused afterwards, so it keeps the position and device it was
     * created with.
     */
    private var moreDialog: DeviceMoreDialog? = null
    /**
     * Set only after a device without a server id is deleted locally; it makes onBleSyncEvent send
     * BleSyncReq and makes onDestroyView skip the local database update.
     */
    private var isDelete = false
    /**
     * Holds the last input so that the name can be applied once DeviceNameReq reports success.
     */
    private var value: String = ""
    private var sparse: SparseArray<String>? = null
    /**
     * Read from the intent's TYPE extra; when it is 1 the loading overlay is shown at start, and
     * the not-nearby and timeout tips may appear.
     */
    private var type = 0

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a BleActivity can host this fragment; any other host throws ClassCastException at
        // this cast.
        mBleActivity = context as BleActivity
    }

    override fun getLayoutId(): Int
        = R.layout.fragment_device_details

    override fun init() {
        // Registered here and unregistered in onDestroyView, so the two calls must stay paired.
        EventBus.getDefault().register(this)

        type = requireActivity().intent.getIntExtra("TYPE", 0)
        if (type == 1) {
            mBleActivity.showLoad()
        }
        mBind!!.swipeRefresh.isEnabled = false
        mBind!!.click = this
        mBind!!.titleBar.setOtherDraw(R.drawable.ic_group_setting, this)
        // The service is fetched before the time sync, and the sync is sent only when a connection
        // is already open.
        getService()
        mService?.let {
            if (it.isConnection()) {
                BleUtils.syncTime(it)
            }
        }
        // The DEVICE extra is required: the boot-time text just below dereferences it with !!.
        device = requireActivity().intent.getSerializableExtra("DEVICE") as DeviceVo?
        mAdapter = DeviceOperationAdapter(mBind!!.recyclerView, device)
        mAdapter.onItemClickListener = operationListener
        mBind!!.tvAddress.text = device?.address
        mBind!!.lastBootTime.text = getString(R.string.last_boot_time) + "：" + TimeUtils.getTime(device!!.openTime)
        mBind!!.titleBar.setTitle(device?.nickname)
        mBind!!.signal.setCompoundDrawables(null, null, null, null)
        Utils.loadImage(mBind!!.ivAvatar, Utils.getDeviceAvatar(device))

        initData()
        device?.let {
            // A length above 3 ensures the four-character substring is valid. For example, sn
            // "ABCD_12" gives "ABCD" from the split, while "ABCDEF" with no underscore gives its
            // first four characters, "ABCD".
            if (it.single && it.sn.length > 3) {
                val sn = it.sn.split("_")
                DeviceTypeCodeReq(this, this, if (sn.size > 1) sn[0] else it.sn.substring(0, 4))
            }
        }
    }

    /**
     * Redraws every figure from the current device. It runs once in init and again after each 0x24
     * status reply, so any new displayed field must be set here.
     */
    private fun initData() {
        val device = device!!
        mBind!!.device = this.device
        val title = if (device.status == 1) R.string.open else R.string.close
        mBind!!.tvStatus.setTextColor(AppUtils.getColor(R.color.main_color))
        mBind?.levelPercent?.text = SpannableUtils.getSpannableSize(getString(R.string.level_range) + ":" + Utils.getLevelText(this.device), getString(R.string.interval), DensityUtils.sp2px(requireContext(), "8sp"))
        mBind?.progressLevel?.progressDrawable = Utils.getLevelDraw(this.device)
        setSpannable(mBind!!.tvStatus, getString(title), getString(R.string.status))
        setSpannable(mBind!!.tvWork, Utils.getDeviceWorkTime(device.totalRunTime), getString(R.string.work_hour))
        setSpannable(mBind!!.tvConcentration, this.device?.run.toString() + '/' + this.device?.suspend, getString(R.string.concentration))
        setSpannable(mBind!!.tvLevel, this.device?.level.toString(), getString(R.string.liquid_level) + "(ml)")
        setSpannable(mBind!!.tvOil, this.device?.oil.toString(), getString(R.string.oil))

        var surplus = 0L
        // expiryDate is divided as milliseconds into whole days with integer truncation:
        // 172,800,000 becomes 2, and 100,000,000 becomes 1. Devices without an oil bottle, or with
        // no expiry, show 0.
        if (device.isOilBottle && device.expiryDate > 0L) {
            surplus = device.expiryDate / 24 / 60 / 60 / 1000
        }
        mBind!!.tvSurplus.text = surplus.toString()
        setSpannable(mBind!!.tvSurplus, surplus.toString(), getString(R.string.surplus) + "(" + getString(R.string.day) + ")")
        setSpannable(mBind!!.bottleCapacity, device.oilTotalCapacity.toString(), getString(R.string.bottle_capacity) + "(ml)")
    }

    /**
     * Builds the text from the device_format string using the label and value, then styles only
     * the label part in c86909c at the cached 12sp size.
     */
    private fun setSpannable(textView: TextView, data: String, change: String) {
        if (size == 0) {
            size = DensityUtils.sp2px(requireContext(), "12sp")
        }
        textView.text = SpannableUtils.getSpannable(AppUtils.format(requireContext(), R.string.device_format, change, data), change, R.color.c86909c, size)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.other -> {
                // The position is read on every tap, but only the first tap's y reaches the
                // dialog, because the dialog is built once.
                v.getLocationInWindow(locations)
                if (moreDialog == null) {
                    moreDialog = DeviceMoreDialog(requireContext(), locations[1], device!!, this)
                }
                moreDialog?.show()
            }
            R.id.change_oil -> CommonsUtils.showTips(requireContext(), R.string.ble_change_oil_tips)
            R.id.tv_address -> {
                // The map opens only when there is an address and both coordinates are non-zero.
                // The Google or Gaode fragment is picked by CommonsUtils.isGoogle and handed to
                // the observer with code 99.
                if (!TextUtils.isEmpty(device!!.address) && device!!.latitude != 0.0 && device!!.longitude != 0.0) {
                    fragmentValueObserver.onFragmentValue(99, if (CommonsUtils.isGoogle(requireContext())) GoogleMapFragment::class.java else GaodeMapFragment::class.java)
                }
            }
            R.id.tv_level -> {
                // Mode 0 routes the typed amount to the liquid-level reset in onInput; the dialog
                // is given the bottle capacity.
                inputType = 0
                InputDialog(requireContext(), device!!.oilTotalCapacity, this).show()
            }
        }
    }

    /**
     * Lazily takes the activity's service once. If the activity has none yet, mService stays null
     * and the next call retries.
     */
    private fun getService() {
        if (mService == null) {
            mService = mBleActivity.service
        }
    }

    /**
     * POSTING delivery runs on the thread that posted the event. The isAdded check drops events
     * that arrive after the fragment has left its activity.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onBleEvent(event: BleEvent) {
        if (!isAdded) {
            return
        }
        getService()
        val action = event.action

        // The device's MAC is connected to once the adapter reports on; after services are found,
        // command 0x47 is written with a 300 ms delay, and reads are parsed by bluetoothRead.
        if (action == BleConstant.ACTION_GATT_ON) {
            if (device != null) {
                mBleActivity.connect(device!!.bleMac)
            }
        } else if (action == BleConstant.ACTION_GATT_SERVICE) {
            BleUtils.writeDelayFunction(mService!!, 0x47, 300)
        } else if (action == BleConstant.ACTION_GATT_READ) {
            bluetoothRead(event.bytes!!)
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onBleSyncEvent(event: BleSyncEvent) {
        // Non-single devices, or deleted ones, are synced through BleSyncReq; single devices are
        // saved to the local database instead.
        device?.let {
            if (!it.single || isDelete) {
                BleSyncReq(it)
            } else {
                DeviceManager.get().update(it)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onBleLoadingEvent(event: BleLoadingEvent) {
        // The link is always torn down and a disconnected broadcast is sent first, whatever the
        // event type.
        mService?.disconnect()
        mService?.close()
        mService?.broadcastUpdate(BleConstant.ACTION_GATT_DISCONNECTED)
        // Type 1 shows the not-nearby tip and type 2 the timeout tip, each only when the screen
        // was opened with TYPE 1 and the service reports no device; both tips offer reconnect
        // through loadingTipsListener.
        when (event.type) {
            1 -> {
                if (type == 1 && !mService!!.isExist()) {
                    mBleActivity.dismissLoad()
                    CommonsUtils.showTips(requireContext(), R.string.tips, getString(R.string.device_not_nearby), R.string.cancel, R.string.reconnect, 0, loadingTipsListener)
                }
            }
            2 -> {
                if (type == 1 && !mService!!.isExist()) {
                    mBleActivity.dismissLoad()
                    CommonsUtils.showTips(requireContext(), R.string.tips, getString(R.string.connection_timeout), R.string.cancel, R.string.reconnect, 0, loadingTipsListener)
                }
            }
        }
    }

    /**
     * Confirm retries the connection to the same device's MAC; cancel does nothing.
     */
    private var loadingTipsListener: TipsDialog.OnTipsListener = object : TipsDialog.OnTipsListener {
        override fun onConfirm(type: Int) {
            device?.let {
                mBleActivity.connect(it.bleMac)
            }
        }

        override fun onCancel() {

        }
    }

    /**
     * Percentage computed in onInput and kept until ResetLiquidLevelReq succeeds, when it is
     * written into the device.
     */
    private var level = 0

    // bytes[3] holds the command code of the device reply
    private fun bluetoothRead(bytes: ByteArray) {
        // Replies with codes not listed here are ignored. A 0xC7 reply is answered with the
        // handshake, and a 0xD1 reply with a time sync.
        when (bytes[3]) {
            0xC7.toByte() -> BleUtils.sendHandshakeYA(mService!!)
            0xD1.toByte() -> BleUtils.syncTime(mService!!)
            0x86.toByte() -> {
                dismissLoading()
                mBleActivity.dismissLoad()
            }
            // The reply is acknowledged with 0xA4 before parsing. Fields are read from fixed
            // offsets up to byte 35, so the reply must be at least 36 bytes long.
            0x24.toByte() -> {
                BleUtils.writeFunction(mService!!, 0xA4.toByte())
                device?.let {
                    // Formatting as two hex digits and parsing in base 16 gives the unsigned
                    // value, so byte -1 becomes "FF" and then 255 rather than -1.
                    it.status = String.format("%02X", bytes[4]).toInt(16)
                    it.fanSpeed = String.format("%02X", bytes[5]).toInt(16)
                    it.screenLock = String.format("%02X", bytes[6]).toInt(16)
                    it.abnormalStatus = String.format("%02X", bytes[8]).toInt(16)
                    it.battery = String.format("%02X", bytes[9]).toInt(16)

                    it.light = BleUtils.bytesToInt(BleUtils.copyBytes(bytes, 10, 4))
                    // The liquid level is taken from the reply only for liquid devices; other
                    // devices keep the value they already had.
                    if (it.isBleLiquid) {
                        it.liquidLevel = BleUtils.bytesToShort(BleUtils.copyBytes(bytes, 14, 2)).toInt()
                    }
                    it.curTimerId = BleUtils.bytesToInt(BleUtils.copyBytes(bytes, 16, 4))
                    it.run = BleUtils.bytesToShort(BleUtils.copyBytes(bytes, 20, 2)).toInt()
                    it.suspend = BleUtils.bytesToShort(BleUtils.copyBytes(bytes, 22, 2)).toInt()
                    it.pumpRumTime = BleUtils.bytesToInt(BleUtils.copyBytes(bytes, 24, 4)).toLong()
                    it.totalRunTime = BleUtils.bytesToInt(BleUtils.copyBytes(bytes, 28, 4)).toLong()
                    it.unlockDeadTime = BleUtils.bytesToInt(BleUtils.copyBytes(bytes, 32, 4))
                    mAdapter.refreshFan(it.fanSpeed)
                }
                // Redraws after the fields are updated, then clears both the activity and fragment
                // loading indicators.
                initData()
                mBleActivity.dismissLoad()
                dismissLoading()
            }
            // Completion of an operation: loading is cleared, success is shown, and the pending
            // ten-second timeout is cancelled so it cannot fire later.
            0x87.toByte() -> {
                mBleActivity.dismissLoad()
                dismissLoading()
                showShortToast(R.string.success)
                mHandler.removeCallbacks(mRunnable)
            }
            0x88.toByte() -> {
                // The timer list is rebuilt from the whole reply and replaces the device's
                // previous list.
                device?.timerList = TimerVo.getTimers(bytes)
            }
        }
    }

    /**
     * Sends the single operation byte padded with a trailing 0, for example [1, 0] to switch on.
     */
    private fun operate(function: Byte, operation: Byte) {
        showLoading()
        // Any earlier timeout is removed before the new one is posted, so at most one is pending
        // at a time.
        mHandler.removeCallbacks(mRunnable)
        BleUtils.operation(mService!!, function, byteArrayOf(operation, 0))
        mHandler.postDelayed(mRunnable, 10 * 1000)
    }

    private fun operate(function: Byte, operation: ByteArray) {
        showLoading()
        mHandler.removeCallbacks(mRunnable)
        BleUtils.operation(mService!!, function, operation)
        mHandler.postDelayed(mRunnable, 10 * 1000)
    }

    private var mHandler = Handler(Looper.getMainLooper())
    /**
     * Runs on the main looper ten seconds after the last operate call unless a 0x87 reply or
     * onDestroyView removes it first.
     */
    private var mRunnable = Runnable {
        if (isAdded) {
            mBleActivity.dismissLoad()
        }
        dismissLoading()
        CommonsUtils.showTips(requireContext(), R.string.operate_time_out)
    }

    private var operationListener = OnItemClickListener { adapter, view, position ->
        if (device!!.nid > 0 && (device!!.lockStatus > 0 || device!!.bottleScan > 0 && device!!.expiryDate <= 0)) {
            CommonsUtils.showTips(requireContext(), if (device!!.lockReason == 1) R.string.locked_administrator else R.string.essential_oils_expired_tips)
            return@OnItemClickListener
        }
        getService()
        // Operations need an open connection; otherwise only the reconnect tip is shown.
        if (!mService!!.isConnection()) {
            CommonsUtils.showTips(requireContext(), R.string.reconnect_tips)
            return@OnItemClickListener
        }
        // Rows are matched by their localized title, so titles must match the string resources
        // exactly.
        val data = mAdapter.getItem(position).title
        if (data == getString(R.string.device_switch)) {
            device!!.let {
                // Switching on records the boot time.
                if (it.status <= 0) it.openTime = System.currentTimeMillis()
                // Toggles the device: a running device (status above 0) is sent 0, and any other
                // status is sent 1.
                operate(0x12, if (it.status > 0) 0 else 1)
            }
        } else if (data == getString(R.string.fan_switch)) {
            device!!.let {
                // Toggles the fan the same way: a speed above 0 sends 0, otherwise 1.
                operate(0x10, if (it.fanSpeed > 0) 0 else 1)
            }
        } else if (data == getString(R.string.timer)) {
            // Single devices open the BLE timer list and other devices the general timer list.
            fragmentValueObserver.onFragmentValue(99, if (device!!.single) BleTimerListFragment::class.java else TimerListFragment::class.java)
        }
    }

    override fun onItemClick(adapter: BaseHolderAdapter<*, *>, view: View, position: Int) {
        // Handles the more dialog's menu rows. The tips opened here call onConfirm with type 0 for
        // the SN dialog and type 1 for the delete dialog.
        moreDialog?.dismiss()
        when (val data = adapter.getItem(position) as String) {
            getString(R.string.device_info) -> CommonsUtils.showTips(requireContext(), R.string.device_sn, "SN:" + device!!.sn, R.string.confirm, R.string.copy, 0, this)
            getString(R.string.name_change) -> {
                inputType = 1
                InputDialog(requireContext(), InputDialog.INPUT.DEVICE_NAME, device!!.nickname, this).show()
            }
            getString(R.string.delete_device) -> {
                CommonsUtils.showTips(requireContext(), R.string.delete_device, R.string.delete_device_tips, 1, this)
            }
        }
    }

    /**
     * Type 0 copies the SN. Type 1 deletes through the server when nid is positive; otherwise it
     * removes the record by MAC locally, marks isDelete and leaves the screen.
     */
    override fun onConfirm(type: Int) {
        when (type) {
            0 -> { // 设备SN(复制)
                StringUtils.copyText(requireContext(), device!!.sn)
                showShortToast(R.string.success)
            }
            1 -> {
                if (device!!.nid > 0) {
                    DeviceRemoveReq(this, this, this, device!!.nid)
                } else {
                    DeviceManager.get().delete(device!!.bleMac)
                    isDelete = true
                    finishRight()
                }
            }
        }
    }

    override fun onCancel() {

    }

    override fun onInput(value: String) {
        this.value = value
        when (inputType) {
            0 -> {
                // The typed amount becomes a rounded percentage of the bottle's capacity, for
                // example 150 of 300 ml gives 50. The input must parse as a float.
                level = Math.round(value.toFloat() / device!!.oilTotalCapacity * 100)
                ResetLiquidLevelReq(this, this, this, device!!.nid, level)
            }
            1 -> {
                // Devices with a server id are renamed through DeviceNameReq and only updated on
                // success; local devices are renamed and saved straight away.
                if (device!!.nid > 0) {
                    DeviceNameReq(this, this, this, device!!.nid, value)
                } else {
                    device!!.nickname = value
                    mBind?.run {
                        titleBar?.setTitle(value)
                    }
                    DeviceManager.get().update(device!!)
                }
            }
        }
    }

    /**
     * Results are routed by request hash code. The remove, rename and level-reset requests return
     * a Boolean, and the type-code request returns a TypeVo or null.
     */
    override fun onParseSuccess(id: Int, t: Any?, next: Boolean, callBackData: Any?) {
        super.onParseSuccess(id, t, next, callBackData)
        when (id) {
            DeviceRemoveReq.HASH_CODE -> if (t as Boolean) { // 删除终端
                EventBus.getDefault().post(HomeRefreshEvent())
                finishRight()
            } else {
                CommonsUtils.showTips(requireContext(), R.string.failed)
            }
            DeviceNameReq.HASH_CODE -> if (t as Boolean) { // 设置设备昵称
                device?.nickname = value
                mBind!!.titleBar.setTitle(device?.nickname)
            } else {
                CommonsUtils.showTips(requireContext(), R.string.failed)
            }
            ResetLiquidLevelReq.HASH_CODE -> if (t as Boolean) { // 重置油位
                device!!.liquidLevel = level
            } else {
                CommonsUtils.showTips(requireContext(), R.string.failed)
            }
            DeviceTypeCodeReq.HASH_CODE -> if (t != null) { // 获取设备类型
                device!!.fragranceType = t as TypeVo
                // The updated device is written back into the activity's intent, so later reads of
                // its DEVICE extra include the fetched type.
                requireActivity().intent.putExtra("DEVICE", device as Serializable)
                mAdapter.setDevice(device!!)
                mBind?.device = this.device
                Utils.loadImage(mBind!!.ivAvatar, Utils.getDeviceAvatar(device))
            }
        }
    }

    override fun onDestroyView() {
        // The pending timeout is removed first so it cannot fire after the view is gone.
        mHandler.removeCallbacks(mRunnable)
        device?.let {
            // Non-single devices are synced to the server. Single devices are saved locally unless
            // they were deleted, and an update event reports the delete flag and the device to
            // subscribers.
            if (!it.single) {
                BleSyncReq(it)
            } else {
                if (!isDelete) {
                    DeviceManager.get().update(it)
                }
                EventBus.getDefault().post(BleDeviceUpdateEvent(isDelete, it))
            }
        }
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }
}
