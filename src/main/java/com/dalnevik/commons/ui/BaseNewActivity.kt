/*
 * Inflates a data-binding layout, optionally sets up FragmentNavigation in a container, and then
 * hands control to the subclass's init. onCreate fixes the order as binding, navigation, status
 * bar and then init, so init can already use mBind and navigation. Fragments can ask this activity
 * to open another fragment through onFragmentValue.
 */
package com.dalnevik.commons.ui

import android.app.Dialog
import android.os.Bundle

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

import com.vallato.framework.ui.FragmentNavigation
import com.vallato.framework.ui.FragmentValueObserver
import com.vallato.framework.ui.FrameworkFragmentActivity
import com.vallato.framework.utils.AppUtils
import com.dalnevik.commons.R
import com.dalnevik.commons.config.ConfigVo
import com.dalnevik.commons.dialog.LoadingDialog

abstract class BaseNewActivity<T> : FrameworkFragmentActivity(), FragmentValueObserver {
    var navigation: FragmentNavigation ? = null
    protected var savedInstanceState: Bundle? = null
    var mBind: T ? = null

    /**
     * Navigation is created only once; later calls keep the existing instance.
     */
    private fun initNavigation(id: Int) {
        if (navigation == null) {
            navigation = FragmentNavigation.newInstance(this, id)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.savedInstanceState = savedInstanceState
        // The cast to T is unchecked, so T must be the binding class generated for getLayoutId().
        mBind = DataBindingUtil.setContentView<ViewDataBinding>(this, getLayoutId()) as T
        // The shared fragment layout always uses its frame_layout container. Other layouts get
        // navigation only when getNavigationId returns a nonzero id; otherwise navigation stays
        // null.
        if (getLayoutId() == R.layout.activity_fragment) {
            initNavigation(R.id.frame_layout)
        } else {
            if (getNavigationId() != 0) {
                initNavigation(getNavigationId())
            }
        }
        if (isImmerse()) {
            AppUtils.translucentStatusBar(this, true)
        }
        init()
    }

    override fun getLoadingDialog(): Dialog {
        return LoadingDialog(this)
    }

    abstract fun getLayoutId(): Int

    abstract fun init()
    override fun isImmerse(): Boolean = ConfigVo.get().isImmerse

    open fun getNavigationId(): Int {
        return 0
    }

    /**
     * obj must be a Fragment class. Any other value, or a null navigation, does nothing.
     */
    override fun onFragmentValue(value: Int, obj: Any?) {
        // 999 replaces the current fragment, 99 opens it with an animation
        when (value) {
            999 -> {
                if (navigation != null) {
                    navigation!!.openReplaceFragment(obj as Class<out Fragment?>, null)
                }
            }
            99 -> {
                if (navigation != null) {
                    navigation!!.openAnimatorFragment(obj as Class<out Fragment?>, null)
                }
            }
            else -> {}
        }
    }
}
