/*
 * Shows the current avatar, or a new image chosen for it, and uploads the new one. A local image
 * path arrives either through the "k_data" extra or through the ChangeHeaderDialog callback. Both
 * routes store it in tempPath, draw it with rounded corners and reveal the save button. Saving
 * uploads tempPath through UserHelper, returns the path to the caller on success and finishes. The
 * key returned by the upload is kept so its listener can be removed before another upload and on
 * destroy.
 */
package com.galderel.family.ui

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.mellalia.basiclibrary.ui.BaseNormalActivity
import com.mellalia.basiclibrary.ui.toast.ToastUtil
import com.galderel.family.AccountUtil
import com.galderel.family.R
import com.galderel.family.databinding.ActivityAvatarPreBinding
import com.galderel.family.helper.UserHelper
import com.galderel.family.util._isFastClick
import com.galderel.family.util.roundedCorners
import java.io.File

/**
 * 头像预览
 */
class AvatarPreActivity : BaseNormalActivity<ActivityAvatarPreBinding>() {
    override fun bindingView(): ActivityAvatarPreBinding {
        return ActivityAvatarPreBinding.inflate(layoutInflater)
    }

    /**
     * An empty value means no new image was chosen, and saveEdit then just closes the screen.
     */
    private var tempPath = ""
    /**
     * The dialog is built with this activity at construction; its callback passes the local file
     * path of the chosen image.
     */
    private val mChangeHeaderDialog = ChangeHeaderDialog(this) {
        tempPath = it
        binding.ivAvatar.roundedCorners(File(tempPath), 10)
        binding.btnSave.visibility = View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle(getString(R.string.str_avatarpre_title))

        val dataPath = intent?.getStringExtra("k_data")
        if (!TextUtils.isEmpty(dataPath)) {
            tempPath = dataPath!!
            binding.ivAvatar.roundedCorners(File(tempPath), 10)
            binding.btnSave.visibility = View.VISIBLE
        } else {
            val userInfo = AccountUtil.getUserInfo()
            // Without a passed path, the stored account avatar is shown and tempPath stays empty.
            UserHelper.HeaderImageLoader.showHeadPhoto(binding.ivAvatar, userInfo?.avatar)
        }
        binding.btnUpdateAvatar.setOnClickListener {
            if (_isFastClick()) {
                return@setOnClickListener
            }
            showSelectDialog()
        }

        binding.btnSave.setOnClickListener {
            if (_isFastClick()) return@setOnClickListener
            saveEdit()
        }
    }

    private fun showSelectDialog() {
        mChangeHeaderDialog.show()
    }

    /**
     * Key for the pending upload's listener in UserHelper; it stays null until the first save.
     */
    private var httpKey: String? = null
    override fun onDestroy() {
        // The dialog is dismissed before destruction so its window is not left attached once the
        // activity is gone.
        mChangeHeaderDialog.dismiss()
        super.onDestroy()
        httpKey?.let {
            UserHelper.removeListener(it)
        }
    }

    private fun saveEdit() {
        if (TextUtils.isEmpty(tempPath)) {
            finish()
            return
        }
        // A repeated save unregisters the earlier upload's listener under its key before another
        // upload starts.
        httpKey?.let {
            UserHelper.removeListener(it)
        }
        showLoading()
        // Success needs isSuccess true and a non-null, successful response. Anything else shows a
        // failure toast and leaves the screen open for another try.
        httpKey = UserHelper.updateHeadImage(filePath = tempPath, callback = { isSuccess, _, response, _ ->
                dismissLoading()
                if (isSuccess && response != null && response.isSuccessful) {
                    ToastUtil.showShort(getString(R.string.str_avatarpre_upload_success))
                    // RESULT_OK with the "path" extra hands the uploaded local file back to the
                    // caller.
                    setResult(
                        RESULT_OK,
                        Intent().putExtra("path", tempPath)
                    )
                    finish()
                } else {
                    ToastUtil.showShort(getString(R.string.str_avatarpre_upload_failed))
                }
            })
    }
}
