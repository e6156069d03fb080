/*
 * Lets the user edit nickname, gender and birthday, and opens an avatar picker. onCreate loads the
 * account's stored UserInfo, closing at once if there is none, then fills the views and wires the
 * handlers. The sex and birthday dialogs write their choice back into sexTv, as text plus an Int
 * tag, and into birthdayTv, as a label in the yyyy年MM月dd日 pattern. The OK button reads those views
 * back, converts the label to the yyyy-MM-dd HH:mm:ss form of the stored birthday and compares the
 * values with the loaded info. Unchanged data just closes the screen; otherwise updateUserInfo
 * sends an UpdateUserReq.
 */
package com.galderel.family.ui

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.blankj.utilcode.util.KeyboardUtils
import com.mellalia.basiclibrary.ui.BaseNormalActivity
import com.mellalia.basiclibrary.ui.dialog.dialogview.DialogHelper
import com.mellalia.basiclibrary.ui.refresh.RefreshUiUtil
import com.mellalia.basiclibrary.ui.toast.ToastUtil
import com.mellalia.basiclibrary.util.LogUtil
import com.galderel.family.AccountUtil
import com.galderel.family.R
import com.galderel.family.api.UpdateUserReq
import com.galderel.family.api.UserInfo
import com.galderel.family.bean.UserChangedMsg
import com.galderel.family.databinding.ActivityEditUserinfoBinding
import com.galderel.family.databinding.DialogViewSelectSexBinding
import com.galderel.family.helper.UserHelper
import com.galderel.family.util._isFastClick
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class EditUserInfoActivity : BaseNormalActivity<ActivityEditUserinfoBinding>() {

    /**
     * Handle returned by UserHelper.updateUserInfo for the pending save; it is used to remove that
     * listener before a new save and in onDestroy.
     */
    private var updateTag: String? = null
    /**
     * Display pattern of birthdayTv; the OK handler and the birthday dialog parse the label back
     * with it, so every date written to birthdayTv must follow it.
     */
    private val mDateFormat = SimpleDateFormat("yyyy年MM月dd日")
    /**
     * Pattern of UserInfo.birthday as stored, and of the birthday sent in UpdateUserReq.
     */
    private val mDateFormatWithTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    private var mUserInfo: UserInfo? = null
    /**
     * The callback ignores a null or empty path and otherwise opens AvatarPreActivity with the
     * path under k_data.
     */
    private val mChangeHeaderDialog: ChangeHeaderDialog =
        ChangeHeaderDialog(this) { path ->
            if (!TextUtils.isEmpty(path)) {
                val intent = Intent(this, AvatarPreActivity::class.java)
                intent.putExtra("k_data", path)
                startActivity(intent)
            }
        }

    override fun bindingView(): ActivityEditUserinfoBinding {
        return ActivityEditUserinfoBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val userInfo = AccountUtil.getUserInfo()
        // Without stored user info there is nothing to show or compare against, so the screen
        // closes before any view is bound.
        if (userInfo == null) {
            finish()
            return
        }
        setToolbarTitle(getString(R.string.str_edit_user_title))
        mUserInfo = userInfo
        logger.d("userInfo:$mUserInfo")

        binding.apply {
            RefreshUiUtil.setRefreshOnlyScroll(refreshLayout)
            UserHelper.HeaderImageLoader.showHeadPhoto(ivAvatar, userInfo.avatar)
            nameEt.setText(userInfo.nickName)
            nameEt.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // Spaces are stripped as they are typed; the setText below fires this watcher
                    // again, which then takes the else branch because no space is left.
                    val text = s.toString()
                    if (text.contains(" ")) {
                        // The cursor goes back after the typed text, less the spaces removed before it.
                        val cursor = text.substring(0, start + count).replace("\\s*".toRegex(), "").length
                        // The regex removes all whitespace, not only spaces. For example, a space
                        // typed after ab in abcd gives "ab cd" with start 2 and count 1; the
                        // prefix "ab " shrinks to "ab", so the text becomes abcd and the cursor
                        // lands at 2.
                        nameEt.setText(text.replace("\\s*".toRegex(), ""))
                        nameEt.setSelection(cursor)
                    } else {
                        // Names over five characters only get a warning here; the text is kept and
                        // the OK handler refuses it.
                        if (text.length > 5) {
                            showToast(getString(R.string.str_edit_user_input_tip))
                        }
                    }
                }

                override fun afterTextChanged(s: Editable?) {

                }

            })
            // The arrow beside the name field is hidden while the field has focus.
            nameEt.setOnFocusChangeListener { _, hasFocus ->
                rightRow1.visibility = if (hasFocus) View.GONE else View.VISIBLE
            }
            updateSexView(userInfo.gender)
            try {
                // A null birthday becomes an empty string, which fails to parse and falls into the
                // catch, so the not-set label is shown.
                val date = mDateFormatWithTime.parse(userInfo.birthday ?: "")
                val cal = Calendar.getInstance()
                cal.clear()
                cal.timeInMillis = date!!.time
                // Calendar months are zero-based, hence the +1.
                birthdayTv.text = java.lang.String.format(
                    "%s年%s月%s日",
                    cal.get(Calendar.YEAR),
                    cal.get(Calendar.MONTH) + 1,
                    cal.get(Calendar.DAY_OF_MONTH)
                )
            } catch (e: Exception) {
                e.printStackTrace()
                birthdayTv.text = getString(R.string.str_edit_user_not_set)
            }
            phoneTv.text = userInfo.getPhoneNumber()
            ivAvatar.setOnClickListener {
                // Each handler returns early on a repeated fast tap.
                if (_isFastClick()) return@setOnClickListener
                mChangeHeaderDialog.show()
            }
            sexTv.setOnClickListener {
                if (_isFastClick()) return@setOnClickListener
                // Clearing focus brings back the name arrow, and the keyboard is hidden before the
                // dialog opens.
                nameEt.clearFocus()
                KeyboardUtils.hideSoftInput(this@EditUserInfoActivity)
                showSelectSexDialog()
            }
            birthdayTv.setOnClickListener {
                if (_isFastClick()) return@setOnClickListener
                nameEt.clearFocus()
                KeyboardUtils.hideSoftInput(this@EditUserInfoActivity)
                showSelectBirthdayDialog()
            }
            okBt.setOnClickListener {
                if (_isFastClick()) return@setOnClickListener
                nameEt.clearFocus()
                val name = nameEt.text.toString()
                // An empty name or one over five characters is refused with a toast, and the
                // screen stays open.
                if (name.isEmpty() || name.length > 5) {
                    showToast(getString(R.string.str_edit_user_name_length_tip))
                    return@setOnClickListener
                }
                // This is the tag set by updateSexView; it is null when gender was never set, and
                // then no gender is sent.
                val sex = sexTv.tag as? Int
                // A "not set" label fails to parse and leaves serverBirthday empty, so no birthday is
                // sent.
                val birthday = birthdayTv.text.toString()
                var serverBirthday = ""
                try {
                    val date = mDateFormat.parse(birthday)
                    // For example, 1990年5月3日 becomes 1990-05-03 00:00:00, the form compared with
                    // the stored birthday below.
                    serverBirthday = mDateFormatWithTime.format(date)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                logger.d("$name==${mUserInfo!!.name},${name == mUserInfo!!.name}")
                logger.d("$serverBirthday==${mUserInfo!!.birthday},${serverBirthday == mUserInfo!!.birthday}")
                logger.d("$sex==${mUserInfo!!.gender}")

                // Name, the sex tag and the converted birthday are compared with the loaded info,
                // with a null stored birthday counting as empty; if all match, the screen closes
                // without a request.
                if (null == mUserInfo || (name == mUserInfo!!.name && sex == mUserInfo!!.gender && serverBirthday == mUserInfo!!.birthday.orEmpty())) {
                    logger.d("no change , finish")
                    finish()
                    return@setOnClickListener
                }

                KeyboardUtils.hideSoftInput(this@EditUserInfoActivity)
                cancelToast()
                val userReq = UpdateUserReq()
                // Only fields that have a value are set on the request.
                if (!TextUtils.isEmpty(name)) {
                    userReq.name = name
                }
                if (null != sex) {
                    userReq.gender = sex
                }
                if (!TextUtils.isEmpty(serverBirthday)) {
                    userReq.birthday = serverBirthday
                }
                updateUserInfo(userReq)
            }
        }
    }

    override fun onDestroy() {
        // Closes the avatar dialog and removes the pending save's listener together with the
        // screen.
        mChangeHeaderDialog.dismiss()
        updateTag?.let { UserHelper.removeListener(it) }
        super.onDestroy()
    }

    /**
     * EventBus calls this on the main thread. Only the avatar is compared with the info loaded in
     * onCreate and refreshed, so the name, gender and birthday being edited are left alone.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserChangedMsg(event: UserChangedMsg) {
        val userInfo = AccountUtil.getUserInfo()
        if (userInfo?.avatar != mUserInfo?.avatar) {
            logger.d("user avatar changed")
            UserHelper.HeaderImageLoader.showHeadPhoto(binding.ivAvatar, userInfo?.avatar)
        }
    }

    /**
     * 0 shows as woman, 1 as man, and anything else, null included, as not set. The raw value is
     * stored as the tag that the OK handler and the sex dialog read back.
     */
    private fun updateSexView(sex: Int?) {
        binding.sexTv.text = when (sex) {
            0 -> getString(R.string.str_edit_user_woman)
            1 -> getString(R.string.str_edit_user_man)
            else -> getString(R.string.str_edit_user_sex_not_set)
        }
        binding.sexTv.tag = sex
    }

    /**
     * Removes the previous request's listener, shows a loading view and keeps the new handle in
     * updateTag. The screen closes only when the call succeeded and the response body's entry is
     * valid; otherwise a failure toast appears and editing can go on.
     */
    private fun updateUserInfo(userReq: UpdateUserReq) {
        updateTag?.let {
            UserHelper.removeListener(it)
        }
        showLoading(getString(R.string.str_edit_user_saveing))
        updateTag = UserHelper.updateUserInfo(userReq) { success, call, response, e ->
            dismissLoading()
            if (success && (response?.body()?.entry?.isValid() == true)) {
                logger.d("updateUserInfo： success")
                ToastUtil.showShort(getString(R.string.str_edit_user_save_success))
                finish()
            } else {
                ToastUtil.showShort(getString(R.string.str_edit_user_save_failed))
            }
        }
    }

    private fun showSelectSexDialog() {
        val sex = binding.sexTv.tag
        DialogHelper(this).setView(R.layout.dialog_view_select_sex) { view, dialog ->
            val dialogBinding = DialogViewSelectSexBinding.bind(view)
            // Any tag other than 0, null included, preselects man.
            if (sex == 0) {
                dialogBinding.sexWomanBt.isSelected = true
                dialogBinding.sexManBt.isSelected = false
            } else {
                dialogBinding.sexWomanBt.isSelected = false
                dialogBinding.sexManBt.isSelected = true
            }
            dialogBinding.sexManBt.setOnClickListener {
                dialogBinding.sexWomanBt.isSelected = false
                dialogBinding.sexManBt.isSelected = true
            }
            dialogBinding.sexWomanBt.setOnClickListener {
                dialogBinding.sexWomanBt.isSelected = true
                dialogBinding.sexManBt.isSelected = false
            }
            dialogBinding.cancelBt.setOnClickListener {
                dialog.dismiss()
            }
            dialogBinding.okBt.setOnClickListener {
                // The choice is applied only on OK; cancel leaves sexTv and its tag unchanged.
                if (dialogBinding.sexWomanBt.isSelected) {
                    updateSexView(0)
                } else if (dialogBinding.sexManBt.isSelected) {
                    updateSexView(1)
                }
                dialog.dismiss()
            }
        }.show()
    }

    /**
     * Seeds the picker from the current label and falls back to today when the label, such as the
     * not-set text, fails to parse. The month passed to init is 1-based, and all three values stay
     * -1 if the Calendar steps throw.
     */
    private fun showSelectBirthdayDialog() {
        val date = binding.birthdayTv.text.toString()
        var y = -1
        var m = -1
        var d = -1
        try {
            val labelDate = try {
                mDateFormat.parse(date)!!
            } catch (e: Exception) {
                Date()
            }
            val cal = Calendar.getInstance()
            cal.clear()
            cal.timeInMillis = labelDate.time
            y = cal.get(Calendar.YEAR)
            m = cal.get(Calendar.MONTH) + 1
            d = cal.get(Calendar.DAY_OF_MONTH)
        } catch (e: Exception) {
            LogUtil.e("Utils", "错误：", e)
        }
        // The picker's month goes straight into the label and is compared with the 1-based current
        // month.
        DatePickerDialog().init(y, m, d).show(this) { year, month, day ->
            val dateText = "$year" + "年" + month + "月" + day + "日"
            logger.d("date:$dateText")
            val today = Calendar.getInstance()

            // A birthday later than today is rejected
            if (!(year <= today.get(Calendar.YEAR) && (year != today.get(Calendar.YEAR) || month <= today.get(
                    Calendar.MONTH
                ) + 1) && (year != today.get(Calendar.YEAR) || month != today.get(
                    Calendar.MONTH
                ) + 1 || day <= today.get(Calendar.DAY_OF_MONTH)))
            ) {
                // The check fails for a later year, for the current year with a later month, or
                // for the current year and month with a later day; today itself passes.
                showToast("生日选择超出当前日期")
                return@show
            }
            // Only an accepted date reaches the label, which the OK handler later converts for the
            // server.
            binding.birthdayTv.text = dateText
        }
    }

}
