/*
 * Shows the image from the intent's data Uri in a crop view and saves the clipped area as a JPEG
 * when the user confirms. The file's absolute path is returned under "avatar_path" with RESULT_OK,
 * which is the extra ChangeHeaderDialog's cropLaunch reads.
 */
package com.galderel.family.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Environment
import android.os.ParcelFileDescriptor
import com.blankj.utilcode.util.ScreenUtils
import com.mellalia.basiclibrary.ui.BaseNormalActivity
import com.mellalia.basiclibrary.ui.toast.ToastUtil
import com.galderel.family.R
import com.galderel.family.databinding.ActivityCropBinding
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream

class CropActivity : BaseNormalActivity<ActivityCropBinding>() {
    override fun bindingView(): ActivityCropBinding {
        return ActivityCropBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle(getString(R.string.str_crop_title))
        val data = intent.getData()
        var fileDescriptor: ParcelFileDescriptor? = null
        // With no data Uri, nothing is loaded into the crop view.
        if (data != null) {
            try {
                // A FileNotFoundException is swallowed and leaves the descriptor null, so it is
                // handled the same way as a null return below.
                fileDescriptor = contentResolver.openFileDescriptor(data, "r")
            } catch (e: FileNotFoundException) {
            }
            if (fileDescriptor == null) {
                ToastUtil.showShort(getString(R.string.str_crop_img_error))
                // Finishing without setResult leaves the result as RESULT_CANCELED, so the
                // caller's listener is not called.
                finish()
            } else {
                // The target width is four fifths of the screen width in integer arithmetic, so a
                // 1080-pixel-wide screen gives 864.
                binding.likeView.setBitmapForWidth(
                    fileDescriptor.fileDescriptor,
                    null,
                    ScreenUtils.getScreenWidth() * 4 / 5,
                )
                fileDescriptor.close()
            }
        }
        binding.btnConfirm.setOnClickListener {
            val clip = binding.likeView.clip()
            val avatarPath = saveBitmap(clip)
            setResult(Activity.RESULT_OK, Intent().putExtra("avatar_path", avatarPath))
            finish()
        }
    }

    private fun saveBitmap(bitmap: Bitmap): String {
        val externalFilesDir =
            getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        // The name is fixed, so each confirmed crop overwrites the last one and the returned path
        // stays the same.
        val file = File(externalFilesDir, "/avatar.jpg")
        if (file.exists()) {
            file.delete()
        }
        file.createNewFile()
        FileOutputStream(file).use { fos ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos)
            fos.flush()
        }
        // Integer division rounds the size down, so a 150000-byte file logs as 146 KB.
        logger.d("文件大小" + file.absolutePath + "：" + file.length() / (1024) + " KB") // kb单位
        return file.absolutePath
    }
}
