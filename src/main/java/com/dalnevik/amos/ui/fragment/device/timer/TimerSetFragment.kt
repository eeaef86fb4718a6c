/*
 * Edits one timer, new or existing, for a group or for one device. init loads the timer and limits
 * from the intent and arguments, then fills the wheels: mode, start and stop times as hour and
 * minute, and run and suspend durations snapped to the TypeVo range and step. onClick reads the
 * wheels back into timerVo and sends either the whole group list or this single timer.
 * onParseSuccess matches the reply by request id and, on success, posts TimerRefreshEvent and pops
 * back.
 */
package com.dalnevik.amos.ui.fragment.device.timer

import android.text.TextUtils
import android.view.View

import com.vallato.framework.utils.AppUtils
import com.dalnevik.amos.R
import com.dalnevik.amos.bean.device.DeviceVo
import com.dalnevik.amos.bean.device.TimerVo
import com.dalnevik.amos.bean.device.TypeVo
import com.dalnevik.amos.bean.group.GroupVo
import com.dalnevik.amos.databinding.FragmentTimerSetBinding
import com.dalnevik.amos.event.timer.TimerRefreshEvent
import com.dalnevik.amos.request.group.GroupTimerSetReq
import com.dalnevik.amos.request.timer.TimerSetReq
import com.dalnevik.amos.ui.activity.BleActivity
import com.dalnevik.amos.ui.activity.GroupActivity
import com.dalnevik.commons.ui.BaseRequestFragment
import com.dalnevik.commons.utils.CommonsUtils
import com.dalnevik.commons.view.wheelview.WheelView
import com.dalnevik.commons.view.wheelview.adapter.ArrayWheelAdapter
import com.dalnevik.commons.view.wheelview.adapter.NumericWheelAdapter

import java.util.ArrayList

import org.greenrobot.eventbus.EventBus

/**
 * 单个定时
 */
class TimerSetFragment : BaseRequestFragment<FragmentTimerSetBinding>(), View.OnClickListener {

    private var deviceVo: DeviceVo? = null
    private var groupVo: GroupVo? = null
    private var typeVo: TypeVo? = null
    private var timerVo: TimerVo? = null
    /**
     * Index of the edited timer in timers, or -1 for a new one; onClick sets it after an append.
     */
    private var position: Int = -1
    private var timers: MutableList<TimerVo> = ArrayList()
    /**
     * An empty title makes the title bar show the add-timer string.
     */
    var title: String = ""


    override fun getLayoutId(): Int {
        return R.layout.fragment_timer_set
    }

    override fun init() {
        val entries =  AppUtils.getArray(context, R.array.mode_name_array)
        if (requireContext() is GroupActivity) {
            groupVo = requireActivity().intent.getSerializableExtra("GROUP") as GroupVo?
            position = requireArguments().getInt("POSITION", -1)
            timers = requireArguments().getSerializable("TIMERS") as MutableList<TimerVo>
            if (position > -1) {
                timerVo = timers[position]
                // The title is the mode name at the same index as the timer's place in the list,
                // so position 2 shows entries[2].
                title = entries[position]
            }
        } else {
            deviceVo = requireActivity().intent.getSerializableExtra("DEVICE") as DeviceVo?
            if (arguments != null && requireArguments().containsKey("TIMER")) {
                // Only a TIMER argument with postiton above -1 sets a title; otherwise the title
                // stays empty.
                timerVo = requireArguments().getSerializable("TIMER") as TimerVo?
                if ((timerVo?.postiton ?: -1) > -1) title = entries[timerVo!!.postiton]
            }
            // Limits come only from the device's fragranceType; group mode falls back to a default
            // TypeVo below.
            deviceVo?.let {
                typeVo = it.fragranceType
            }
        }
        // These defaults let a new timer reach the non-null uses below.
        if (timerVo == null) timerVo = TimerVo()
        if (typeVo == null) typeVo = TypeVo()
        mBind!!.titleBar.setTitle(if (TextUtils.isEmpty(title)) getString(R.string.add_timer) else title)
        mBind!!.click = this
        mBind!!.wheelWeek.adapter = ArrayWheelAdapter(AppUtils.getArray(requireContext(), R.array.timer_week)!!.toMutableList())
        mBind!!.wheelWeek.currentItem = timerVo!!.mode
        // start and stop count minutes from midnight: 510 gives hour 8 and minute 30, and because
        // the numeric wheels start at 0, the index equals the value.
        initWheel(mBind!!.startHour, 0, 23, timerVo!!.start / 60)
        initWheel(mBind!!.startMinute, 0, 59, timerVo!!.start % 60)
        initWheel(mBind!!.endHour, 0, 23, timerVo!!.stop / 60)
        initWheel(mBind!!.endMinute, 0, 59, timerVo!!.stop % 60)

        var run = timerVo!!.run
        // Clamps run into [minRun, maxRun] and down onto a step, so that it is one of the values
        // initTime builds.
        if (typeVo!!.minRun > run) {
            run = typeVo!!.minRun
        } else if (run > typeVo!!.maxRun) {
            run = typeVo!!.maxRun
        }
        // With min 10, max 60, step 15 and run 33: 33 - (23 % 15) = 25, which is 10 + 15; a step
        // of 0 makes the modulo throw.
        run -= (run - typeVo!!.minRun) % typeVo!!.runStep
        var stop = timerVo!!.suspend
        if (typeVo!!.minSuspend > stop) {
            stop = typeVo!!.minSuspend
        } else if (stop > typeVo!!.maxSuspend) {
            stop = typeVo!!.maxSuspend;
        }
        // The suspend value is snapped the same way, so indexOf in initTime finds it.
        stop -= (stop - typeVo!!.minSuspend) % typeVo!!.suspendStep
        initTime(mBind!!.wheelRun, typeVo!!.minRun, typeVo!!.maxRun, typeVo!!.runStep, run)
        initTime(mBind!!.wheelStop, typeVo!!.minSuspend, typeVo!!.maxSuspend, typeVo!!.suspendStep, stop)
    }

    private fun initWheel(wheelView: WheelView, startNum: Int, endNum: Int, currentItem: Int) {
        wheelView.adapter = NumericWheelAdapter(startNum, endNum)
        wheelView.currentItem = currentItem
    }

    private fun initTime(wheelView: WheelView, start: Int, end: Int, step: Int, select: Int) {
        val time = ArrayList<Int>()
        // The list holds start, start+step and so on, up to the last value not above end: 10, 60
        // and 15 give 10, 25, 40 and 55.
        for (i in 0..((end-start)/step)) time.add(step * i + start)
        wheelView.adapter = ArrayWheelAdapter(time)
        wheelView.currentItem = time.indexOf(select)
    }

    override fun onClick(v: View) {
        // Start must be strictly before stop, so a span that crosses midnight, such as 22:00 to
        // 06:00, is rejected.
        val start = mBind!!.startHour.currentItem * 60 + mBind!!.startMinute.currentItem
        val stop = mBind!!.endHour.currentItem * 60 + mBind!!.endMinute.currentItem
        if (start >= stop) {
            CommonsUtils.showTips(requireContext(), R.string.timer_select_tips)
            return
        }
        // Inside this block run and suspend are TimerVo properties, set from the Int values the
        // time wheels hold.
        timerVo?.run {
            mode = mBind!!.wheelWeek.currentItem
            this.start = start
            this.stop = stop
            run = mBind!!.wheelRun.data as Int
            suspend = mBind!!.wheelStop.data as Int
        }
        if (requireContext() is GroupActivity) {
            if (position > -1) {
                timers[position] = timerVo!!
            } else {
                // A new group timer is appended because the request sends the full list.
                timers.add(timerVo!!)
                // A second save after a failed one replaces this timer instead of adding it again.
                position = timers.size - 1
            }
            // Unlike the device path, this path shows no loading indicator, so its result branch
            // dismisses none.
            GroupTimerSetReq(this, this, this, groupVo!!.gid, timers)
        } else {
            showLoading()
            timerVo?.nid = deviceVo!!.nid
            // The last flag tells the request whether the host is a BleActivity.
            TimerSetReq(null, this, this, timerVo!!, requireContext() is BleActivity)
        }

    }

    override fun onParseSuccess(id: Int, t: Any?, next: Boolean, callBackData: Any?) {
        when (id) {
            GroupTimerSetReq.HASH_CODE -> {
                if (t as Boolean) {
                    showShortToast(R.string.success)
                    EventBus.getDefault().post(TimerRefreshEvent())
                    popBackStack()
                } else {
                    CommonsUtils.showTips(requireContext(), R.string.operate_fail)
                }
            }
            TimerSetReq.HASH_CODE -> {
                // A positive Int means success; under BLE a new timer (timerId <= 0) takes that
                // id, and the timer is stored through TimerVo.set.
                if (t as Int > 0) {
                    if (requireContext() is BleActivity) {
                        if (timerVo!!.timerId <= 0) timerVo!!.timerId = t
                        TimerVo.set(this.requireContext(), timerVo!!)
                    }
                    // The 2-second delay runs before the toast, refresh event and pop; if the
                    // fragment is detached by then, all of it, including dismissLoading, is
                    // skipped.
                    mBind!!.start.postDelayed({
                        if (!isAdded) return@postDelayed
                        showShortToast(R.string.success)
                        EventBus.getDefault().post(TimerRefreshEvent())
                        popBackStack()
                        dismissLoading()
                    }, 2000)
                } else {
                    dismissLoading()
                    CommonsUtils.showTips(requireContext(), R.string.operate_fail)
                }
            }
        }
    }
}
