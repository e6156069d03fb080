/*
 * Keeps only characters in the range U+4E00 to U+9FA5: "a中b文1" gives "中文".
 */
package com.galderel.family.util

object StringUtil {
    private const val chineseRegexStr = "[^\u4e00-\u9fa5]"  //中文正则规制

    fun getChineseString(text: String): String {
        return Regex(chineseRegexStr).replace(text, "")
    }
}
