/*
 * Routes clicks on the settings screen to the language page, cache clearing, the latest-version
 * check, account cancellation and sign-out. The version check is asynchronous. VersionLatestReq
 * reports back through onParseSuccess, which compares the server's first version with the
 * installed one and then either opens the update page or shows a tip. Sign-out first shows a
 * confirmation tip, and its confirm callback is onConfirm.
 */
package com.dalnevik.amos.ui.fragment.setting

import android.view.View
import com.vallato.framework.utils.ActivityManagerUtils
import com.vallato.framework.utils.AppUtils
import com.vallato.framework.utils.FileUtils
import com.vallato.framework.weight.dialog.TipsDialog
import com.dalnevik.amos.R
import com.dalnevik.amos.app.AppApplication
import com.dalnevik.amos.bean.basic.VersionVo
import com.dalnevik.amos.databinding.FragmentSettingBinding
import com.dalnevik.amos.request.basic.JGunbindReq
import com.dalnevik.amos.request.basic.VersionLatestReq
import com.dalnevik.amos.ui.activity.AccountActivity
import com.dalnevik.amos.ui.fragment.other.VersionUpdateFragment
import com.dalnevik.amos.weight.dialog.CancelAccountDialog
import com.dalnevik.commons.ui.BaseRequestFragment
import com.dalnevik.commons.utils.CommonsUtils

/**
 * 设置
 */
class SettingFragment : BaseRequestFragment<FragmentSettingBinding>(), View.OnClickListener,
    TipsDialog.OnTipsListener {

    override fun getLayoutId(): Int = R.layout.fragment_setting

    override fun init() {
        mBind!!.click = this
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Passes the host the value 99 with a fragment class, the same form used for
            // VersionUpdateFragment below.
            R.id.language_setting -> fragmentValueObserver.onFragmentValue(99, LanguageSettingFragment::class.java)
            R.id.clean_cache -> {
                // Empties the internal cache directory but keeps the directory itself; listFiles
                // gives null when it can't be listed, and the safe call then skips it.
                requireContext().cacheDir.listFiles()?.forEach { it.deleteRecursively() }
                // The external cache directory may be null, and then nothing is deleted there.
                FileUtils.getExternalCacheDir(requireContext())?.listFiles()?.forEach { it.deleteRecursively() }
                showShortToast(R.string.success)
            }
            R.id.version -> VersionLatestReq(this)
            R.id.cancel_account -> CancelAccountDialog(requireContext()).show()
            R.id.sign_out -> CommonsUtils.showTips(requireContext(), R.string.logout_tips, this)
        }
    }

    override fun onParseSuccess(id: Int, t: Any?, next: Boolean, callBackData: Any?) {
        super.onParseSuccess(id, t, next, callBackData)
        // Results of other requests are left to the base class.
        if (id != VersionLatestReq.HASH_CODE) return
        // The result is read as a list; a null or empty list gives null, which shows the
        // latest-version tip.
        val latest = (t as List<*>?)?.firstOrNull() as VersionVo?
        if (latest != null && isNewer(latest.versionNum, AppUtils.getVersionName(requireContext()))) {
            fragmentValueObserver.onFragmentValue(99, VersionUpdateFragment::class.java)
        } else CommonsUtils.showTips(requireContext(), R.string.latest_version)
    }

    /**
     * Compares dotted version names part by part, e.g. "1.0.10" is newer than "1.0.9".
     */
    private fun isNewer(version: String, current: String): Boolean {
        // A part that isn't a number counts as 0, and so does a part missing from the shorter
        // version, so "1.2" and "1.2.0" compare equal. For "1.0.10" against "1.0.9" the first two
        // parts match, and 10 - 9 = 1 > 0 gives true.
        val a = version.split(".").map { it.toIntOrNull() ?: 0 }
        val b = current.split(".").map { it.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(a.size, b.size)) {
            val d = a.getOrElse(i) { 0 } - b.getOrElse(i) { 0 }
            if (d != 0) return d > 0
        }
        // Equal versions are not newer.
        return false
    }

    /**
     * Sign out: the push id is unbound while the session is still sent, the stored user is
     * cleared and the login screen starts alone.
     */
    override fun onConfirm(type: Int) {
        JGunbindReq().startRequest()
        AppApplication.get().preferences.clean()
        AppApplication.get().setUser(null)
        // All activities are finished before the account screen starts, so back can't lead to a
        // signed-in screen.
        ActivityManagerUtils.finishAllActivity()
        intentActivity(AccountActivity::class.java)
    }

    /**
     * Dismissing the tip does nothing.
     */
    override fun onCancel() {}
}
