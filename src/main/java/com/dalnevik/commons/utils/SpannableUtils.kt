/*
 * Builds SpannableStringBuilder text in which the first occurrence of a substring gets a text
 * size, a color, a click handler or a mix of these. Every builder method first asks getLocation
 * for the start and end of change within data, then sets its spans over that range.
 * setSpannableColor also puts the finished text into a TextView and sets it up so the clickable
 * part receives touches.
 */
package com.dalnevik.commons.utils

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import com.vallato.framework.utils.AppUtils

object SpannableUtils {

    /**
     * 获取要变色的文字在整个内容的位置
     */
    fun getLocation(data: String, change: String): IntArray {
        // Only the first occurrence is found. For example, with data "Agree to Terms" and change
        // "Terms", indexOf gives 9, and the end is 9 + 5 = 14. An empty change also gives the
        // range 0 to 0.
        val location = IntArray(2)
        location[0] = data.indexOf(change)
        // A change that does not occur gives 0 and 0, an empty range that styles nothing.
        if (location[0] < 0) return IntArray(2)
        location[1] = location[0] + change.length
        return location
    }

    /**
     * 设置部分文本的字体大小
     */
    fun getSpannableSize(data: String, change: String, size: Int): SpannableStringBuilder {
        val location = getLocation(data, change)
        val builder = SpannableStringBuilder(data)
        // AbsoluteSizeSpan with a single int argument reads the size as pixels.
        builder.setSpan(
            AbsoluteSizeSpan(size),
            location[0],
            location[1],
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return builder
    }

    fun getSpannableColor(data: String, change: String, color: Int): SpannableStringBuilder {
        val location = getLocation(data, change)
        val builder = SpannableStringBuilder(data)
        builder.setSpan(
            ForegroundColorSpan(AppUtils.getColor(color)),
            location[0],
            location[1],
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return builder
    }

    /**
     * 设置TextView部分文本包含点击事件
     */
    fun getSpannableColor(
        data: String,
        change: String,
        color: Int,
        clickableSpan: ClickableSpan
    ): SpannableStringBuilder {
        val location = getLocation(data, change)
        val builder = SpannableStringBuilder(data)
        // With INCLUSIVE_EXCLUSIVE, text inserted at the start of the range becomes part of the
        // clickable span. The color span uses EXCLUSIVE_EXCLUSIVE, so it does not grow at either
        // edge.
        builder.setSpan(
            clickableSpan,
            location[0],
            location[1],
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        builder.setSpan(
            ForegroundColorSpan(AppUtils.getColor(color)),
            location[0],
            location[1],
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return builder
    }

    /**
     * 获取带颜色和大小的String类型
     */
    //文本，文本子串，颜色，大小
    fun getSpannable(data: String, change: String, color: Int, size: Int): SpannableStringBuilder {
        val location = getLocation(data, change)
        val builder = SpannableStringBuilder(data)
        // Passing 0 for color or a size of 0 or less leaves that span out, so a caller can apply
        // only one of the two styles.
        if (color != 0) {
            builder.setSpan(
                ForegroundColorSpan(AppUtils.getColor(color)),
                location[0],
                location[1],
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        if (size > 0) {
            builder.setSpan(
                AbsoluteSizeSpan(size),
                location[0],
                location[1],
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return builder
    }

    /**
     * 设置TextView部分文本包含点击事件
     */
    fun setSpannableColor(
        textView: TextView,
        data: String,
        change: String,
        color: Int,
        clickableSpan: ClickableSpan
    ) {
        val location = getLocation(data, change)
        val builder = SpannableStringBuilder(data)
        builder.setSpan(
            clickableSpan,
            location[0],
            location[1],
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        builder.setSpan(
            ForegroundColorSpan(AppUtils.getColor(color)),
            location[0],
            location[1],
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // A highlight color of 0 removes the background tint shown when the clickable text is
        // pressed. LinkMovementMethod is what passes touches on to the ClickableSpan, and without
        // it the click handler never runs.
        textView.highlightColor = 0
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.text = builder
    }

}
