/*
 * Shows the QR code used to add a family member and offers two ways to invite: sharing an image to
 * an external app, or sending an SMS. On creation, loadQrCode fetches Base64 text from the API and
 * decodes it into mQrBitmap, which qrCodeIv displays. The share button fetches a second variant
 * into mShareBitmap. One second later, shareWxAddImage renders that bitmap into shareView, takes a
 * snapshot of the view and passes it to shareImage. The SMS path fetches the invitation text once
 * into mSmsInfoText, then offers a contact pick or a separate entry screen.
 */
package com.galderel.family.ui

import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.ContactsContract
import android.text.TextUtils
import android.util.Base64
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.mellalia.basiclibrary.ui.BaseNormalActivity
import com.mellalia.basiclibrary.ui.dialog.dialogview.DialogHelper
import com.mellalia.basiclibrary.util.IntentUtil
import com.mellalia.basiclibrary.util.LogUtil
import com.galderel.family.AccountUtil
import com.galderel.family.App
import com.galderel.family.R
import com.galderel.family.api._api
import com.galderel.family.databinding.ActivityAddFamiluUserBinding
import com.galderel.family.databinding.DialogViewTipPickOrInputContactBinding
import com.galderel.family.helper.glide.GlideHelper
import com.galderel.family.tts.XFTtsUtil
import com.galderel.family.util.BitmapUtil
import com.galderel.family.util.ContactUtil
import com.galderel.family.util.DialogManager
import com.galderel.family.util._isFastClick

class AddFamilyUserActivity : BaseNormalActivity<ActivityAddFamiluUserBinding>() {

    /**
     * Holds the bitmap for the displayed QR code. showImg recycles it before each new decode, and
     * onDestroy recycles it as well.
     */
    private var mQrBitmap: Bitmap? = null
    /**
     * Holds the bitmap for the share QR code. loadShareQrImage fills it, and shareWxAddImage reads
     * it one second later, showing a "not downloaded" toast instead of sharing while it is null.
     */
    private var mShareBitmap: Bitmap? = null
    /**
     * Created in onCreate and used to run the delayed share. onDestroy clears its queue, so no
     * share callback runs after the screen is destroyed.
     */
    private var mHandler: Handler? = null

    // 返回的短信信息
    private var mSmsInfoText = ""

    // 调用联系人
    private val mSelectContactLaunchForSms: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data: Uri? = result.data?.data
            // A cancelled pick returns no data URI, so nothing happens. Otherwise the picked row's
            // phone number becomes the SMS recipient.
            logger.d("uri:$data")
            if (data != null) {
                val uri = data // 获取手机通讯录URI索引
                val contact = ContactUtil.getContactByUri(this, uri)
                var phone = contact?.phone

                // TextUtils.isEmpty is true for null, so a null contact and a missing number both
                // lead to the no-number toast instead of sendSms.
                if (!TextUtils.isEmpty(phone)) {
                    // 发送sms
                    sendSms(phone!!)
                } else {
                    val string = getString(R.string.str_addfamily_user_not_phone_number)
                    showToast(string)
                }
            }
        }

    override fun bindingView(): ActivityAddFamiluUserBinding {
        return ActivityAddFamiluUserBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val string = getString(R.string.str_addfamily_user_title)
        setToolbarTitle(string)

        // In onCreate this is the main thread's looper, so postDelayed callbacks run on the UI
        // thread.
        mHandler = Handler(Looper.myLooper()!!)

        // The avatar is loaded into the share layout here, so the later snapshot already contains
        // it.
        val userHeadIv = binding.shareView.findViewById<ImageView>(R.id.userHeadIv)
        val user = AccountUtil.getUserInfo()
        GlideHelper.loadMineIcon(userHeadIv, user?.avatar)

        binding.run {
            wxShareBt.setOnClickListener {
                // Each of the three buttons returns early when _isFastClick() reports true.
                if (_isFastClick()) {
                    return@setOnClickListener
                }
                // 从后台服务器读取分享用的二维码
                loadShareQrImage()
            }
            smsBt.setOnClickListener {
                if (_isFastClick()) {
                    return@setOnClickListener
                }
                startSelectContact()
            }
            refreshQrBt.setOnClickListener {
                if (_isFastClick()) {
                    return@setOnClickListener
                }
                loadQrCode()
            }
        }

        // Playback is keyed by the class name, which is the key onStop passes when stopping it.
        if (App.get().isAutoPlayTts()) {
            binding.ttsView.playTtsToggle(simpleClassName)
        }

        // Every new instance of the activity requests the QR code again, because nothing keeps it
        // across instances.
        showQrCode()
    }

    /**
     * Runs from the one-second delayed post in loadShareQrImage. It writes the nickname and share
     * bitmap into shareView, then snapshots the whole view for shareImage.
     */
    private fun shareWxAddImage() {
        if (mShareBitmap != null) {
            val userNameTv = binding.shareView.findViewById<TextView>(R.id.nameTv)
            val user = AccountUtil.getUserInfo()
            userNameTv.text = user?.nickName.toString()

            val qrCodeIv = binding.shareView.findViewById<ImageView>(R.id.viewQrCodeIv)
            qrCodeIv.setImageBitmap(mShareBitmap!!)

            val snapshot = BitmapUtil.getCacheBitmapFromView(binding.shareView)
            shareImage(snapshot!!)
        } else {
            val string = getString(R.string.str_addfamily_user_qrcode_not_download)
            showToast(string)
        }
    }

    /**
     * Shows a loading indicator and requests the share variant. A non-empty entry replaces
     * mShareBitmap and schedules the share. dismissLoading runs at the end of the observer in
     * every branch.
     */
    private fun loadShareQrImage() {

        // 正在获取分享的二维码
        val string = resources.getString(R.string.str_addfamily_loading_share_qecode)
        showLoading(string)
        val model = _api().getBindingQrCode(true)
        model.observe(httpActivityLife) {
            if (it.isSuccessful) {
                val str = it.entry
                if (str.isNullOrEmpty()) {
                    // The server's errorMessage is shown when present; the local string is used
                    // only when it is null.
                    val msg = it.errorMessage ?: getString(R.string.str_addfamily_user_err_load_failed)
                    showToast(msg)
                } else {
                    try {
                        val imgStr = it.entry
                        // The old share bitmap is recycled before decoding again, so repeated taps
                        // do not keep earlier bitmaps alive.
                        if (mShareBitmap != null) {
                            recycle(mShareBitmap!!)
                        }
                        mShareBitmap = null

                        try {
                            // 将Base64编码的Str转成Bitmap
                            val decode = Base64.decode(imgStr, Base64.DEFAULT)
                            // decodeByteArray returns null when the bytes are not an image. The
                            // delayed share then sees null and shows the toast instead of sharing.
                            mShareBitmap = BitmapFactory.decodeByteArray(decode, 0, decode.size)
                            // The share runs one second later on mHandler. If the screen is
                            // destroyed first, onDestroy removes this callback.
                            mHandler?.postDelayed({
                                // 延迟1秒后分享
                                shareWxAddImage()
                            }, 1000)
                        } catch (e: Exception) {
                            LogUtil.e("Utils", "错误：", e)
                        }
                    } catch (e: Exception) {
                        LogUtil.e("Utils", "错误：", e)
                    }
                }
            } else {
                val msg = it.errorMessage ?: getString(R.string.str_addfamily_loading_share_qecode_failed)
                showToast(msg)
            }
            dismissLoading()
        }
    }

    override fun onStop() {
        super.onStop()
        // Stops only the playback started under this class name. The dialog's playback uses the
        // key "Dialog".
        XFTtsUtil.stopByActivity(simpleClassName)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passing null removes every pending callback, including a scheduled shareWxAddImage.
        mHandler?.removeCallbacksAndMessages(null)
        mHandler = null

        // Both bitmaps are recycled and their fields set to null, so no reference is held past
        // destruction.
        if (mQrBitmap != null) {
            recycle(mQrBitmap!!)
        }
        mQrBitmap = null
        if (mShareBitmap != null) {
            recycle(mShareBitmap!!)
        }
        mShareBitmap = null
    }

    /**
     * Only delegates to loadQrCode, which the refresh button also calls directly.
     */
    private fun showQrCode() {
        loadQrCode()
    }

    private fun shareImage(bitmap: Bitmap) {
        // A fixed file name is used, so each share overwrites the previous cached image. A null
        // path stops with an error toast.
        val filePath = BitmapUtil.saveBitmapToFileWithUri(bitmap, "family_share_wx_cache.jpg")
        logger.d("file path:$filePath")
        if (filePath == null) {
            val string = getString(R.string.str_addfamily_user_load_err_ex)
            showToast(string)
            return
        }

        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        // The explicit component and package both point at one external app's image-share screen.
        // The chooser opens only if IntentUtil finds a receiver.
        intent.component = ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI")
        intent.setPackage("com.tencent.mm")
        intent.type = "image/*"
        intent.putExtra(Intent.EXTRA_STREAM, filePath)

        if (IntentUtil.isIntentAvailable(this, intent)) {
            // 有可用的接收者，处理分享逻辑
            val string = getString(R.string.str_addfamily_user_share)
            val chooser = Intent.createChooser(intent, string)
            startActivity(chooser)
            return
        } else {
            // The same string serves as both title and message of the tip dialog.
            val string = getString(R.string.str_addfamily_user_tip_ex_not_install)
            DialogManager.showTipDialog(this, string, string,
                okBtStr = getString(R.string.str_addfamily_user_iknow)
            )
        }
    }

    // ***************
    // region智能手机号
    // ***************

    /*1.选择好友*/
    private fun startSelectContact() {
        // On the first call the text is empty, so loadSmsInfo fetches it and calls back here. The
        // second pass then reaches the dialog. A failed fetch leaves the text empty and shows a
        // toast, so the cycle does not repeat.
        if (!TextUtils.isEmpty(mSmsInfoText)) {
            showPickOrInputContactDialog()
        } else {
            loadSmsInfo()
        }
    }

    /*1.1 *********
    弹窗选择好友或智能填写手机号
    ********** */
    private fun showPickOrInputContactDialog() {
        // Builds a dialog with 32 dp side padding. okBt opens the contact picker, cancelBt opens
        // AddFamilyUserByContactActivity with the invitation text, and closeBt only dismisses.
        DialogHelper(this).setPaddingLeftRightUseDp(32)
            .setView(R.layout.dialog_view_tip_pick_or_input_contact) { view, dialog ->
                val viewBinding = DialogViewTipPickOrInputContactBinding.bind(view)
                viewBinding.run {
                    // 通讯录里选好友
                    okBt.setOnClickListener {
                        if (_isFastClick()) {
                            return@setOnClickListener
                        }
                        dialog.dismiss()
                        // Picking from the phone-data URI returns a single phone row, whose URI
                        // reaches mSelectContactLaunchForSms.
                        val intent = Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI)
                        mSelectContactLaunchForSms.launch(intent)
                    }
                    // 智能填写手机号
                    cancelBt.setOnClickListener {
                        if (_isFastClick()) {
                            return@setOnClickListener
                        }
                        dialog.dismiss()
                        var intent = Intent(this@AddFamilyUserActivity, AddFamilyUserByContactActivity::class.java)
                        // The receiving activity reads the invitation text under the extra key
                        // "text".
                        intent.putExtra("text", mSmsInfoText)
                        startActivity(intent)
                    }
                    closeBt.setOnClickListener {
                        if (_isFastClick()) {
                            return@setOnClickListener
                        }
                        dialog.dismiss()
                    }
                    if (App.get().isAutoPlayTts()) {
                        // The dialog's playback is keyed by the fixed string "Dialog" rather than
                        // the class name.
                        ttsView.playTtsToggle("Dialog")
                    }
                }
            }.show()
    }

    /*1.2 ******
    短信邀请好友
    **** */
    private fun sendSms(phone: String) {
        // Without invitation text nothing is sent. The pick path normally opens only after
        // loadSmsInfo has stored the text.
        if (mSmsInfoText.isEmpty()) {
            return
        }
        // ACTION_SENDTO with an smsto: URI opens an SMS composer with the number and the
        // "sms_body" text prefilled.
        val uri = Uri.parse("smsto:${phone}")
        val intent = Intent(Intent.ACTION_SENDTO)
        intent.data = uri
        intent.putExtra("sms_body", mSmsInfoText)
        startActivity(intent)
    }

    /*1.3 ********
    加载短信信息
    *********** */
    private fun loadSmsInfo() {
        showLoading(getString(R.string.str_loading))
        val model = _api().getInvitationMessage()
        model.observe(httpActivityLife) {
            // isSuccessful is not checked here; only an empty entry counts as failure. On success,
            // startSelectContact now takes the dialog branch because mSmsInfoText is non-empty.
            dismissLoading()
            val str = it.entry
            if (str.isNullOrEmpty()) {
                val msg = it.errorMessage ?: getString(R.string.str_net_error_next_retry)
                showToast(msg)
            } else {
                mSmsInfoText = str
                startSelectContact()
            }
        }
    }

    // ********************
    // endregion智能手机号
    // *********************


    // ***************
    // region同步二维码
    // ***************

    private fun loadQrCode() {
        // 从服务器
        val rotate = AnimationUtils.loadAnimation(this, R.anim.rotate_anim)
        // The icon keeps rotating until the response arrives; the observer clears it first in both
        // outcomes.
        binding.loadingAnimIv.startAnimation(rotate)
        // Passes false, while loadShareQrImage passes true. The two results fill separate bitmaps.
        val model = _api().getBindingQrCode(false)
        model.observe(httpActivityLife) {
            binding.loadingAnimIv.clearAnimation()
            if (it.isSuccessful) {
                val str = it.entry
                if (str.isNullOrEmpty()) {
                    val msg = it.errorMessage ?: getString(R.string.str_addfamily_user_err_load_failed)
                    showToast(msg)
                } else {
                    // 加载成功
                    try {
                        val imgStr = it.entry
                        if (!TextUtils.isEmpty(imgStr)) {
                            showImg(imgStr!!)
                        }
                    } catch (e: Exception) {
                        LogUtil.e("Utils", "错误：", e)
                    }
                }
            } else {
                // A failed request keeps the previous QR bitmap on screen and only shows the
                // toast.
                val msg = it.errorMessage ?: getString(R.string.str_addfamily_user_refresh_failed_click_retry)
                showToast(msg)
            }
        }
    }

    /**
     * Releases the old QR bitmap before decoding the Base64 text. If the text is malformed,
     * Base64.decode throws, the error is logged, mQrBitmap stays null and the view stays cleared.
     */
    private fun showImg(imgStr: String) {
        if (mQrBitmap != null) {
            // The view lets go of the bitmap first, so it never draws it recycled.
            binding.qrCodeIv.setImageBitmap(null)
            recycle(mQrBitmap!!)
        }
        mQrBitmap = null
        try {
            // 将Base64编码的Str转成Bitmap
            val decode = Base64.decode(imgStr, Base64.DEFAULT)
            // Non-image bytes make decodeByteArray return null, so the view is set to no image.
            mQrBitmap = BitmapFactory.decodeByteArray(decode, 0, decode.size)
            binding?.qrCodeIv?.setImageBitmap(mQrBitmap)
        } catch (e: Exception) {
            LogUtil.e("Utils", "错误：", e)
        }

    }


    /**
     * Wraps recycle so any failure is only logged. Callers set their own field to null afterwards.
     */
    private fun recycle(bitmap: Bitmap) {
        try {
            bitmap.recycle()
        } catch (e: Exception) {
            LogUtil.e("Utils", "错误：", e)
        }
    }

    // ***************
    // endregion同步二维码
    // ****************
}
