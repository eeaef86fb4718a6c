/*
 * Binds a mobile number or e-mail to the user's account, choosing which one from the host
 * activity's "MOBILE" intent extra. The user can pick an area in AreaFragment, which sends the
 * choice back as an AreaEvent. Next the user asks for a code through CodeReq, then sends the
 * account and code through BindAccountReq. onParseSuccess handles both results by request id. init
 * registers with EventBus, and onDestroyView must unregister.
 */
package com.dalnevik.amos.ui.fragment.user.info

import android.text.TextUtils
import android.view.View

import com.vallato.framework.utils.StringUtils
import com.dalnevik.amos.R
import com.dalnevik.amos.databinding.FragmentBindBinding
import com.dalnevik.amos.event.AreaEvent
import com.dalnevik.amos.event.user.BindEvent
import com.dalnevik.amos.request.basic.CodeReq
import com.dalnevik.amos.request.user.info.BindAccountReq
import com.dalnevik.amos.ui.fragment.other.AreaFragment
import com.dalnevik.amos.utils.CodeCountDown
import com.dalnevik.commons.bean.AreaVo
import com.dalnevik.commons.ui.BaseRequestFragment
import com.dalnevik.commons.utils.CommonsUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BindFragment : BaseRequestFragment<FragmentBindBinding>(), View.OnClickListener {

    /**
     * True when binding a mobile number and false for e-mail; init sets it, and it picks the title
     * and the tips.
     */
    private var mobile: Boolean = false

    /**
     * The area code sent with both requests; it starts from AreaVo.getArea() and onAreaEvent
     * replaces it.
     */
    private var area: AreaVo = AreaVo.getArea()

    private lateinit var countDown: CodeCountDown

    override fun init() {
        EventBus.getDefault().register(this)

        mBind!!.click = this
        mBind!!.area = area
        // Built here because the field is lateinit and onParseSuccess and onDestroyView both use
        // it.
        countDown = CodeCountDown(mBind!!.tvCode)
        mobile = requireActivity().intent.getBooleanExtra("MOBILE", false)
        mBind!!.titleBar.setTitle(if (mobile) R.string.bind_mobile else R.string.bind_email)
        mBind!!.mobile = mobile
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_bind
    }

    override fun onClick(v: View?) {
        when(v!!.id) {
            R.id.tv_area -> {
                // The chosen area does not come back here; it arrives later through onAreaEvent.
                fragmentValueObserver.onFragmentValue(99, AreaFragment::class.java)
            }
            R.id.tv_code -> {
                val account = account() ?: return
                // Stays unclickable until the countdown ends or the request fails.
                mBind!!.tvCode.isClickable = false
                CodeReq(this, this, this, area.code, account)
            }
            R.id.btn_bind -> {
                bind()
            }
        }
    }

    /**
     * The typed account, or null after a tip when it is not a valid e-mail or mobile number.
     */
    private fun account(): String? {
        val account = mBind!!.etAccount.text.toString()
        if (!StringUtils.isAccount(!mobile, area.code, account)) {
            CommonsUtils.showTips(requireContext(), if (mobile) R.string.bind_mobile_hint else R.string.bind_email_hint)
            return null
        }
        return account
    }

    private fun bind() {
        val account = account() ?: return

        val code = mBind!!.etCode.text.toString()
        // Codes shorter than 6 characters are rejected, so "12345" shows the tip and "123456" is
        // sent.
        if (TextUtils.isEmpty(code) || code.length < 6) {
            CommonsUtils.showTips(requireContext(), R.string.verification_code_hint)
            return
        }

        BindAccountReq(this, this, this, area.code, account, code)
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onAreaEvent(event: AreaEvent) {
        area = event.area
        mBind!!.area = area
    }

    override fun onFailSession(id: Int, failCode: Int, errorInfo: String?, callBackData: Any?) {
        super.onFailSession(id, failCode, errorInfo, callBackData)
        // A failed code request makes the button clickable again; a failed bind request leaves it
        // alone.
        if (id == CodeReq.HASH_CODE) mBind!!.tvCode.isClickable = true
    }

    override fun onParseSuccess(id: Int, t: Any?, next: Boolean, callBackData: Any?) {
        super.onParseSuccess(id, t, next, callBackData)
        if (id == CodeReq.HASH_CODE) {
            countDown.reply(t as Boolean)
        } else if (t as Boolean) {
            EventBus.getDefault().post(BindEvent())
            popBackStack()
        } else {
            CommonsUtils.showTips(requireContext(), R.string.failed)
        }
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        // Stops the countdown so it no longer updates tvCode once the view is gone.
        countDown.cancel()
        super.onDestroyView()
    }
}
