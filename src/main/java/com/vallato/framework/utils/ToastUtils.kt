/*
 * Shows short or long toasts from either a string or a string resource id; the id overloads
 * resolve the text through AppUtils first.
 */
package com.vallato.framework.utils

import android.content.Context
import android.widget.Toast

object ToastUtils {

    //------Short-----
    fun showShortToast(context: Context?, msg: String?) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }

    fun showShortToast(context: Context?, msg: Int) {
        Toast.makeText(context, AppUtils.getString(context, msg), Toast.LENGTH_SHORT).show()
    }

    //------Long------
    fun showLongToast(context: Context?, msg: String?) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show()
    }

    fun showLongToast(context: Context?, msg: Int) {
        // Unlike the short variant, AppUtils is called only when context is non-null; otherwise
        // the toast gets null text.
        Toast.makeText(context, context?.let { AppUtils.getString(it, msg) }, Toast.LENGTH_LONG).show()
    }


}
