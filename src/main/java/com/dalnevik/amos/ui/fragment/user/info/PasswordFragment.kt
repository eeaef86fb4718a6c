/*
 * Changes the account password. onClick ignores which view was tapped and checks three fields in
 * order: the current password, the new password, and then the confirmation. It shows the tip for
 * the first field that fails, and it sends PasswordReq only when all three pass. A true result
 * shows a toast and leaves the screen.
 */
package com.dalnevik.amos.ui.fragment.user.info

import android.text.TextUtils
import android.view.View

import com.dalnevik.amos.R
import com.dalnevik.amos.databinding.FragmentPasswordBinding
import com.dalnevik.amos.request.user.info.PasswordReq
import com.dalnevik.commons.ui.BaseRequestFragment
import com.dalnevik.commons.utils.CommonsUtils

class PasswordFragment : BaseRequestFragment<FragmentPasswordBinding>(), View.OnClickListener {

    override fun init() {
        mBind!!.click = this
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_password
    }

    override fun onClick(v: View?) {
        var value = mBind!!.etCurrent.text.toString()
        // Requires at least 6 characters, so "12345" is rejected and "123456" passes.
        if (TextUtils.isEmpty(value) || value.length < 6) {
            CommonsUtils.showTips(requireContext(), R.string.current_password_hint)
            return
        }
        val currentPassword = value

        value = mBind!!.etPassword.text.toString()
        if (TextUtils.isEmpty(value) || value.length < 6) {
            CommonsUtils.showTips(requireContext(), R.string.set_new_password_hint)
            return
        }
        val newPassword = value

        // Here value still holds the new password, which is compared with the confirmation field.
        if (!TextUtils.equals(value, mBind!!.etConfirm.text.toString())) {
            CommonsUtils.showTips(requireContext(), R.string.confirm_password_hint)
            return
        }

        PasswordReq(this, this, this, currentPassword, newPassword)
    }

    override fun onParseSuccess(id: Int, t: Any?, next: Boolean, callBackData: Any?) {
        super.onParseSuccess(id, t, next, callBackData)
        if (t as Boolean) {
            showShortToast(R.string.success)
            popBackStack()
        } else {
            CommonsUtils.showTips(requireContext(), R.string.failed)
        }
    }
}
