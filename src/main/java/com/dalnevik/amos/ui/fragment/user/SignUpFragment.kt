/*
 * Runs a single screen that either registers a new account or resets a password, depending on the
 * "SIGN" argument. init wires the clicks, masks both password fields and shows the current region.
 * Region changes arrive as AreaEvent over EventBus, which is registered in init and unregistered
 * in onDestroyView. The code button validates the account and sends CodeReq, while submit
 * validates the whole form and sends SignUpReq or ResetReq. Replies come back through
 * onParseSuccess and onFailSession, told apart by each request's HASH_CODE.
 */
package com.dalnevik.amos.ui.fragment.user

import android.text.InputType
import android.text.TextUtils
import android.view.View
import com.vallato.framework.utils.ActivityManagerUtils
import com.vallato.framework.utils.StringUtils
import com.dalnevik.amos.R
import com.dalnevik.amos.app.AppApplication
import com.dalnevik.amos.bean.user.UserVo
import com.dalnevik.amos.databinding.FragmentSignUpBinding
import com.dalnevik.amos.event.AreaEvent
import com.dalnevik.amos.request.basic.CodeReq
import com.dalnevik.amos.request.user.ResetReq
import com.dalnevik.amos.request.user.SignUpReq
import com.dalnevik.amos.ui.activity.MainActivity
import com.dalnevik.amos.utils.CodeCountDown
import com.dalnevik.amos.utils.Utils
import com.dalnevik.amos.weight.dialog.PrivacyDialog
import com.dalnevik.commons.bean.AreaVo
import com.dalnevik.commons.ui.BaseRequestFragment
import com.dalnevik.commons.utils.CommonsUtils
import com.dalnevik.commons.utils.CountryUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 用户注册 / 重置密码
 */
class SignUpFragment : BaseRequestFragment<FragmentSignUpBinding>(), View.OnClickListener, PrivacyDialog.OnPrivacyListener {
    /**
     * Built in init around the code button, fed the CodeReq Boolean result through reply, and
     * cancelled in onDestroyView.
     */
    private lateinit var countDown: CodeCountDown

    /**
     * 地区
     */
    private var area: AreaVo? = AreaVo.getArea()

    /**
     * 注册
     */
    private var isSign = true

    /**
     * 账号
     */
    private var account = ""
    override fun init() {
        EventBus.getDefault().register(this)
        mBind?.click = this
        countDown = CodeCountDown(mBind!!.tvCode)
        mBind!!.etPassword.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        mBind!!.etVerify.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        // A missing "SIGN" key means sign-up mode; requireArguments throws if the fragment has no
        // arguments bundle at all.
        isSign = requireArguments().getBoolean("SIGN", true)
        mBind?.sign = isSign
        mBind!!.tvRegion.text = "+" + area!!.code + " " + area!!.getRegion(AppApplication.get().preferences.language)
        // The agreement checkbox appears only in sign-up mode when CountryUtils reports isCn,
        // which is the same condition submit checks.
        if (isSign && CountryUtils.get().isCn) {
            mBind!!.cbRead.visibility = View.VISIBLE
            Utils.setSpannable(mBind!!.cbRead, R.string.read_agreed)
        }
    }

    override fun onClick(view: View) {
        val id = view.id
        if (id == R.id.back_login) {
            popBackStack()
        } else if (id == R.id.tv_region) {
            // Region choice is handed to the host observer with key 2; a new area is applied in
            // onAreaEvent.
            fragmentValueObserver.onFragmentValue(2, null)
        } else if (id == R.id.cb_examine) {
            // Changing inputType can move the caret, so the next line puts it back at the end when
            // the field has text.
            mBind!!.etPassword.inputType = InputType.TYPE_CLASS_TEXT or if (mBind!!.cbExamine.isChecked) InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD else InputType.TYPE_TEXT_VARIATION_PASSWORD
            if (!TextUtils.isEmpty(mBind!!.etPassword.text)) mBind!!.etPassword.setSelection(mBind!!.etPassword.text.length)
        } else if (id == R.id.cb_verify) {
            mBind!!.etVerify.inputType = InputType.TYPE_CLASS_TEXT or if (mBind!!.cbVerify.isChecked) InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD else InputType.TYPE_TEXT_VARIATION_PASSWORD
            if (!TextUtils.isEmpty(mBind!!.etVerify.text)) mBind!!.etVerify.setSelection(mBind!!.etVerify.text.length)
        } else if (id == R.id.tv_code) {
            account = mBind!!.etAccount.text.toString()
            // The account is checked against the selected region's code, so switching region can
            // change whether the same text passes.
            if (!StringUtils.isAccount(area!!.code, account)) {
                CommonsUtils.showTips(requireContext(), R.string.login_account_hint)
                return
            }
            // Stays unclickable until the countdown (CodeCountDown) ends or the request fails.
            mBind!!.tvCode.isClickable = false
            CodeReq(this, this, this,
                    area!!.code, account)
        } else if (id == R.id.btn_verify) {
            submit()
        }
    }

    private fun submit() {
        // An unticked agreement box opens PrivacyDialog and stops here; agreeing only ticks the
        // box, so the user must press submit again.
        if (isSign && CountryUtils.get().isCn) {
            val read = mBind!!.cbRead.isChecked
            if (!read) {
                PrivacyDialog(requireContext(), this, false).show()
                return
            }
        }
        account = mBind!!.etAccount.text.toString()
        if (!StringUtils.isAccount(area!!.code, account)) {
            CommonsUtils.showTips(requireContext(), R.string.login_account_hint)
            return
        }
        val code = mBind!!.etCode.text.toString()
        // Needs at least 6 characters: "12345" shows the hint, while "123456" or longer passes.
        if (TextUtils.isEmpty(code) || code.length < 6) {
            CommonsUtils.showTips(requireContext(), R.string.verification_code_hint)
            return
        }
        val password = mBind!!.etPassword.text.toString()
        if (TextUtils.isEmpty(password) || password.length < 6) {
            CommonsUtils.showTips(requireContext(), R.string.password_hint)
            return
        }
        val confirm = mBind!!.etVerify.text.toString()
        // Compares text content, so "abc123" against "abc124" shows the mismatch tip and sends
        // nothing.
        if (!TextUtils.equals(password, confirm)) {
            CommonsUtils.showTips(requireContext(), R.string.verify_password_tips)
            return
        }
        if (isSign) {
            SignUpReq(this, this, this,
                    area!!.code, account, code, password)
        } else {
            ResetReq(this, this, this,
                    area!!.code, account, code, password)
        }
    }

    /**
     * Runs on the posting thread and rebuilds the label in init's format: "+", the code, a space,
     * then the region name in the app language.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onAreaEvent(event: AreaEvent) {
        area = event.area
        mBind!!.tvRegion.text = "+" + area!!.code + " " + area!!.getRegion(AppApplication.get().preferences.language)
    }

    override fun onFailSession(id: Int, failCode: Int, errorInfo: String?, callBackData: Any?) {
        super.onFailSession(id, failCode, errorInfo, callBackData)
        // Only a failed CodeReq makes the code button clickable again; other failures are left to
        // the base class.
        if (id == CodeReq.HASH_CODE) mBind!!.tvCode.isClickable = true
    }

    override fun onParseSuccess(id: Int, t: Any?, next: Boolean, callBackData: Any?) {
        super.onParseSuccess(id, t, next, callBackData)
        if (id == CodeReq.HASH_CODE) {
            countDown.reply(t as Boolean)
        } else if (id == SignUpReq.HASH_CODE) {
            // A null sign-up reply counts as failure and keeps the user on this screen.
            if (t == null) {
                CommonsUtils.showTips(requireContext(), R.string.failed)
                return
            }
            val user = t as UserVo
            AppApplication.get().preferences.setUsername(account)
            AppApplication.get().preferences.saveUser(user)
            // Finishes every tracked activity before opening MainActivity, then closes this
            // screen.
            ActivityManagerUtils.finishAllActivity()
            intentActivity(MainActivity::class.java)
            finishRight()
        } else if (id == ResetReq.HASH_CODE) {
            // A true reset reply shows a toast and returns to the previous fragment; false shows a
            // failure tip.
            if (t as Boolean) {
                showShortToast(R.string.password_completed_success)
                popBackStack()
            } else CommonsUtils.showTips(requireContext(), R.string.failed)
        }
    }

    override fun onAgree() {
        mBind!!.cbRead.isChecked = true
    }

    /**
     * Unticking leaves submit blocked in sign-up mode, because the next submit opens the dialog
     * again.
     */
    override fun onDisagree() {
        mBind!!.cbRead.isChecked = false
    }

    /**
     * Unregisters here to match the register call in init, so no AreaEvent touches a destroyed
     * view.
     */
    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        // Stops the timer here so no tick reaches the view after it is gone.
        countDown.cancel()
        super.onDestroyView()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_sign_up
    }

    override fun isImmerse(): Boolean {
        return true
    }
}
