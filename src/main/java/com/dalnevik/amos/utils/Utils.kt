/*
 * Stateless helpers for the device screens. They map a DeviceVo's network mode, signal value,
 * liquid level and avatar fields to drawables, resource ids or display strings; format minute and
 * second counts; build selection popups and Glide image loads; and, on the CN path, put a
 * statement dialog before permission requests. getRunDays estimates how many days the remaining
 * liquid lasts: it asks getTimerDayRun for each weekday's merged run time, and getTimerDayRun asks
 * getRunTime for the on/off cycle share of each span. setSpannable turns two resource strings into
 * coloured, clickable links that open WebActivity.
 */
package com.dalnevik.amos.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.vallato.framework.image.GlideImage
import com.vallato.framework.utils.AppUtils
import com.vallato.framework.utils.IntentUtils
import com.dalnevik.amos.R
import com.dalnevik.amos.bean.device.DeviceVo
import com.dalnevik.amos.bean.device.TimerVo
import com.dalnevik.amos.ui.activity.WebActivity
import com.dalnevik.amos.weight.dialog.PermissionDialog
import com.dalnevik.commons.permission.ApplyPermission
import com.dalnevik.commons.popup.SelectPopupWindow
import com.dalnevik.commons.utils.CountryUtils
import com.dalnevik.commons.utils.SpannableUtils
import java.util.ArrayList
import java.util.Calendar

object Utils {

    /**
     * Splits a minute count into zero-padded hours and minutes, e.g. 125 gives "02:05"; hours of
     * 100 or more print all their digits.
     */
    fun getTimer(time: Int): String {
        val hour = time / 60
        val min = time % 60
        return String.format(
            "%02d", hour
        ) + ":" + String.format("%02d", min)
    }

    /**
     * Picks an icon from netMode first, then online, then csq. WiFi modes step up at csq 30 and 60
     * and GSM at 10 and 20, so csq 45 gives ic_wifi_2 on WiFi but ic_gsm_3 on GSM. Mode 6 shows
     * the Bluetooth icon whatever online says. Only a null device yields null.
     */
    fun getSignal(deviceVo: DeviceVo?): Drawable? {
        if (deviceVo == null) return null
        //netMode 2、7：WiFi，6：蓝牙，其余：GSM
        val res: Int = when (deviceVo.netMode) {
            2, 7 -> if (deviceVo.online) {
                if (deviceVo.csq <= 30) {
                    R.drawable.ic_wifi_1
                } else if (deviceVo.csq <= 60) {
                    R.drawable.ic_wifi_2
                } else {
                    R.drawable.ic_wifi_3
                }
            } else {
                R.drawable.ic_wifi_offline
            }
            6 -> R.drawable.ic_ble_online
            else -> if (deviceVo.online) {
                if (deviceVo.csq <= 10) {
                    R.drawable.ic_gsm_1
                } else if (deviceVo.csq <= 20) {
                    R.drawable.ic_gsm_2
                } else {
                    R.drawable.ic_gsm_3
                }
            } else {
                R.drawable.ic_gsm_offline
            }
        }
        return AppUtils.getDrawable(res)!!
    }

    /**
     * Uses the same netMode, online and csq thresholds as getSignal, but chooses from the
     * ic_device_ drawable set.
     */
    fun getDeviceSignal(deviceVo: DeviceVo?): Drawable? {
        if (deviceVo == null) return null
        //netMode 2、7：WiFi，6：蓝牙，其余：GSM
        val res: Int = when (deviceVo.netMode) {
            2, 7 -> if (deviceVo.online) {
                if (deviceVo.csq <= 30) {
                    R.drawable.ic_device_wifi_1
                } else if (deviceVo.csq <= 60) {
                    R.drawable.ic_device_wifi_2
                } else {
                    R.drawable.ic_device_wifi_3
                }
            } else {
                R.drawable.ic_device_wifi_offline
            }
            6 -> R.drawable.ic_device_ble_online
            else -> if (deviceVo.online) {
                if (deviceVo.csq <= 10) {
                    R.drawable.ic_device_gsm_1
                } else if (deviceVo.csq <= 20) {
                    R.drawable.ic_device_gsm_2
                } else {
                    R.drawable.ic_device_gsm_3
                }
            } else {
                R.drawable.ic_device_gsm_offline
            }
        }
        return AppUtils.getDrawable(res)!!
    }

    /**
     * Returns the avatar string when it is non-empty, else the fragrance type's typeUrl, else the
     * logo resource id. The result is therefore either a string or an Int, which suits the image
     * loaders below that take Any.
     */
    fun getDeviceAvatar(deviceVo: DeviceVo?): Any {
        var url: Any? = deviceVo?.avator
        if (TextUtils.isEmpty(url as CharSequence?)) {
            url = if (deviceVo?.fragranceType != null) {
                deviceVo.fragranceType?.typeUrl
            } else {
                null
            }
        }
        if (TextUtils.isEmpty(url as CharSequence?)) {
            return R.mipmap.ic_logo
        }
        return url!!
    }

    /**
     * Treats time as seconds and shows only the two largest units: 90061 gives "1d 1h", 3700 gives
     * "1h 1m", and anything under 60 gives "0m".
     */
    fun getDeviceWorkTime(time:Long):String{
        val day = time / (60 * 60 * 24)
        val hour = time % (60 * 60 * 24) / (60 * 60)
        // Takes the remainder of an hour, so whole days and hours are already removed.
        val min = time % (60 * 60) / 60
        return if (day > 0) {
            "${day}d ${hour}h"
        } else if (hour > 0) {
            "${hour}h ${min}m"
        } else {
            "${min}m"
        }
    }

    /**
     * Shows a selection popup built from the string-array resource array, with tips as a size-13
     * title; the listener receives the choice.
     */
    fun showPopup(
        context: Context,
        tips: Int,
        array: Int,
        listener: SelectPopupWindow.OnPopupSelectListener
    ) {
        SelectPopupWindow.init(context)
            .title(tips, 13, R.color.c7f7f7f, R.drawable.back_dialog_input)
            .size(17).back(R.drawable.back_dialog_input)
            .color(R.color.c4e5969).select(array)
            .cancel(R.string.cancel, 17, R.color.c383838)
            .listener(listener).show()
    }

    /**
     * Same popup without a title row.
     */
    fun showPopup(context: Context, array: Int, listener: SelectPopupWindow.OnPopupSelectListener) {
        SelectPopupWindow.init(context).size(17).back(R.drawable.back_dialog_input).color(R.color.c4e5969)
            .select(array).cancel(R.string.cancel, 17, R.color.c383838).listener(listener).show()
    }

    /**
     * Loads url (a string or a resource id, as getDeviceAvatar returns) into a circular view,
     * showing the default avatar while loading and on failure.
     */
    fun loadCircleImage(imageView: ImageView, url: Any) {
        GlideImage.init(imageView).circle().place(R.drawable.ic_avatar_default)
            .error(R.drawable.ic_avatar_default).load(url).show()
    }

    /**
     * Square variant that falls back to the app logo instead of the avatar.
     */
    fun loadImage(imageView: ImageView, url: Any) {
        GlideImage.init(imageView).place(R.mipmap.ic_logo)
            .error(R.mipmap.ic_logo).load(url).show()
    }

    /**
     * The size overloads also pass a target size to GlideImage.
     */
    fun loadCircleImage(imageView: ImageView, url: Any, size: Int) {
        GlideImage.init(imageView).circle().size(size).place(R.drawable.ic_avatar_default)
            .error(R.drawable.ic_avatar_default).load(url).show()
    }

    fun loadImage(imageView: ImageView, url: Any, size: Int) {
        GlideImage.init(imageView).size(size).place(R.mipmap.ic_logo)
            .error(R.mipmap.ic_logo).load(url).show()
    }

    /**
     * Fixes the size at 120 and rounds the corners by rounded.
     */
    fun loadRoundedImage(imageView: ImageView, url: Any, rounded: Int) {
        GlideImage.init(imageView).size(120).rounded(rounded).place(R.mipmap.ic_logo)
            .error(R.mipmap.ic_logo).load(url).show()
    }

    /**
     * 根据剩余液位 / 定时器  计算可运行的天数
     */
    fun getRunDays(timerVos: List<TimerVo>, residue: Float): Int {
        // No liquid or no timers means zero days. Otherwise the result counts today through
        // Sunday, plus whole weeks and leftover days paid for by what remains.
        if (residue <= 0f || timerVos.isEmpty()) return 0
        // residue is taken as hours and turned into seconds, the unit the day totals are compared
        // against.
        val seconds = residue * 3600
        //获取当前定时器们一天内可设置的时间段
        val timerDayRun =
            getTimerDayRun(
                timerVos
            )
        var budget = seconds.toInt()
        var week =
            Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
        // Re-indexes the Calendar weekday (Sunday 1 to Saturday 7) so that Monday is 0 and Sunday
        // is 6. Index y of timerDayRun is then read as that weekday.
        week = if (week == 1) {
            6
        } else {
            week - 2
        }
        //剩余可用时间
        var available = 7 - week
        var total = 0
        // total collects a full week's run time, while each day from today through Sunday is
        // charged against budget once.
        for ((y, value) in timerDayRun.withIndex()){
            total += value//7天内 可设置的时长
            // This is true when week <= y, so for indexes from today onward that day's run time
            // comes off the budget.
            if (week in 0..y){//当天已经过去时间 不用去加曾经运行时长，计算预估时间段用
                budget = budget.minus(timerDayRun[y])
            }
        }
        if (total > 0) {//7天内可运行时间不为0
            // Adds the whole weeks the remaining budget covers at 7 days each; the integer
            // division runs first. Example: a Wednesday, 3600 s of run every day, residue 10.
            // Budget is 36000 − 5·3600 = 18000 and total is 25200, so there is no whole week and
            // available stays 5.
            available = available.plus(budget / total * 7)
            // The leftover buys one more day each time it exceeds a day's run time, walked from
            // Monday. In the example, 18000 passes four 3600 days and stops at exactly 3600,
            // giving 9.
            var remainder = budget.rem(total)
            for (j in timerDayRun) {
                if (remainder > j) {
                    available++
                    remainder -= j
                }
            }
        } else {
            available = budget * 7
        }
        return available
    }

    /**
     * 获取一天内 时间段运行 时长
     */
    private fun getTimerDayRun(timerVos: List<TimerVo>): List<Int> {
        // Builds seven totals, one per bit 0–6 of each timer's mode, each holding that day's run
        // time from getRunTime. For each day it keeps one window, timeStart..timeStop, and charges
        // only the parts of a timer that extend it, so overlapping timers are not counted twice.
        val totals = mutableListOf<Int>()
        for (i in 0..6) {
            var total = 0//当天 可设置的时长
            var timeStart = 0//当天 时段开始时间
            var timeStop = 0 //当天 时段 结束时间
            for (it in timerVos) {
                if (it.mode shr i and 1 == 1) {//mode 的第i位表示该时段第i天是否运行
                    // A window start of 0 marks that no timer has matched yet this day, so the
                    // first matching timer opens the window and is charged in full.
                    if (timeStart == 0) {//当天第1个时段
                        timeStart = it.start
                        timeStop = it.stop
                        total += getRunTime(timeStop - timeStart, it)
                    } else if (timeStart > it.start && it.stop > timeStop) {//时段包含
                        total = total.plus(
                            getRunTime(
                                timeStart - it.start + it.stop - timeStop,
                                it
                            )
                        )
                        timeStart = it.start
                        timeStop = it.stop
                    } else if (timeStart > it.start && timeStop > it.stop) {//重叠
                        total = total.plus(getRunTime(timeStart - it.start, it))
                        timeStart = it.start
                    } else if (timeStart < it.start && it.stop > timeStop) {//重叠
                        total = total.plus(getRunTime(it.stop - timeStop, it))
                        timeStop = it.stop//当天的情况 设置新的开始-结束时段
                    }
                }
            }
            totals.add(total)
        }
        return totals
    }

    /**
     * 定时器运行模式，计算真实运行时长
     */
    private fun getRunTime(time: Int, timerVo: TimerVo): Int {
        // Counts only positive spans with a positive run. The span is scaled by 60 into the unit
        // of run and suspend, then split into run+suspend cycles. Each full cycle gives run, and a
        // partial cycle gives at most one run. Example: span 10, run 30, suspend 90 gives 600/120
        // = 5 cycles, so 150; span 1 gives 60, capped at 30.
        if (time > 0 && timerVo.run > 0) {
            val total = time * 60
            val cycle = timerVo.run + timerVo.suspend
            val run = total / cycle * timerVo.run
            val remainder = total % cycle
            return run.plus(if (remainder > 0) {
                if (remainder >= timerVo.run) timerVo.run else remainder
            } else {
                0
            })
        }
        return 0
    }

    fun permission(context: Context, permission: ApplyPermission, type: Int) {
        // On the CN path, a permission not yet granted first shows PermissionDialog with
        // statements chosen by type. Elsewhere the request goes straight to
        // permission.permission().
        if (CountryUtils.get().isCn) {
            if (permission.isPermission()) {
                permission.permission()
            } else {
                val list: MutableList<String> = ArrayList()
                // Types 0 and 1 add two statements each and types 2 to 4 add one; any other type
                // leaves the list empty.
                when (type) {
                    0 -> {
                        list.add(AppUtils.getString(context, R.string.avatar_statement))
                        list.add(AppUtils.getString(context, R.string.location_statement))
                    }
                    1 -> {
                        list.add(AppUtils.getString(context, R.string.location_statement))
                        list.add(AppUtils.getString(context, R.string.ble_statement))
                    }
                    2 -> list.add(AppUtils.getString(context, R.string.avatar_statement))
                    3 -> list.add(AppUtils.getString(context, R.string.storage_statement))
                    4 -> list.add(AppUtils.getString(context, R.string.carme_statement))
                }
                PermissionDialog(
                    context, permission, list,
                    object : PermissionDialog.OnPermissionListener {
                        override fun onConfirm() {

                        }

                        override fun onCancel() {
                            // Only types 0 and 1 react to cancel, by calling
                            // IntentUtils.finishRight on the context.
                            if (type == 0 || type == 1) IntentUtils.finishRight(context)
                        }
                    }
                ).show()
            }
        } else {
            permission.permission()
        }
    }

    /**
     * v must be a TextView or a CheckBox (a TextView subclass), or the cast below throws.
     */
    fun setSpannable(v: View, rid: Int) {
        val privacy = AppUtils.getString(v.context, R.string.privacy_policy)
        val agreement = AppUtils.getString(v.context, R.string.user_agreement)
        // Formats rid with both link texts joined as its single argument. Each text is then
        // located in the result, and getLocation's two entries serve as span start and end.
        val text = AppUtils.format(v.context, rid, privacy + agreement)
        val indexPrivacy = SpannableUtils.getLocation(text, privacy)
        val spannable = SpannableStringBuilder(text)
        spannable.setSpan(object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }

            // Opens WebActivity titled with the link text minus its first and last characters.
            override fun onClick(view: View) {
                WebActivity.startActivity(
                    v.context,
                    privacy.subSequence(1, privacy.length - 1).toString(),
                    "http://web.example/agreement/PrivacyPolicy2.html"
                )
            }
        }, indexPrivacy[0], indexPrivacy[1], Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        // updateDrawState does not call super, so the ClickableSpan sets no link colour; this span
        // colours the text instead.
        spannable.setSpan(
            ForegroundColorSpan(AppUtils.getColor(R.color.main_color)),
            indexPrivacy[0],
            indexPrivacy[1],
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val indexAgreement = SpannableUtils.getLocation(text, agreement)
        spannable.setSpan(object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }

            // Same as the privacy link: the title is the agreement text minus its first and last
            // characters.
            override fun onClick(view: View) {
                WebActivity.startActivity(
                    v.context,
                    agreement.subSequence(1, agreement.length - 1).toString(),
                    "http://web.example//agreement/userPolicy.html"
                )
            }
        }, indexAgreement[0], indexAgreement[1], Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        spannable.setSpan(
            ForegroundColorSpan(AppUtils.getColor(R.color.main_color)),
            indexAgreement[0],
            indexAgreement[1],
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val textView = if (v is CheckBox) v else v as TextView
        // 0x000000 has zero alpha, so tapping a link shows no highlight.
        textView.highlightColor = 0x000000
        // LinkMovementMethod delivers touches to the ClickableSpans; without it the links do not
        // respond.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.text = spannable
    }

    /**
     * A null device or a level under 10 gets the lowest bar; the other bands are 10–34, 35–70 and
     * above. These bounds differ from getLevelText: level 10 draws the 35 bar but reads "< 10%",
     * and level 35 draws the 70 bar but reads "10-35%".
     */
    fun getLevelDraw(deviceVo: DeviceVo?): Drawable? {
        val resId =
            if (deviceVo != null && deviceVo.liquidLevel >= 10) {
                if (deviceVo.liquidLevel in 10..34) {
                    R.drawable.progress_level_35
                } else if (deviceVo.liquidLevel in 35..70) {
                    R.drawable.progress_level_70
                } else {
                    R.drawable.progress_level_100
                }
            } else R.drawable.progress_level_10
        return AppUtils.getDrawable(resId)
    }

    /**
     * A null device or a level up to 10 reads "< 10%"; levels 11–35, 36–70 and above map to the
     * other three labels.
     */
    fun getLevelText(deviceVo: DeviceVo?): String {
        return if (deviceVo != null && deviceVo.liquidLevel > 10) {
            if (deviceVo.liquidLevel in 11..35) {
                "10-35%"
            } else if (deviceVo.liquidLevel in 36..70) {
                "35-70%"
            } else {
                "> 70%"
            }
        } else "< 10%"
    }

    /**
     * Same bands as getLevelText, but a device without a fragranceType reads "< 10%" whatever its
     * level.
     */
    fun getLevelInterval(deviceVo: DeviceVo?): String {
        return if (deviceVo != null && deviceVo.fragranceType != null) {
            if (deviceVo.liquidLevel > 10) {
                if (deviceVo.liquidLevel in 11..35) {
                    "10-35%"
                } else if (deviceVo.liquidLevel in 36..70) {
                    "35-70%"
                } else {
                    "> 70%"
                }
            } else "< 10%"
        } else "< 10%"
    }

}
