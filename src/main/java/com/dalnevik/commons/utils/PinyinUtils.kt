package com.dalnevik.commons.utils

import java.nio.charset.Charset

/**
 * First letter of a character for the A–Z index. Chinese characters are looked up by their GB2312
 * code: its first level is ordered by pinyin, so the code of each letter's first character bounds
 * its range. Second-level characters seen in country names are listed in OTHERS.
 */
object PinyinUtils {
    private const val LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ"
    private const val OTHERS = "梵F斐F瑙N"
    private val STARTS = intArrayOf(
        0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1, 0xB9FE, 0xBBF7, 0xBFA6, 0xC0AC, 0xC2E8,
        0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6, 0xCBFA, 0xCDDA, 0xCEF4, 0xD1B9, 0xD4D1, 0xD7FA
    )

    fun getPinyin(c: Char): String {
        if (c in 'a'..'z' || c in 'A'..'Z') return c.uppercaseChar().toString()
        if (c.code < 0x80) return "#"
        val other = OTHERS.indexOf(c)
        if (other >= 0 && other % 2 == 0) return OTHERS[other + 1].toString()
        val bytes = c.toString().toByteArray(Charset.forName("GB2312"))
        if (bytes.size < 2) return "#"
        val code = (bytes[0].toInt() and 0xff shl 8) or (bytes[1].toInt() and 0xff)
        for (i in LETTERS.indices) {
            if (code >= STARTS[i] && code < STARTS[i + 1]) return LETTERS[i].toString()
        }
        return "#"
    }
}
