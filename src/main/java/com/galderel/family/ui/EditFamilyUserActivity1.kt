/*
 * Lets the user edit a family member's remark name, either by typing or by tapping one of eight
 * quick-pick labels loaded from a string array. The name is capped at five characters and has its
 * whitespace stripped. onCreate resolves the member id from the intent, wires the labels, and adds
 * a text watcher that cleans the field and keeps each label's selected state in step with the
 * text. A successful server update refreshes FamilyUserDataHelper's cached name before the screen
 * closes; a failure shows the error and refocuses the field.
 */
package com.galderel.family.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import com.mellalia.basiclibrary.ui.BaseNormalActivity
import com.mellalia.basiclibrary.util.KeyboardUtil
import com.mellalia.basiclibrary.util.ListUtil
import com.galderel.family.R
import com.galderel.family.api.EditFamilyUserInfoReq
import com.galderel.family.api.FamilyUserInfo
import com.galderel.family.api._api
import com.galderel.family.databinding.ActivityEditFamilyUser1Binding
import com.galderel.family.helper.FamilyUserDataHelper
import com.galderel.family.net._respErrorMsg
import com.galderel.family.util._isFastClick

class EditFamilyUserActivity1 : BaseNormalActivity<ActivityEditFamilyUser1Binding>() {

    /**
     * Quick-pick texts indexed to match mItemViews; filled in onCreate before any label is bound.
     */
    private var mQuickList = listOf<String>()
    /**
     * Label views bt0 to bt7 in that order; each view's tag holds its index into mQuickList.
     */
    private val mItemViews = mutableListOf<TextView>()
    private val mMaxLength = 5
    /**
     * Stays -1 when the intent gives no usable id, which makes onCreate finish at once.
     */
    private var mUid: Long = -1
    /**
     * Name the screen opened with; pressing OK with this unchanged closes without calling the
     * server.
     */
    private var mCurrentRemarkName = ""

    companion object {
        @JvmStatic
        fun startByAdd(context: Context, uid: Long, remarkName: String) {
            Intent(context, EditFamilyUserActivity1::class.java).apply {
                putExtra("uid", uid)
                putExtra("name", remarkName)
            }.also {
                context.startActivity(it)
            }
        }
    }

    override fun bindingView(): ActivityEditFamilyUser1Binding =
        ActivityEditFamilyUser1Binding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle(getString(R.string.str_edit_family_1_title))

        // A FamilyUserInfo extra takes priority over the separate uid and name extras.
        val info = intent?.getParcelableExtra<FamilyUserInfo>("user")
        info?.let {
            mUid = it.id
            mCurrentRemarkName = it.remarkName
        }
        if (mUid < 0) {
            val uid = intent?.getLongExtra("uid", -1L) ?: -1L
            val remark = intent?.getStringExtra("name") ?: ""
            // Only a positive uid is accepted here, so a zero uid leaves mUid at -1 and the screen
            // finishes.
            if (uid > 0) {
                mUid = uid
                mCurrentRemarkName = remark
            }
        }

        if (mUid < 0) {
            finish()
            return
        }

        binding.nickNameEt.setText(mCurrentRemarkName)
        mQuickList = resources.getStringArray(R.array.arr_item_text_edit_name).toList()
        mItemViews.add(binding.bt0)
        mItemViews.add(binding.bt1)
        mItemViews.add(binding.bt2)
        mItemViews.add(binding.bt3)
        mItemViews.add(binding.bt4)
        mItemViews.add(binding.bt5)
        mItemViews.add(binding.bt6)
        mItemViews.add(binding.bt7)
        // The tag set below maps the tapped view back to its mQuickList entry. Setting the text
        // then triggers the text watcher, which refreshes the selection.
        val itemClickListener = View.OnClickListener {
            val position = it.tag as Int
            val text = ListUtil.get(mQuickList, position) ?: ""
            binding.nickNameEt.setText(text)
            binding.nickNameEt.setSelection(text.length)
        }
        mItemViews.onEachIndexed { index, textView ->
            textView.tag = index
            // Falls back to empty text when ListUtil.get yields null for this index.
            val text = ListUtil.get(mQuickList, index) ?: ""
            textView.text = text
            textView.setOnClickListener(itemClickListener)
        }
        val inputListener = object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val inputText = binding.nickNameEt.text.toString()
                if (inputText.contains(" ")) {
                    // The pattern removes every whitespace run, not only spaces. setText calls
                    // this watcher again with the cleaned text, so the length check and label
                    // update happen on that nested pass.
                    val text = inputText.replace("\\s*".toRegex(), "")
                    binding.nickNameEt.setText(text)
                    return
                }

                // For example, pasting "abcdefg" keeps "abcde", puts the cursor at 5 and shows the
                // tip formatted with 5. The nested watcher call from setText then refreshes the
                // labels.
                if (inputText.length > mMaxLength) {
                    val text = binding.nickNameEt.text.toString().substring(0, mMaxLength)
                    binding.nickNameEt.setText(text)
                    binding.nickNameEt.setSelection(mMaxLength)
                    val tip =
                        String.format(getString(R.string.str_edit_family_1_length_tip), mMaxLength)
                    // The lambda passed here refocuses the field and shows the keyboard through
                    // requestFocus.
                    showErrorTip(tip) {
                        requestFocus()
                    }
                } else {
                    updateItemView()
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        }
        binding.nickNameEt.addTextChangedListener(inputListener)
        // Sets the selected state for the starting name, since the watcher only reacts to later
        // edits.
        updateItemView()

        binding.okBt.setOnClickListener {
            if (_isFastClick()) return@setOnClickListener

            val nickName = binding.nickNameEt.text.toString()
            // Blank or unchanged input closes the screen without a request. clearFocus hides the
            // keyboard only when the text is not blank.
            if (nickName.isBlank() || nickName == mCurrentRemarkName) {
                clearFocus()
                finish()
                return@setOnClickListener
            }

            updateRemarkName(nickName)
        }
        binding.cancelBt.setOnClickListener {
            if (_isFastClick()) return@setOnClickListener

            finish()
        }
    }

    /**
     * Marks a label selected when the current name contains its displayed text.
     */
    private fun updateItemView() {
        val nickName = binding.nickNameEt.text.toString()
        // Only the first five labels use this plain contains check; bt5 to bt7 are decided by the
        // rules below.
        val itemCount = 5
        for (i in 0 until itemCount) {
            val tv = mItemViews[i]
            val quickStr = tv.text.toString()
            tv.isSelected = nickName.contains(quickStr)
        }

        // items 5 and 6 are selected when the name starts or ends with their text
        if (nickName.contains(getString(R.string.str_edit_family_1_wsn))) {
            // When the name contains this string, bt7 is selected and bt5 and bt6 are cleared
            // regardless of their own text.
            binding.bt7.isSelected = true
            binding.bt6.isSelected = false
            binding.bt5.isSelected = false
        } else {
            binding.bt7.isSelected = false
            val tag5Str = mQuickList.getOrNull(5) ?: ""
            binding.bt5.isSelected = nickName.startsWith(tag5Str) or nickName.endsWith(tag5Str)
            val tag6Str = mQuickList.getOrNull(6) ?: ""
            binding.bt6.isSelected = nickName.startsWith(tag6Str) or nickName.endsWith(tag6Str)
        }
    }

    private fun clearFocus() {
        if (binding.nickNameEt.text.toString().isNotBlank()) {
            binding.nickNameEt.clearFocus()
            KeyboardUtil.closeKeyBord(this)
        }
    }

    private fun requestFocus() {
        binding.nickNameEt.requestFocus()
        // Shows the keyboard for the name field after focusing it, so typing can resume after an
        // error or the length tip.
        KeyboardUtil.showKeyBord(this@EditFamilyUserActivity1, binding.nickNameEt)
    }

    private fun updateRemarkName(name: String) {
        showLoading(getString(R.string.str_edit_family_1_edit_remark))
        // Sends mUid with the new name; the result callback is registered against
        // httpActivityLife.
        _api().editFamilyUserInfo(EditFamilyUserInfoReq(mUid, name))
            .observe(httpActivityLife) {
                dismissLoading()
                if (it.isSuccessful) {
                    showToast(getString(R.string.str_edit_family_1_edit_remark_success))
                    // The cached remark name changes only after the server accepts the edit,
                    // before finish closes the screen.
                    FamilyUserDataHelper.get().setUserRemarkName(mUid, name)
                    finish()
                } else {
                    showToast(it.errorMessage._respErrorMsg())
                    // The screen stays open with the keyboard shown, so the user can edit the name
                    // and press OK again.
                    requestFocus()
                }
            }
    }

}
