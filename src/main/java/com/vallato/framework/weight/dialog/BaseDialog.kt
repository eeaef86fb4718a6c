package com.vallato.framework.weight.dialog

import android.app.Dialog
import android.content.Context
import com.vallato.framework.utils.DensityUtils

/**
 * Base of the app's dialogs, shown with the given theme.
 */
open class BaseDialog<T>(context: Context, themeResId: Int) : Dialog(context, themeResId) {

    /**
     * Makes the dialog as wide as the screen divided by scale: 1.2 gives five sixths of the width.
     * Call it after setContentView.
     */
    fun initDialogSize(scale: Double) {
        val window = window ?: return
        val attributes = window.attributes
        attributes.width = (DensityUtils.getWidth(context) / scale).toInt()
        window.attributes = attributes
    }
}
