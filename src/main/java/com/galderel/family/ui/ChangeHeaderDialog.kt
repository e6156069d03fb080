/*
 * Lets the user replace an avatar by taking a photo or picking one from the gallery, cropping it
 * in CropActivity, and passing the saved file path to onCropResultListener. Each menu button first
 * checks its permission; a missing permission is requested through a launcher whose callback
 * resumes the same path once it is granted. A camera shot goes through takePicture and then
 * TakePicture, and a gallery pick through GetContent, and both end in cropLaunch, which reads the
 * result path. All launchers are registered in property initializers, so the instance must be
 * built before the activity is STARTED, as the Activity Result API requires.
 */
package com.galderel.family.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import com.hjq.permissions.XXPermissions
import com.mellalia.basiclibrary.ui.dialog.dialogview.DialogHelper
import com.mellalia.basiclibrary.ui.toast.ToastUtil
import com.galderel.family.App
import com.galderel.family.R
import com.galderel.family.databinding.DialogUpdateAvatarMenuBinding
import java.io.File

class ChangeHeaderDialog(
    private val activity: AppCompatActivity,
    var onCropResultListener: OnCropResultListener?
) {
    private var mDialogHelper: DialogHelper? = null
    private lateinit var takePictureUri: Uri
    fun show() {
        // Closing any previous menu first means repeated calls never stack two menus, and
        // mDialogHelper tracks only the newest one.
        dismiss()
        mDialogHelper = DialogHelper(activity).setView(
            R.layout.dialog_update_avatar_menu
        ) { view, dialog ->
            val binding = DialogUpdateAvatarMenuBinding.bind(view)
            binding.takePhotoBt.setOnClickListener {
                if (XXPermissions.isGranted(
                        activity,
                        Manifest.permission.CAMERA
                    )
                ) {
                    takePicture()
                } else {
                    cameraPermissionLaunch.launch(Manifest.permission.CAMERA)
                }
                // The menu closes at once, whether capture started or permission was requested,
                // since results return through the launchers rather than the dialog.
                dialog.dismiss()
            }
            binding.selectPhotoBt.setOnClickListener {
                if (XXPermissions.isGranted(
                        activity,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                ) {
                    albumLaunch.launch("image/*")
                } else {
                    readPermissionLaunch.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
                }
                dialog.dismiss()
            }
            binding.cancelBt.setOnClickListener {
                dialog.dismiss()
            }
        }.show()
    }

    fun dismiss() {
        if (mDialogHelper != null) {
            mDialogHelper!!.dismiss()
            mDialogHelper = null
        }
    }

    /**
     * Registered here, so this callback can survive the permission prompt and then continue
     * straight into takePicture when access is granted.
     */
    private val cameraPermissionLaunch = activity.registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {
        if (it) {
            takePicture()
        } else {
            ToastUtil.showShort(App.get().getString(R.string.str_avatarpre_get_permission_camera))
        }
    }
    private val readPermissionLaunch = activity.registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {
        if (it) {
            albumLaunch.launch("image/*")
        } else {
            ToastUtil.showShort(App.get().getString(R.string.str_avatarpre_get_permission_file))
        }
    }

    private fun takePicture() {
        val externalPicturesDir: File? = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        // The file name is fixed, so each capture deletes and replaces the previous one.
        val file = File(externalPicturesDir, "/avatar_picture.jpg")
        if (file.exists()) {
            file.delete()
        }
        file.createNewFile()
        takePictureUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(activity,
                "com.galderel.family.fileprovider",
                file)
        } else {
            Uri.fromFile(file)
        }
        takePictureLaunch.launch(takePictureUri)
    }

    private val takePictureLaunch =
        activity.registerForActivityResult(ActivityResultContracts.TakePicture()){
            // False means the camera was cancelled or failed, and nothing further happens. Nor
            // does it when the process was recreated meanwhile, which lost the picture's Uri.
            if (it && ::takePictureUri.isInitialized) {
                cropLaunch.launch(Intent(activity, CropActivity::class.java).setData(takePictureUri))
            }
        }

    private val cropLaunch = activity.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ){
        if (it.resultCode == Activity.RESULT_OK) {
            // If the result carries no path, the listener still receives an empty string.
            val cropPath = it.data?.getStringExtra("avatar_path") ?: ""
            onCropResultListener?.onCropResult(cropPath)
        }
    }

    private val albumLaunch = activity.registerForActivityResult(
        ActivityResultContracts.GetContent()
    ){
        // A null Uri means the picker was closed without a choice, so nothing is cropped.
        it?.let {
            cropLaunch.launch(Intent(activity, CropActivity::class.java).setData(it))
        }
    }

    fun interface OnCropResultListener {
        fun onCropResult(path: String)
    }
}
