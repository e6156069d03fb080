/*
 * File helpers that log any failure and return null, so callers check for null rather than catch.
 */
package com.galderel.family.util

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import com.mellalia.basiclibrary.util.LogUtil
import java.io.File
import java.security.MessageDigest

object FileUtil {
    /**
     * A content Uri of the app's FileProvider ("<packageName>.fileprovider"), or null when the
     * file lies outside its paths.
     */
    @JvmStatic
    fun getUriForFile(context: Context, file: File): Uri? {
        return try {
            // The authority has to match the provider declared for this package in the manifest; a
            // mismatch also ends in the catch.
            FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
        } catch (e: Exception) {
            LogUtil.e("Utils", "错误：", e)
            null
        }
    }

    /**
     * The file's MD5 as lower-case hex, or null when it can't be read.
     */
    @JvmStatic
    fun md5sum(path: String): String? {
        return try {
            val digest = MessageDigest.getInstance("MD5")
            File(path).inputStream().use { input ->
                val buffer = ByteArray(8192)
                var read = input.read(buffer)
                // read returns -1 at end of file, which ends the loop. The file streams through an
                // 8 KB buffer, so it is never held in memory all at once.
                while (read > 0) {
                    digest.update(buffer, 0, read)
                    read = input.read(buffer)
                }
            }
            // Each digest byte becomes two hex digits, e.g. 0x0a gives "0a", for 32 characters in
            // all.
            digest.digest().joinToString("") { "%02x".format(it) }
        } catch (e: Exception) {
            LogUtil.e("Utils", "错误：", e)
            null
        }
    }
}
