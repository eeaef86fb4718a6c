/*
 * Base activity that wraps its base context with AppContextWrapper and offers slide-animated start
 * and finish helpers and toasts. It also manages a lazily created loading dialog and pops of the
 * support fragment back stack. Fragments reach the back-stack and loading methods through
 * FrameworkFragment. Subclasses provide the dialog through getLoadingDialog.
 */
package com.vallato.framework.ui

import android.app.Dialog
import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.vallato.framework.app.AppContextWrapper
import com.vallato.framework.utils.IntentUtils
import com.vallato.framework.utils.ToastUtils

abstract class FrameworkFragmentActivity : AppCompatActivity() {

    protected val TAG: String = javaClass.simpleName
    /**
     * Created on the first showLoading call and reused after that; onDestroy dismisses it.
     */
    private var loadingDialog: Dialog? = null
    private var lastClickTime: Long = 0

    abstract fun getLoadingDialog(): Dialog

    open fun startActivityLeft(intent: Intent) {
        IntentUtils.startActivityLeft(this, intent)
    }

    open fun startActivityRight(intent: Intent) {
        IntentUtils.startActivityRight(this, intent)
    }

    open fun intentActivity(clazz: Class<out FragmentActivity>) {
        startActivityLeft(Intent(this, clazz))
    }

    fun finishLeft() {
        IntentUtils.finishLeft(this)
    }

    fun finishRight() {
        IntentUtils.finishRight(this)
    }

    fun showShortToast(msg: String?) {
        ToastUtils.showShortToast(this, msg)
    }

    fun showShortToast(msg: Int) {
        ToastUtils.showShortToast(this, msg)
    }

    fun showLongToast(msg: String?) {
        ToastUtils.showLongToast(this, msg)
    }

    fun showLongToast(msg: Int) {
        ToastUtils.showLongToast(this, msg)
    }

    /**
     * Returns true when an entry was popped; the pop itself runs later, asynchronously. With an
     * empty back stack, the activity finishes with the right-slide animation and returns false.
     */
    fun popBackStack(): Boolean {
        return if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
            true
        } else {
            finishRight()
            false
        }
    }

    /**
     * getBackStackEntryAt needs a valid index, so count must be between 1 and the current number
     * of entries.
     */
    fun popBackStack(count: Int) {
        // The index is derived from the back stack. With 4 entries and count 2, index is 2, and
        // that entry plus all entries above it are popped.
        val index = supportFragmentManager.backStackEntryCount - count
        val backEntry = supportFragmentManager.getBackStackEntryAt(index)
        supportFragmentManager.popBackStack(backEntry.id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    /**
     * A call within 500 ms of the last accepted call counts as a fast click, and rejected calls
     * leave lastClickTime unchanged. Clicks at 0, 300 and 600 ms return false, true and false.
     * Synchronization keeps the check and the update atomic.
     */
    @Synchronized
    fun isFastClick(): Boolean {
        val time = System.currentTimeMillis()
        if (time - lastClickTime < 500) {
            return true
        }
        lastClickTime = time
        return false
    }

    fun showLoading() {
        if (null == loadingDialog) {
            loadingDialog = getLoadingDialog()
        }
        // The check prevents show from being called again on a dialog that is already visible.
        if (!loadingDialog!!.isShowing) {
            loadingDialog!!.show()
        }
    }

    fun dismissLoading() {
        loadingDialog?.dismiss()
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(AppContextWrapper(newBase!!).wrap())
    }

    override fun onDestroy() {
        super.onDestroy()
        // The dialog is dismissed so it is not left attached to the window of a destroyed
        // activity.
        dismissLoading()
    }

    /**
     * 是否沉浸式状态栏
     */
    open fun isImmerse(): Boolean{
        return false
    }

}
