/*
 * Supplies LoadingDialog as the framework's loading dialog and, when the ConfigVo immerse flag is
 * on, makes the status bar translucent after the framework's onCreate. Fragment value
 * notifications are accepted and ignored.
 */
package com.dalnevik.commons.ui

import android.app.Dialog
import android.os.Bundle

import com.vallato.framework.ui.FragmentValueObserver
import com.vallato.framework.ui.FrameworkFragmentActivity
import com.vallato.framework.utils.AppUtils
import com.dalnevik.commons.config.ConfigVo
import com.dalnevik.commons.dialog.LoadingDialog

abstract class BaseActivity : FrameworkFragmentActivity(), FragmentValueObserver {
    override fun getLoadingDialog(): Dialog {
        return LoadingDialog(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (ConfigVo.get().isImmerse) {
            AppUtils.translucentStatusBar(this, true)
        }
    }

    override fun onFragmentValue(value: Int, obj: Any?) {}
}
