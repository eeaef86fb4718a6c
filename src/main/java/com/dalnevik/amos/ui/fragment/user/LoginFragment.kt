/*
 * Login screen. init registers on the EventBus, fills in the saved account and shows the current
 * area; an AreaEvent replaces the area when one is picked elsewhere. submit checks the account
 * against the area code and needs a password of at least 6 characters before LoginReq sends them.
 * On success onParseSuccess saves the account, the password only when remember is checked, and the
 * user. It then replaces every activity with MainActivity. onDestroyView unregisters to match the
 * register in init.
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
import com.dalnevik.amos.databinding.FragmentLoginBinding
import com.dalnevik.amos.event.AreaEvent
import com.dalnevik.amos.request.user.LoginReq
import com.dalnevik.amos.ui.activity.MainActivity
import com.dalnevik.commons.bean.AreaVo
import com.dalnevik.commons.ui.BaseRequestFragment
import com.dalnevik.commons.utils.CommonsUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 用户登录
 */
class LoginFragment : BaseRequestFragment<FragmentLoginBinding>(), View.OnClickListener {

    /**
     * 地区
     */
    private var area: AreaVo = AreaVo.getArea()

    /**
     * These hold the values last submitted, so onParseSuccess saves what was sent even if the
     * fields changed while the request ran.
     */
    private var account = ""
    private var password = ""

    override fun init() {
        EventBus.getDefault().register(this)
        mBind!!.click = this
        showArea()
        // The last account is filled in, and its password when it was remembered.
        val preferences = AppApplication.get().preferences
        mBind!!.etAccount.setText(preferences.getUsername())
        val remembered = preferences.getPassword()
        // Remember is ticked only when a non-empty password was stored, since an unticked login
        // saves the password as null.
        mBind!!.cbPassword.isChecked = !TextUtils.isEmpty(remembered)
        mBind!!.etPassword.setText(remembered)
    }

    private fun showArea() {
        // Shows "+", the code, a space and the region name in the stored language, e.g. code 86
        // gives "+86 " followed by the region text.
        mBind!!.tvRegion.text = "+" + area.code + " " + area.getRegion(AppApplication.get().preferences.language)
    }

    override fun onClick(view: View) {
        when (view.id) {
            // The host gets code 2 for the area list and code 1 with a flag that is true from
            // not_account and false from forgotten_password.
            R.id.tv_region -> fragmentValueObserver.onFragmentValue(2, null)
            R.id.not_account -> fragmentValueObserver.onFragmentValue(1, true)
            R.id.forgotten_password -> fragmentValueObserver.onFragmentValue(1, false)
            R.id.cb_examine -> {
                // Ticked shows the password as plain text and unticked masks it; the variation
                // only takes effect combined with TYPE_CLASS_TEXT.
                mBind!!.etPassword.inputType = InputType.TYPE_CLASS_TEXT or
                        if (mBind!!.cbExamine.isChecked) InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD else InputType.TYPE_TEXT_VARIATION_PASSWORD
                // After the input type changes, the cursor is put back after the last character.
                if (!TextUtils.isEmpty(mBind!!.etPassword.text)) mBind!!.etPassword.setSelection(mBind!!.etPassword.text.length)
            }
            R.id.btn_login -> submit()
        }
    }

    private fun submit() {
        account = mBind!!.etAccount.text.toString()
        if (!StringUtils.isAccount(area.code, account)) {
            CommonsUtils.showTips(requireContext(), R.string.login_account_hint)
            return
        }
        password = mBind!!.etPassword.text.toString()
        // A password must have at least 6 characters: "12345" is rejected and "123456" passes.
        if (TextUtils.isEmpty(password) || password.length < 6) {
            CommonsUtils.showTips(requireContext(), R.string.password_hint)
            return
        }
        LoginReq(this, this, this, area.code, account, password)
    }

    /**
     * POSTING runs this on the thread that posted the AreaEvent, and the TextView update then runs
     * on that same thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onAreaEvent(event: AreaEvent) {
        area = event.area
        showArea()
    }

    override fun onParseSuccess(id: Int, t: Any?, next: Boolean, callBackData: Any?) {
        super.onParseSuccess(id, t, next, callBackData)
        if (id != LoginReq.HASH_CODE) return
        // A null result counts as failure: a tip is shown and nothing is saved.
        if (t == null) {
            CommonsUtils.showTips(requireContext(), R.string.failed)
            return
        }
        val user = t as UserVo
        val preferences = AppApplication.get().preferences
        preferences.setUsername(account)
        // Storing null when the box is unticked forgets any password remembered earlier.
        preferences.setPassword(if (mBind!!.cbPassword.isChecked) password else null)
        preferences.saveUser(user)
        AppApplication.get().setUser(user)
        // Clears every open activity so MainActivity starts without the login screens behind it.
        ActivityManagerUtils.finishAllActivity()
        intentActivity(MainActivity::class.java)
        finishRight()
    }

    override fun onDestroyView() {
        // Unregistering here pairs with the register in init, which runs each time the view is
        // created; EventBus throws if the same subscriber registers twice.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_login
    }

    override fun isImmerse(): Boolean {
        return true
    }
}
