/*
 * Edits an existing timer, or creates one, for a BLE device. init reads the device from the
 * activity intent and the timer from the arguments, then fills the week wheel, the hour and minute
 * wheels and the run and suspend wheels limited by the device's TypeVo. onClick checks the
 * connection and the time range, copies the wheel values into the timer and sends it with
 * TimerVo.set. The reply arrives as a BleEvent, and success pops the fragment. Times are kept as
 * minutes since midnight.
 */
package com.dalnevik.amos.ui.fragment.device.ble

import android.text.TextUtils
import android.view.View
import com.vallato.framework.ui.FrameworkFragment
import com.vallato.framework.utils.AppUtils
import com.dalnevik.amos.R
import com.dalnevik.amos.bean.device.DeviceVo
import com.dalnevik.amos.bean.device.TimerVo
import com.dalnevik.amos.bean.device.TypeVo
import com.dalnevik.amos.databinding.FragmentTimerSetBinding
import com.dalnevik.amos.event.device.BleEvent
import com.dalnevik.amos.ui.activity.BleActivity
import com.dalnevik.ble.BleConstant
import com.dalnevik.commons.utils.CommonsUtils
import com.dalnevik.commons.view.wheelview.WheelView
import com.dalnevik.commons.view.wheelview.adapter.ArrayWheelAdapter
import com.dalnevik.commons.view.wheelview.adapter.NumericWheelAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 蓝牙设备定时设置
 */
class BleTimerSetFragment : FrameworkFragment<FragmentTimerSetBinding>(), View.OnClickListener {

    private var timerVo: TimerVo? = null
    private var deviceVo: DeviceVo? = null
    private var typeVo: TypeVo? = null
    /**
     * Set from mode_name_array at the timer's postiton; it stays empty for a new timer, so the
     * title bar shows add_timer.
     */
    var title = ""

    override fun getLayoutId(): Int {
        return R.layout.fragment_timer_set
    }

    override fun init() {
        EventBus.getDefault().register(this)
        val stringArray = AppUtils.getArray(context, R.array.mode_name_array)
        deviceVo = requireActivity().intent.getSerializableExtra("DEVICE") as DeviceVo?
        if (arguments != null && requireArguments().containsKey("TIMER")) {
            timerVo = requireArguments().getSerializable("TIMER") as TimerVo?
            if (timerVo != null) {
                if (timerVo!!.postiton > -1) {
                    title = stringArray[timerVo!!.postiton]
                }
            }
        }
        if (deviceVo != null) {
            typeVo = deviceVo!!.fragranceType
        }
        // A missing timer or type falls back to a default object, so the later non-null assertions
        // do not throw.
        if (timerVo == null) {
            timerVo = TimerVo()
        }
        if (typeVo == null) {
            typeVo = TypeVo()
        }
        mBind!!.titleBar.setTitle(
            if (TextUtils.isEmpty(title)) getString(
                R.string.add_timer
            ) else title
        )
        mBind!!.click = this
        val strings = AppUtils.getArray(requireContext(), R.array.timer_week)!!.toMutableList()
        mBind!!.wheelWeek.setAdapter(ArrayWheelAdapter(strings))
        mBind!!.wheelWeek.currentItem = timerVo!!.mode
        // Minutes since midnight split into hour and minute: a start of 510 selects hour 8 and
        // minute 30.
        initWheel(mBind!!.startHour, 0, 23, timerVo!!.start / 60)
        initWheel(mBind!!.startMinute, 0, 59, timerVo!!.start % 60)
        initWheel(mBind!!.endHour, 0, 23, timerVo!!.stop / 60)
        initWheel(mBind!!.endMinute, 0, 59, timerVo!!.stop % 60)
        // Keep the stored values within the range the device type allows
        var run = timerVo!!.run
        // Clamps run into minRun..maxRun: with minRun 10 and maxRun 60, a run of 3 becomes 10 and
        // a run of 72 becomes 60.
        run = if (typeVo!!.minRun > run) {
            typeVo!!.minRun
        } else if (run > typeVo!!.maxRun) {
            typeVo!!.maxRun
        } else {
            run
        }
        // Snaps down onto the step grid counted from minRun. With minRun 10 and step 5, a run of
        // 23 becomes 23 - (13 % 5) = 20, so the value is one that initTime lists. A runStep of
        // zero would throw ArithmeticException.
        run -= (run - typeVo!!.minRun) % typeVo!!.runStep
        var suspend = timerVo!!.suspend
        suspend = if (typeVo!!.minSuspend > suspend) {
            typeVo!!.minSuspend
        } else if (suspend > typeVo!!.maxSuspend) {
            typeVo!!.maxSuspend
        } else {
            suspend
        }
        // Same clamp and snap as run, using the suspend limits and suspendStep.
        suspend -= (suspend - typeVo!!.minSuspend) % typeVo!!.suspendStep
        initTime(
            mBind!!.wheelRun,
            typeVo!!.minRun,
            typeVo!!.maxRun,
            typeVo!!.runStep,
            run
        )
        initTime(
            mBind!!.wheelStop,
            typeVo!!.minSuspend,
            typeVo!!.maxSuspend,
            typeVo!!.suspendStep,
            suspend
        )
    }

    private fun initWheel(wheelView: WheelView, start: Int, end: Int, select: Int) {
        wheelView.setAdapter(NumericWheelAdapter(start, end))
        wheelView.currentItem = select
    }

    /**
     * Lists start, start + step, and so on while not past end. With start 10, end 60 and step 20
     * the loop runs for i = 0..2, giving 10, 30 and 50. If select is not in the list, indexOf
     * returns -1.
     */
    private fun initTime(wheelView: WheelView, start: Int, end: Int, step: Int, select: Int) {
        val values = mutableListOf<Int>()
        for (i in 0..(end - start) / step) {
            values.add(start + i * step)
        }
        wheelView.setAdapter(ArrayWheelAdapter(values))
        wheelView.currentItem = values.indexOf(select)
    }

    override fun onClick(v: View?) {
        // The non-null assertion throws if the activity has no service; the connection check keeps
        // anything from being sent while the device is disconnected.
        if (!(requireContext() as BleActivity).service!!.isConnection()) {
            CommonsUtils.showTips(requireContext(), R.string.reconnect_tips)
            return
        }
        val startTime = mBind!!.startHour.currentItem * 60 + mBind!!.startMinute.currentItem
        val endTime = mBind!!.endHour.currentItem * 60 + mBind!!.endMinute.currentItem
        // The end must be later on the same day, so equal times and times that pass midnight are
        // refused.
        if (startTime >= endTime) {
            CommonsUtils.showTips(requireContext(), R.string.timer_select_tips)
            return
        }
        timerVo?.mode = mBind!!.wheelWeek.currentItem
        timerVo?.start = startTime
        timerVo?.stop = endTime
        // The casts assume these wheels still hold the Int lists built by initTime.
        timerVo?.run = mBind!!.wheelRun.data as Int
        timerVo?.suspend = mBind!!.wheelStop.data as Int
        showLoading()
        // The loading dialog stays open until the 0x94 reply reaches onBleEvent; no timeout is set
        // here.
        TimerVo.set(requireContext(), timerVo!!)
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onBleEvent(event: BleEvent) {
        if (!TextUtils.equals(event.action, BleConstant.ACTION_GATT_READ)) {
            return
        }
        val bytes = event.bytes!!
        when (bytes[3]) {
            // Timer set reply
            0x94.toByte() -> {
                // BleTimerListFragment also handles 0x94 and reloads its list on success while it
                // is registered.
                if (bytes[4] == 0x01.toByte()) {
                    dismissLoading()
                    showShortToast(R.string.success)
                    popBackStack()
                } else {
                    dismissLoading()
                    CommonsUtils.showTips(requireContext(), R.string.failed)
                }
            }
        }
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }
}
