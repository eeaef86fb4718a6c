/*
 * Base fragment that inflates a data-binding layout once and keeps the binding across view
 * recreation. It passes navigation, toast and loading calls on to helper utilities or to the host
 * FrameworkFragmentActivity. Subclasses supply getLayoutId and init, and init runs inside
 * onCreateView only on the first inflation. The host must implement FragmentValueObserver, and for
 * the back-stack and loading helpers it must be a FrameworkFragmentActivity, because both are
 * obtained by casting the context.
 */
package com.vallato.framework.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.vallato.framework.utils.DensityUtils
import com.vallato.framework.utils.IntentUtils
import com.vallato.framework.utils.ToastUtils

abstract class FrameworkFragment<T: ViewDataBinding?> : Fragment() {
    protected val TAG = javaClass.simpleName
    var mActivity: FrameworkFragmentActivity? = null
    /**
     * Starts as null cast to T, which the nullable bound on T permits. onCreateView treats null as
     * not yet inflated.
     */
    @Suppress("UNCHECKED_CAST") var mBind: T = null as T
    var savedInstanceState: Bundle? = null
    lateinit var fragmentValueObserver: FragmentValueObserver

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Once bound, later calls return the same root, for example when the view is rebuilt after
        // a back-stack pop. init then does not run again, and savedInstanceState keeps the value
        // from the first inflation.
        if (null == mBind) {
            mBind = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
            this.savedInstanceState = savedInstanceState
            init()
            if(isImmerse()){
                // Padding the root by the status bar height keeps content below the status bar
                // when a subclass makes isImmerse return true.
                mBind!!.root.setPadding(0, DensityUtils.getStatusBarHeight(requireContext()), 0, 0)
            }
        }
        return mBind?.root
    }
    override fun onAttach(context: Context){
        super.onAttach(context)
        // The cast throws ClassCastException when the host does not implement
        // FragmentValueObserver.
        fragmentValueObserver = context as FragmentValueObserver
    }
    abstract fun getLayoutId(): Int

    /**
     * 是否沉浸式布局
     */
    open fun isImmerse(): Boolean{
        return false
    }
    abstract fun init()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A clickable root consumes touches, so taps do not fall through to views of fragments
        // hidden beneath it in the same container.
        view.setClickable(true)
    }

    open fun startActivityLeft(intent: Intent) {
        context?.let { IntentUtils.startActivityLeft(it, intent) }
    }

    open fun startActivityRight(intent: Intent) {
        context?.let { IntentUtils.startActivityRight(it, intent) }
    }

    open fun intentActivity(clazz: Class<out FragmentActivity>) {
        startActivityLeft(Intent(context, clazz))
    }

    fun finishLeft() {
        context?.let { IntentUtils.finishLeft(it) }
    }

    fun finishRight() {
        IntentUtils.finishRight(context)
    }

    fun showShortToast(msg: String?) {
        ToastUtils.showShortToast(context, msg)
    }

    fun showShortToast(msg: Int) {
        ToastUtils.showShortToast(context, msg)
    }

    fun showLongToast(msg: String?) {
        ToastUtils.showLongToast(context, msg)
    }

    fun showLongToast(msg: Int) {
        ToastUtils.showLongToast(context, msg)
    }

    /**
     * The activity is cached on first use from the current context. Call this only while attached,
     * since the cast fails for any other host type.
     */
    private fun frameworkFragmentActivity(): FrameworkFragmentActivity {
        if (mActivity == null) {
            mActivity = context as FrameworkFragmentActivity
        }
        return mActivity!!
    }

    protected open fun popBackStack() {
        frameworkFragmentActivity().popBackStack()
    }

    protected open fun popBackStack(flags: Int){
        frameworkFragmentActivity().popBackStack(flags)
    }

    fun showLoading() {
        frameworkFragmentActivity().showLoading()
    }

    fun dismissLoading() {
        frameworkFragmentActivity().dismissLoading()
    }

}
