package com.vallato.framework.utils

import android.content.Context
import android.util.TypedValue

object DensityUtils {

    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    /**
     * value is a dimension text such as "18dp" or "10dip"; the number before the unit is converted.
     */
    fun dip2px(context: Context, value: String): Int {
        return toPx(context, TypedValue.COMPLEX_UNIT_DIP, value)
    }

    /**
     * value is a dimension text such as "12sp".
     */
    fun sp2px(context: Context, value: String): Int {
        return toPx(context, TypedValue.COMPLEX_UNIT_SP, value)
    }

    private fun toPx(context: Context, unit: Int, value: String): Int {
        val number = value.trim().takeWhile { it.isDigit() || it == '.' || it == '-' }.toFloat()
        return (TypedValue.applyDimension(unit, number, context.resources.displayMetrics) + 0.5f).toInt()
    }

    fun getWidth(context: Context): Int {
        return context.resources.displayMetrics.widthPixels
    }

    fun getHeight(context: Context): Int {
        return context.resources.displayMetrics.heightPixels
    }
}
