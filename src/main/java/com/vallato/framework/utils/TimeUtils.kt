/*
 * Converts between epoch milliseconds and date strings with SimpleDateFormat, builds a GMT offset
 * label for the default time zone, and tests whether two instants fall on the same local calendar
 * day. Most methods create a fresh formatter on each call; only the getTime overloads share one
 * cached formatter, guarded by a lock. Day comparison uses DAY_MILLIS and the default zone's
 * offset at each instant.
 */
package com.vallato.framework.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * 类描述 : 时间相关工具类
 */
object TimeUtils {

    /**
     * 3,600,000 ms; DAY_MILLIS multiplies it by 24 to get 86,400,000.
     */
    const val HOUR_MILLIS: Long = 60 * 60 * 1000

    val DAY_MILLIS: Long = HOUR_MILLIS * 24

    /**
     * Reached only through the synchronized getTime(Long), because a SimpleDateFormat instance
     * keeps mutable state and cannot serve two threads at once.
     */
    private val GET_TIME_FORMAT = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")


    /**
     * Returns epoch milliseconds for date read with pattern in the default locale; an unparseable
     * string is logged and yields 0, which callers cannot tell apart from the epoch itself.
     */
    fun parseDate(pattern: String?, date: String?): Long {
        val fmt = SimpleDateFormat(pattern, Locale.getDefault())
        try {
            val dt = fmt.parse(date)
            return dt.time
        } catch (e: ParseException) {
            e.printStackTrace()
            return 0
        }

    }

    /***
     * 根据毫秒值输出对应的日期

     * @param format 日期格式 如：yyyy-MM-dd  yyyy/MM/dd HH:mm:ss
     * *
     * @param data   毫秒值
     * *
     * @return 对应的日期
     */
    fun formatDate(format: String, data: Long): String {
        return SimpleDateFormat(format).format(Date(data))
    }

    /***
     * @param format 日期格式 如：yyyy-MM-dd  yyyy/MM/dd HH:mm:ss
     * *
     * @param date   日期
     * *
     * @return 格式化之后的日期
     */
    fun formatDate(format: String?, date: String?): String {
        // Round-trips the string through parseDate and back with the same pattern, so a failed
        // parse comes back as the epoch (0) rendered in that pattern rather than as an error.
        val times = parseDate(format, date)
        return SimpleDateFormat(format, Locale.getDefault())
                .format(Date(times))
    }

    /**
     * 获取时间字符串

     * @param timeStamp 时间戳
     * *
     * @return 取得年月日时分秒
     */
    @Synchronized
    fun getTime(timeStamp: Long): String {
        val d = Date()
        // Zero means no timestamp was given, so the current time from new Date() is formatted
        // instead.
        if (timeStamp != 0L) {
            d.time = timeStamp
        }
        return GET_TIME_FORMAT.format(d)
    }

    fun getTime(date: Date): String {
        return getTime(date.time)
    }

    fun getTime(time: String?): String? {
        // Keeps the first 19 characters, the length of yyyy-MM-dd HH:mm:ss, which drops for
        // example a .SSS suffix; a string shorter than 19 throws StringIndexOutOfBoundsException.
        return time?.substring(0, 19)
    }

    /**
     * 按指定格式获取当前系统时间
     */
    fun getSystemDate(format: String?): String {
        val sdf = SimpleDateFormat(format, Locale.getDefault())
        return sdf.format(Date(System.currentTimeMillis()))
    }

    fun getTimeZone(): String {
        val tz = TimeZone.getDefault()
        // rawOffset excludes daylight saving, so the label shows the standard offset even in
        // summer.
        val offset = tz.rawOffset
        return createGmtOffsetString(true, true, offset)
    }

    /**
     * Example: 28,800,000 ms gives GMT+08:00; -19,800,000 ms gives minutes -330, sign '-', hours 5
     * and minutes 30, so GMT-05:30.
     */
    private fun createGmtOffsetString(includeGmt: Boolean,
                                      includeMinuteSeparator: Boolean, offsetMillis: Int): String {
        var offset = offsetMillis
        val offsetMinutes = offset / 60000
        var sign = '+'
        if (offsetMinutes < 0) {
            sign = '-'
            // Negating after the sign is chosen keeps the division and remainder below working on
            // a non-negative value.
            offset = -offset
        }
        val builder = StringBuilder(9)
        if (includeGmt) {
            builder.append("GMT")
        }
        builder.append(sign)

        appendNumber(builder, 2, offset / 3600000)
        if (includeMinuteSeparator) {
            builder.append(':')
        }
        appendNumber(builder, 2, offset % 3600000 / 60000)
        return builder.toString()
    }

    /**
     * Left-pads with zeros up to count digits, so 5 becomes 05; a longer value is appended whole.
     */
    private fun appendNumber(builder: StringBuilder, count: Int, value: Int) {
        val string = Integer.toString(value)
        for (i in 0 until count - string.length) {
            builder.append('0')
        }
        builder.append(string)
    }

    fun getUtcLocal(mCurrentTime: Long): String {
        val fmt = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        fmt.timeZone = TimeZone.getDefault()
        // format(Object) accepts the Long as milliseconds.
        return fmt.format(mCurrentTime)

    }

    fun isTheSameDay(ms1: Long, ms2: Long): Boolean {
        val diff = ms1 - ms2
        // Instants a full day or more apart are rejected without computing day indexes.
        if (diff < DAY_MILLIS && diff > -1 * DAY_MILLIS) {
            return toDay(ms1) == toDay(ms2)
        }
        return false
    }

    private fun toDay(ms: Long): Long {
        // Shifts the instant by the zone offset at that moment, daylight saving included, then
        // divides down to a day index; in UTC+8, 15:00 UTC and 17:00 UTC on one UTC date become
        // 23:00 and 01:00 local, so they land on different days.
        return (ms + TimeZone.getDefault().getOffset(ms)) / DAY_MILLIS
    }
}
