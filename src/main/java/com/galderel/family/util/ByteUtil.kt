/*
 * Formats a byte count as a readable size using 1024-based units, with one decimal place or none
 * depending on magnitude.
 */
package com.galderel.family.util

object ByteUtil {
    @JvmStatic
    fun byte2Mb(length: Long): String {
        val kbUnit = 1024 //1KB
        val mbUnit = 1024 * kbUnit //1MB
        val gbUnit = 1024 * mbUnit //1GB

        val gbLeast = gbUnit.toLong()
        val mbLeast = mbUnit.toLong()
        val kbLeast = kbUnit.toLong()

        // Above 100 MB or 100 KB the fraction is dropped: 1,572,864 bytes gives "1.5 MB" and
        // 157,286,400 gives "150 MB". Exactly 1024 bytes gives "1024 B", because the KB test is
        // strict.
        return when {
            length >= gbLeast -> {
                String.format("%.1f GB", (length.toFloat() / gbUnit))
            }
            length >= mbLeast -> {
                val sizeMb = length.toFloat() / mbUnit
                String.format(if (sizeMb > 100) "%.0f MB" else "%.1f MB", sizeMb)
            }
            length > kbLeast -> {
                val sizeKb = length.toFloat() / kbUnit
                String.format(if (sizeKb > 100) "%.0f KB" else "%.1f KB", sizeKb)
            }
            else -> {
                String.format("%d B", length)
            }
        }
    }
}
