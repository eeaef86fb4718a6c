/*
 * Collects a staff account as a phone number or email plus an area code, validates it and sends an
 * add-staff request. The area starts from AreaVo.getArea() and is replaced whenever an AreaEvent
 * arrives, which is why the fragment registers on the default EventBus in init and unregisters in
 * onDestroyView. On a true result it posts StaffRefreshEvent so the staff list reloads, then pops
 * itself off the back stack.
 */
package com.dalnevik.amos.ui.fragment.user.staff

import android.view.View
import android.widget.RadioGroup

import com.vallato.framework.utils.StringUtils
import com.dalnevik.amos.R
import com.dalnevik.amos.databinding.FragmentAddStaffBinding
import com.dalnevik.amos.event.AreaEvent
import com.dalnevik.amos.event.user.StaffRefreshEvent
import com.dalnevik.amos.request.user.staff.AddStaffReq
import com.dalnevik.amos.ui.fragment.other.AreaFragment
import com.dalnevik.commons.bean.AreaVo
import com.dalnevik.commons.ui.BaseRequestFragment
import com.dalnevik.commons.utils.CommonsUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 添加员工
 */
class AddStaffFragment : BaseRequestFragment<FragmentAddStaffBinding>(), RadioGroup.OnCheckedChangeListener, View.OnClickListener {

    /**
     * Current area, mirrored into the binding; its code is used both for validating the account
     * and for the request.
     */
    private var areaVo: AreaVo = AreaVo.getArea()

    override fun getLayoutId(): Int {
        return R.layout.fragment_add_staff
    }

    override fun init() {
        EventBus.getDefault().register(this)
        mBind.click = this
        mBind.area = areaVo
        mBind.type = 0
        mBind.rgType.setOnCheckedChangeListener(this)
    }

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // The binding type is 0 for the phone button and 1 for any other checked id, including the
        // email one.
        mBind.type = if (checkedId == R.id.rb_phone) {
            0
        } else {
            1
        }
    }

    /**
     * POSTING does no thread switch, so this runs on whatever thread posts the event and updates
     * the binding there.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onAreaEvent(event: AreaEvent) {
        areaVo = event.area
        mBind.area = areaVo
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_area -> {
                //跳转选择地区
                fragmentValueObserver.onFragmentValue(99, AreaFragment::class.java)
            }
            R.id.btn_submit -> {
                submit()
            }
            else -> {}
        }
    }

    /**
     * 提交
     */
    private fun submit() {
        val account = mBind.etAccount.text.toString()
        // Mail mode is read from the radio group itself, not from mBind.type; if no button is
        // checked, the account is checked as a phone number.
        val isMail = mBind.rgType.checkedRadioButtonId == R.id.rb_email
        if (!StringUtils.isAccount(isMail, areaVo.code, account)) {
            CommonsUtils.showTips(
                requireContext(),
                if (isMail) R.string.staff_email_hint else R.string.staff_phone_hint
            )
            return
        }
        AddStaffReq(this, this, this, isMail, areaVo.code, account)
    }

    override fun onParseSuccess(id: Int, t: Any?, next: Boolean, callBackData: Any?) {
        super.onParseSuccess(id, t, next, callBackData)
        // The result is cast to Boolean; true shows the toast, posts the refresh event and pops,
        // in that order, while false shows a failure tip and keeps the screen open.
        if (t as Boolean) {
            showShortToast(R.string.success)
            EventBus.getDefault().post(StaffRefreshEvent())
            popBackStack()
        } else {
            CommonsUtils.showTips(requireContext(), R.string.failed)
        }
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

}
