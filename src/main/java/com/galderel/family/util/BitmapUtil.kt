/*
 * Turns views and drawables into bitmaps and writes bitmaps out as PNG. The output goes either to
 * a file in the app's external cache directory, optionally exposed as a FileProvider content Uri,
 * or to a Base64 string. saveBitmapToFileWithUri builds on saveBitmapToFile, so both share its
 * naming and overwrite behavior.
 */
package com.galderel.family.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.TextUtils
import android.util.Base64
import android.view.View
import androidx.core.content.FileProvider
import com.galderel.family.App
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object BitmapUtil {

    /**
     * Returns a FileProvider content Uri under authority "<packageName>.fileprovider". Returns
     * null when bitmap is null, the write fails or no file exists at the path.
     */
    fun saveBitmapToFileWithUri(bitmap: Bitmap?,fileName: String): Uri? {
        val path = saveBitmapToFile(bitmap, fileName)
        if(!TextUtils.isEmpty(path)){
            val file = File(path!!)
            if(file.exists()){
                return FileProvider.getUriForFile(App.get(),"${App.get().packageName}.fileprovider",file)
            }
        }
        return null
    }

    /**
     * 从bitmap中提取文件并存储
     */
    fun saveBitmapToFile(bitmap: Bitmap?,fileName: String): String? {
        bitmap?.let {
            // An existing file with this name is deleted first, so each call replaces the earlier
            // image saved under the same name.
            val file = File(App.get().externalCacheDir,fileName)
            if(file.exists()){
                file.delete()
            }
            val baos = ByteArrayOutputStream()
            // The whole PNG is encoded into memory before the file is opened; the quality value
            // 100 has no effect on lossless PNG.
            it.compress(Bitmap.CompressFormat.PNG, 100, baos)
            val buffer = baos.toByteArray()

            var fos: FileOutputStream? = null
            // A write error returns null, so no path to a broken file is handed out.
            try {
                fos = FileOutputStream(file)
                fos.write(buffer)
                fos.flush()
            } catch (e: Exception) {
                return null
            } finally {
                fos?.let {
                    try {
                        fos.close()
                    } catch (ignore: Exception) { }
                }
            }
            return file.path
        }
        return null
    }

    /**
     * 从View中拿到Bitmap
     */
    fun getCacheBitmapFromView(view: View): Bitmap? {
        var bitmap: Bitmap? = null
        // The drawing cache is built and then copied with createBitmap, so the returned bitmap
        // outlives the cache being disabled. When no cache is produced, the method returns null
        // and caching stays enabled.
        view.isDrawingCacheEnabled = true
        view.buildDrawingCache(true)
        view.drawingCache?.let {
            bitmap = Bitmap.createBitmap(it)
            view.isDrawingCacheEnabled = false
        }
        return bitmap
    }

    /**
     * 将Drawable转化为Bitmap
     */
    fun drawableToBitmap(drawable: Drawable): Bitmap {
        // The bitmap takes the drawable's intrinsic size; createBitmap throws for a drawable with
        // no intrinsic size, such as a color drawable that reports -1.
        val bitmap = Bitmap
            .createBitmap(
                drawable.intrinsicWidth,
                drawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        drawable.draw(canvas)
        return bitmap
    }

    /**
     * bitmap转base64
     */
    fun bitmapToBase64(bitmap: Bitmap?): String {
        var result: String? = null
        var baos: ByteArrayOutputStream? = null
        try {
            if (bitmap != null) {
                baos = ByteArrayOutputStream()
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                baos.flush();
                baos.close();

                val bitmapBytes = baos.toByteArray();
                // NO_WRAP gives one line with no inserted newlines. A null bitmap or an
                // IOException leaves result null, which is returned as an empty string.
                result = Base64.encodeToString(bitmapBytes, Base64.NO_WRAP);
            }
        } catch (e: IOException) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (e: IOException) {
                e.printStackTrace();
            }
        }
        return result ?: "";
    }

}
