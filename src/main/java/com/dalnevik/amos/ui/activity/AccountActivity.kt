/*
 * Login and sign-up entry screen. init first calls domain with a new DomainReq and the app
 * preferences. It then sends a stored user with a positive uid straight to MainActivity and
 * finishes. Otherwise it shows LoginFragment and, 300 later on the main thread, shows
 * PrivacyDialog when isCn is true and privacy is still false. Declining the privacy dialog opens a
 * tips dialog: its confirm reopens PrivacyDialog and its cancel ends the process.
 */
package com.dalnevik.amos.ui.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper

import com.vallato.framework.weight.dialog.TipsDialog
import com.dalnevik.amos.R
import com.dalnevik.amos.app.AppApplication
import com.dalnevik.amos.request.basic.DomainReq
import com.dalnevik.amos.ui.fragment.other.AreaFragment
import com.dalnevik.amos.ui.fragment.user.LoginFragment
import com.dalnevik.amos.ui.fragment.user.SignUpFragment
import com.dalnevik.amos.weight.dialog.PrivacyDialog
import com.dalnevik.commons.databinding.ActivityFragmentBinding
import com.dalnevik.commons.ui.BaseNewActivity
import com.dalnevik.commons.utils.CommonsUtils
import com.dalnevik.commons.utils.CountryUtils

import kotlin.system.exitProcess

/*******************************************************************************
 * Description:  登录注册页面
 *
 ******************************************************************************/
class AccountActivity : BaseNewActivity<ActivityFragmentBinding>(), PrivacyDialog.OnPrivacyListener,
    TipsDialog.OnTipsListener {

    /**
     * Bound to the main looper; it is used only for the delayed privacy check posted in init.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    override fun getLayoutId(): Int = R.layout.activity_fragment

    override fun init() {
        CountryUtils.get().domain(DomainReq(), AppApplication.get().preferences)
        // Both checks must pass, so a stored user whose uid is 0 still gets the login screen.
        if (AppApplication.get().preferences.user != null && AppApplication.get().preferences.user!!.uid > 0) {
            intentActivity(MainActivity::class.java)
            finishRight()
            return
        }
        navigation?.openFragment(LoginFragment::class.java, null)
        // The runnable re-reads isCn and privacy when it runs, not when it is posted.
        mHandler.postDelayed({
            if (CountryUtils.get().isCn && !AppApplication.get().preferences.privacy) {
                PrivacyDialog(this, this).show()
            }
        }, 300)
    }

    /**
     * Code 1 expects a non-null Boolean (any other data throws on the cast), passed to
     * SignUpFragment as "SIGN". Code 2 opens AreaFragment with no arguments.
     */
    override fun onFragmentValue(value: Int, data: Any?) {
        super.onFragmentValue(value, data)
        when (value) {
            1 -> {
                val bundle = Bundle()
                bundle.putBoolean("SIGN", data as Boolean)
                navigation?.openAnimatorFragment(SignUpFragment::class.java, bundle)
            }

            2 -> navigation?.openAnimatorFragment(AreaFragment::class.java, null)
        }
    }

    override fun onDisagree() {
        // Passing this as the listener routes the two buttons back to onConfirm and onCancel
        // below.
        CommonsUtils.showTips(
            this, R.string.privacy_not_title, getString(R.string.privacy_context), R.string.still_disagree,
            R.string.view_agreement, 0, this
        )
    }

    override fun onAgree() {}

    override fun onConfirm(type: Int) {
        PrivacyDialog(this, this).show()
    }

    override fun onCancel() {
        // Stops the whole process, not just this activity.
        exitProcess(0)
    }

}
