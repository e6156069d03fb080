/*
 * Starts the system package installer for an APK file and shortens version strings for display.
 * install returns true only once startActivity has been reached; a null Uri from FileUtil or any
 * exception yields false.
 */
package com.galderel.family.util

import android.content.Context
import android.content.Intent
import com.mellalia.basiclibrary.util.LogUtil
import java.io.File

object AppUtil {

    /**
     * 安装apk
     *
     * @param context
     * @param apkPath 要安装的apk文件路径
     */
    @JvmStatic
    fun install(context: Context, apkPath: String): Boolean {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            // FLAG_GRANT_READ_URI_PERMISSION lets the installer read the content Uri, and NEW_TASK
            // allows starting it from a non-Activity context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
            var apkfile = File(apkPath)
            val fileUri = FileUtil.getUriForFile(context,apkfile)
            fileUri?.let {
                intent.setDataAndType(
                    fileUri,
                    "application/vnd.android.package-archive"
                )
                context.startActivity(intent)
                return true
            }
        } catch (e: Exception) {
            LogUtil.e("Utils", "错误：", e)
        }
        return false
    }



    @JvmStatic
    fun getShowVersionName(realVersion: String):String{
        try {
            val lastIndexOf = realVersion.lastIndexOf(".")
            if(lastIndexOf>1){
                return realVersion.substring(0,lastIndexOf)
            }
        }catch (e:Exception){
            LogUtil.e("Utils", "错误：", e)
        }
        return realVersion
    }
}
