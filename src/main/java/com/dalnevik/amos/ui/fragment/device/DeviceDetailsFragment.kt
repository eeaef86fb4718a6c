/*
 * Shows one device's details screen and drives the actions on it. The device record comes from the
 * hosting activity's intent, is drawn by initData, and is replaced by every details response or
 * patched in place after smaller edits. Each action builds a request with this fragment as all
 * three listener arguments, and its result comes back to onParseSuccess, which picks a branch by
 * the request's HASH_CODE. inputType, value and level carry what the user chose or typed from the
 * dialog or request call to the matching success branch. A java.util.Timer refetches details
 * periodically; it is restarted by delayed and stopped in onDestroyView along with the EventBus
 * registration.
 */
package com.dalnevik.amos.ui.fragment.device

import android.text.TextUtils
import android.text.format.DateUtils
import android.view.View
import android.widget.TextView

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.vallato.framework.pull.adapter.BaseHolderAdapter
import com.vallato.framework.pull.listener.OnItemClickListener
import com.vallato.framework.utils.AppUtils
import com.vallato.framework.utils.DensityUtils
import com.vallato.framework.utils.StringUtils
import com.vallato.framework.utils.TimeUtils
import com.vallato.framework.weight.dialog.TipsDialog
import com.dalnevik.amos.R
import com.dalnevik.amos.adapter.device.DeviceOperationAdapter
import com.dalnevik.amos.bean.basic.OperationVo
import com.dalnevik.amos.bean.device.DeviceVo
import com.dalnevik.amos.databinding.FragmentDeviceDetailsBinding
import com.dalnevik.amos.event.device.DeviceDetailsEvent
import com.dalnevik.amos.event.device.HomeRefreshEvent
import com.dalnevik.amos.request.device.DetailsReq
import com.dalnevik.amos.request.device.DeviceAvatarReq
import com.dalnevik.amos.request.device.DeviceNameReq
import com.dalnevik.amos.request.device.DeviceRemoveReq
import com.dalnevik.amos.request.device.FanLevelReq
import com.dalnevik.amos.request.device.OilNameReq
import com.dalnevik.amos.request.device.ResetLiquidLevelReq
import com.dalnevik.amos.request.device.SwitchReq
import com.dalnevik.amos.ui.activity.QrCodeActivity
import com.dalnevik.amos.ui.fragment.device.renew.ConfirmPaymentFragment
import com.dalnevik.amos.ui.fragment.device.timer.TimerListFragment
import com.dalnevik.amos.ui.fragment.main.GoogleMapFragment
import com.dalnevik.amos.ui.fragment.map.GaodeMapFragment
import com.dalnevik.amos.utils.PhotoSelectUtils
import com.dalnevik.amos.utils.Utils
import com.dalnevik.amos.weight.dialog.DeviceMoreDialog
import com.dalnevik.amos.weight.dialog.InputDialog
import com.dalnevik.commons.ui.BaseRequestFragment
import com.dalnevik.commons.utils.CommonsUtils
import com.dalnevik.commons.utils.PhotosUtils
import com.dalnevik.commons.utils.SpannableUtils

import java.io.File
import java.util.Timer
import java.util.TimerTask

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 设备详情fragment页
 */
class DeviceDetailsFragment : BaseRequestFragment<FragmentDeviceDetailsBinding?>(), View.OnClickListener, SwipeRefreshLayout.OnRefreshListener,
    InputDialog.OnInputListener, OnItemClickListener, TipsDialog.OnTipsListener,PhotosUtils.OnPhotosListener {
    /**
     * Single source for all rendering; the many !! uses below assume it is non-null once init has
     * run.
     */
    private var device: DeviceVo? = null
    private lateinit var mAdapter: DeviceOperationAdapter
    private var moreDialog: DeviceMoreDialog? = null
    private lateinit var detailsReq: DetailsReq
    /**
     * Selects the request onInput sends: 0 device name, 1 oil name, 2 liquid level; it must be set
     * before the matching InputDialog is shown.
     */
    private var inputType = 0
    /**
     * Last text from onInput, copied into the device only when the name or oil request reports
     * success.
     */
    private var value: String = ""
    /**
     * Cached pixel size of 12sp, computed on first use because requireContext needs an attached
     * fragment.
     */
    private var size = 0
    private var modeName: Array<String>? = null
    /**
     * Percentage sent by the last liquid level reset, stored on the device only on success.
     */
    private var level = 0

    /**
     * Order matters: the device must be read from the intent before the adapter and detailsReq use
     * it, so the "DEVICE" extra is a precondition of this screen.
     */
    override fun init() {
        EventBus.getDefault().register(this)
        mBind!!.click = this
        PhotoSelectUtils.get().init(this)
        CommonsUtils.setSwipeRefresh(mBind!!.swipeRefresh)
        mBind!!.swipeRefresh.setOnRefreshListener(this)
        mBind!!.titleBar.setOtherDraw(R.drawable.ic_group_setting, this)
        device = requireActivity().getIntent().getSerializableExtra("DEVICE") as DeviceVo?
        mAdapter = DeviceOperationAdapter(mBind!!.recyclerView, device)
        mAdapter.setOnItemClickListener(operationListener)

        // Built once and reused by pull-to-refresh, device events, the periodic timer and the
        // delayed fetch after switching on.
        detailsReq = DetailsReq(null, this, this, device!!.nid)
        initData()
        // Starts periodic refreshing; the first scheduled fetch comes 65 s later.
        delayed()
    }

    /**
     * The spinner is cleared later in onParseSuccess or onFailSession, not here.
     */
    override fun onRefresh() {
        detailsReq.startRequest()
    }

    /**
     * Redraws every field from device; runs at start and after each details response.
     */
    private fun initData() {
        mBind!!.device = device
        mBind!!.tvAddress.text = device?.address
        mBind!!.lastBootTime.text = "${getString(R.string.last_boot_time)}：${TimeUtils.getTime(device!!.openTime)}"
        mBind!!.titleBar.setTitle(device?.nickname)
        Utils.loadImage(mBind!!.ivAvatar, Utils.getDeviceAvatar(device))
        mBind?.levelPercent?.text =
            SpannableUtils.getSpannableSize(
                "${getString(R.string.level_range)}:${Utils.getLevelText(device)}",
                getString(R.string.interval), DensityUtils.sp2px(requireContext(), "8sp")
            )
        mBind?.progressLevel?.progressDrawable = Utils.getLevelDraw(device)
        mBind!!.tvSignal.text = "(${device?.csq})"
        mBind!!.tvSignal.setCompoundDrawables(Utils.getDeviceSignal(device!!), null, null, null)
        // An offline device shows the offline label in red regardless of its stored status value.
        if (device!!.online) {
            mBind!!.tvStatus.setTextColor(AppUtils.getColor(R.color.main_color))
            setSpannable(
                mBind!!.tvStatus, getString(if (device!!.status == 1) R.string.open else R.string.close),
                getString(R.string.status)
            )
        } else {
            mBind!!.tvStatus.setTextColor(AppUtils.getColor(R.color.ceb1212))
            setSpannable(mBind!!.tvStatus, getString(R.string.offline), getString(R.string.status))
        }
        setSpannable(mBind!!.tvWork, Utils.getDeviceWorkTime(device!!.totalRunTime), getString(R.string.work_hour))
        setSpannable(mBind!!.tvConcentration, "${device?.run}/${device?.suspend}", getModeName())
        setSpannable(mBind!!.tvLevel, device?.level.toString(), "${getString(R.string.liquid_level)}(ml)")
        setSpannable(mBind!!.tvOil, "${device?.oil}", getString(R.string.oil))
        // Stays 0 unless this is an oil bottle with a positive expiryDate.
        var surplus: Long = 0
        if (device!!.isOilBottle && device!!.expiryDate > 0) {
            // Whole days by integer division: an expiryDate of 259,200,000 ms gives 3, and
            // 86,399,999 ms gives 0.
            surplus = device!!.expiryDate / DateUtils.DAY_IN_MILLIS
        }
        setSpannable(
            mBind!!.tvSurplus,
            surplus.toString(),
            "${getString(R.string.surplus)}(${getString(R.string.day)})"
        )
        setSpannable(
            mBind!!.bottleCapacity,
            device!!.oilTotalCapacity.toString(),
            "${getString(R.string.bottle_capacity)}(ml)"
        )
    }

    /**
     * Returns the mode name at the index of the timer whose timerId equals curTimerId. For
     * example, if curTimerId 7 matches timerList[2], the result is modeName[2]. It relies on the
     * array having an entry for each timer position, and falls back to the concentration label
     * when no timer is active or none matches.
     */
    private fun getModeName(): String {
        if (modeName == null) {
            modeName = AppUtils.getArray(requireContext(), R.array.mode_name_array)
        }
        if ((device?.curTimerId ?: 0) > 0 && device?.timerList != null && (device?.timerList?.size
                ?: 0) > 0
        ) {
            val length = device?.timerList?.size
            for (i in 0 until length!!) {
                if (device!!.timerList[i].timerId == device!!.curTimerId) {
                    return modeName!![i]
                }
            }
        }
        return getString(R.string.concentration)
    }

    /**
     * Builds the text with device_format from the label and the value, then styles the label part
     * in grey at the cached 12sp size.
     */
    private fun setSpannable(textView: TextView, data: String, change: String) {
        if (size == 0) {
            size = DensityUtils.sp2px(requireContext(), "12sp")
        }
        textView.text = SpannableUtils.getSpannable(
            AppUtils.format(requireContext(), R.string.device_format, change, data),
            change, R.color.c86909c, size
        )
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.signal -> CommonsUtils.showTips(requireContext(), R.string.signal_strength, R.string.signal_strength_tips)
            // The scan screen opens only when bottleScan is positive; otherwise the click does
            // nothing.
            R.id.change_oil -> if (device!!.bottleScan > 0) QrCodeActivity.startActivity(
                requireContext(),
                device!!.nid
            )
            R.id.tv_oil -> {
                inputType = 1
                InputDialog(
                    requireContext(), InputDialog.INPUT.OIL, device!!.oil,
                    this
                ).show()
            }
            R.id.tv_level -> {
                inputType = 2
                // Uses the bottle capacity as the dialog's value; onInput turns the entered ml
                // into a percentage.
                InputDialog(requireContext(), device!!.oilTotalCapacity, this).show()
            }
            R.id.other -> {
                // locations[1] is the button's window y-coordinate and places the more dialog; the
                // dialog is built once and reused.
                v.getLocationInWindow(locations)
                if (moreDialog == null) {
                    moreDialog = DeviceMoreDialog(
                        requireContext(),
                        locations[1], device!!, this
                    )
                }
                if (moreDialog != null) {
                    moreDialog!!.show()
                }
            }
            // Map navigation needs a non-empty address and both coordinates non-zero, and
            // CommonsUtils.isGoogle chooses which map fragment opens.
            R.id.tv_address -> if (!TextUtils.isEmpty(device!!.address) && device!!.latitude != 0.0 && device!!.longitude != 0.0) {
                fragmentValueObserver.onFragmentValue(
                    99,
                    if (CommonsUtils.isGoogle(requireContext())) GoogleMapFragment::class.java else GaodeMapFragment::class.java
                )
            }
            else -> {}
        }
    }

    /**
     * Restarts the timer so the next periodic fetch is a full interval after this immediate one.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onDeviceDetailsEvent(event: DeviceDetailsEvent) {
        delayed()
        detailsReq.startRequest()
    }

    override fun onParseSuccess(id: Int, t: Any?, next: Boolean, callBackData: Any?) {
        super.onParseSuccess(id, t, next, callBackData)
        when (id) {
            // device details
            DetailsReq.HASH_CODE -> {
                dismissLoading()
                mBind!!.swipeRefresh.isRefreshing = false
                // A null body keeps the previous device shown and only shows a tip.
                if (t == null) {
                    CommonsUtils.showTips(requireContext(), R.string.device_does_not_exist)
                    return
                }
                device = t as DeviceVo
                initData()
            }
            // device switch
            SwitchReq.HASH_CODE -> if (t as Int > 0) {
                device?.status = if (device!!.status == 0) 1 else 0
                setSpannable(
                    mBind!!.tvStatus, getString(if (device == null || device!!.status != 1) R.string.close else R.string.open),
                    getString(R.string.status)
                )
                dismissLoading()
                showShortToast(R.string.success)
                // On switch-off the timer id and run/suspend values are cleared locally. On
                // switch-on the periodic timer restarts and details are refetched after 1.5 s.
                if (device!!.status == 0) {
                    device!!.curTimerId = 0
                    device!!.run = 0
                    device!!.suspend = 0
                    setSpannable(mBind!!.tvConcentration, "${device?.run}/${device?.suspend}", getModeName())
                } else {
                    delayed()
                    mBind!!.root.postDelayed({ detailsReq.startRequest() }, 1500)
                }
            } else {
                dismissLoading()
                CommonsUtils.showTips(requireContext(), R.string.failed)
            }
            // fan switch
            FanLevelReq.HASH_CODE -> if (t as Int > 0) {
                // Applies the same 0/1 toggle that was sent in the request, then updates the fan
                // item in the operation list.
                device?.fanSpeed = if (device!!.fanSpeed == 0) 1 else 0
                mAdapter.refreshFan(device!!.fanSpeed)
                showShortToast(R.string.success)
            } else {
                CommonsUtils.showTips(requireContext(), R.string.failed)
            }
            // reset liquid level
            ResetLiquidLevelReq.HASH_CODE -> if (t as Boolean) {
                // Stores the percentage computed in onInput; the liquid level views are not
                // redrawn here.
                device!!.liquidLevel = level
            } else {
                CommonsUtils.showTips(requireContext(), R.string.failed)
            }
            // oil name
            OilNameReq.HASH_CODE -> if (t as Boolean) {
                device?.oil = value
                setSpannable(mBind!!.tvOil, "${device?.oil}", getString(R.string.oil))
            } else {
                CommonsUtils.showTips(requireContext(), R.string.failed)
            }
            // device name
            DeviceNameReq.HASH_CODE -> if (t as Boolean) {
                device?.nickname = value
                mBind!!.titleBar.setTitle(device?.nickname)
            } else {
                CommonsUtils.showTips(requireContext(), R.string.failed)
            }
            // device avatar
            DeviceAvatarReq.HASH_CODE -> if (!TextUtils.isEmpty(t as String)) {
                // The non-empty string returned becomes the device's avatar and is loaded straight
                // away.
                device!!.avator = t
               Utils.loadImage(mBind!!.ivAvatar, Utils.getDeviceAvatar(device))
            } else {
                CommonsUtils.showTips(requireContext(), R.string.failed)
            }
            // device removal
            DeviceRemoveReq.HASH_CODE -> if (t as Boolean) {
                // Tells the home screen to refresh before this screen closes.
                EventBus.getDefault().post(HomeRefreshEvent())
                finishRight()
            } else {
                CommonsUtils.showTips(requireContext(), R.string.failed)
            }
            else -> {}
        }
    }

    /**
     * Any failed request clears both the loading indicator and the pull-to-refresh spinner.
     */
    override fun onFailSession(id: Int, failCode: Int, errorInfo: String?, callBackData: Any?) {
        super.onFailSession(id, failCode, errorInfo, callBackData)
        dismissLoading()
        mBind!!.swipeRefresh.isRefreshing = false
    }

    private val locations = intArrayOf(0, 0)
    /**
     * Handles the operation grid. Every action is blocked when the device is locked, or when it
     * needs a bottle scan and expiryDate is not positive (&& binds tighter than ||). The tip shows
     * the administrator message only for lockReason 1, and the expired message in all other cases.
     */
    private val operationListener = object : OnItemClickListener {
        override fun onItemClick(adapter: BaseHolderAdapter<*, *>, view: View, position: Int) {
            if (device!!.lockStatus > 0 || device!!.bottleScan > 0 && device!!.expiryDate <= 0) {
                CommonsUtils.showTips(requireContext(), if (device!!.lockReason == 1) R.string.locked_administrator else R.string.essential_oils_expired_tips)
                return
            }
            // Items are matched by their localized title, so titles must equal these string
            // resources exactly.
            val title: String = (mAdapter.data[position] as OperationVo).title
            if (title == getString(R.string.device_switch)) {
                // Sends the current status, whereas the fan request below sends the target value.
                SwitchReq(this@DeviceDetailsFragment, this@DeviceDetailsFragment, this@DeviceDetailsFragment, device!!.nid, device!!.status)
            } else if (title == getString(R.string.fan_switch)) {
                FanLevelReq(
                    this@DeviceDetailsFragment, this@DeviceDetailsFragment, this@DeviceDetailsFragment, device!!.nid, if (device!!.fanSpeed == 0) 1 else 0
                )
            } else if (title == getString(R.string.timer)) {
                fragmentValueObserver.onFragmentValue(9, TimerListFragment::class.java)
            }
        }
    }

    /**
     * Handles the more-dialog menu: the dialog is closed first, then the entry is matched by its
     * localized text.
     */
    override fun onItemClick(adapter: BaseHolderAdapter<*, *>, view: View, position: Int) {
        if (moreDialog != null) {
            moreDialog!!.dismiss()
        }
        val text = adapter.getItem(position) as String
        if (text == getString(R.string.device_info)) {
            // onConfirm treats type 0 as copying the SN, which matches this dialog's copy button.
            CommonsUtils.showTips(
                requireContext(),
                R.string.device_sn,
                "SN:${device!!.sn}",
                R.string.confirm,
                R.string.copy,
                0,
                this
            )
        } else if (text == getString(R.string.name_change)) {
            inputType = 0
            InputDialog(requireContext(), InputDialog.INPUT.DEVICE_NAME, device!!.nickname, this).show()
        } else if (text == getString(R.string.image_modify)) {
            PhotoSelectUtils.get().create()
                .photo(R.string.device_select_avatar, this).show()
        } else if (text == getString(R.string.delete_device)) {
            // The 1 here pairs with onConfirm's delete branch.
            CommonsUtils.showTips(requireContext(), R.string.delete_device, R.string.delete_device_tips, 1, this)
        } else if (text == getString(R.string.service_renewal)) {
            fragmentValueObserver.onFragmentValue(99, ConfirmPaymentFragment::class.java)
        }
    }

    /**
     * Routes the entered text by inputType. For the level case, 150 ml in a 500 ml bottle gives
     * round(0.3 × 100) = 30.
     */
    override fun onInput(value: String) {
        this.value = value
        when (inputType) {
            0 -> DeviceNameReq(this, this, this, device!!.nid, value)
            1 -> OilNameReq(this, this, this, device!!.nid, value)
            2 -> {
                level = Math.round((value.toFloat() / device!!.oilTotalCapacity) * 100)
                ResetLiquidLevelReq(this, this, this, device!!.nid, level)
            }
        }
    }

    override fun onCancel() {
    }

    /**
     * Type 0 copies the serial number; type 1 confirms deletion and sends the remove request.
     */
    override fun onConfirm(type: Int) {
        if (type == 0) {
            StringUtils.copyText(requireContext(), device!!.sn)
            showShortToast(R.string.success)
        } else if (type == 1) {
            DeviceRemoveReq(this, this, this, device!!.nid)
        }
    }

    /**
     * Uploads the chosen photo; the returned avatar string is applied in onParseSuccess.
     */
    override fun onPhoto(file: File) {
        DeviceAvatarReq(this, this, this, device!!.nid, file)
    }

    private var mTimer: Timer? = null
    /**
     * Cancels any existing timer first, so at most one is running. TimerTask runs on the timer's
     * own thread, so the fetch is posted to the root view to run on the main thread.
     */
    private fun delayed() {
        cancel()
        mTimer = Timer().apply {
            schedule(object : TimerTask() {
                override fun run() {
                    mBind!!.root.post { detailsReq.startRequest() }
                }
            }, 65000, 60000)
        }
    }

    /**
     * A cancelled Timer cannot schedule again, so the field is cleared and delayed creates a new
     * one; purge drops tasks that are already cancelled.
     */
    private fun cancel() {
        if (mTimer != null) {
            mTimer!!.cancel()
            if (mTimer != null) {
                mTimer!!.purge()
            }
            mTimer = null
        }
    }

    /**
     * Unregisters and stops the timer before super, so no event or timer callback reaches the
     * binding after the view is gone.
     */
    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        cancel()
        super.onDestroyView()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_device_details
    }
}
