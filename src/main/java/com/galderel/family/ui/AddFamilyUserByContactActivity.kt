/*
 * Lets the user send an invitation SMS, whose body comes from the launching intent's "text" extra,
 * either to a number typed into the phone field or to a contact picked from the phone contacts
 * list. Both paths end in sendSms, which opens a messaging app with the number and body filled in.
 * The typed path checks for exactly 11 characters, while the picked path sends to any non-empty
 * number the contact lookup returns.
 */
package com.galderel.family.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.activity.result.contract.ActivityResultContracts
import com.mellalia.basiclibrary.ui.BaseNormalActivity
import com.galderel.family.R
import com.galderel.family.databinding.ActivityAddFamilyUserContactBinding
import com.galderel.family.util.ContactUtil

class AddFamilyUserByContactActivity : BaseNormalActivity<ActivityAddFamilyUserContactBinding>() {
    override fun bindingView(): ActivityAddFamilyUserContactBinding {
        return ActivityAddFamilyUserContactBinding.inflate(layoutInflater)
    }

    /**
     * Invitation body read once in onCreate; sendSms still checks it and stops when it is empty.
     */
    private var mSmsInfoText = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing or empty "text" extra closes the screen before any listener is set, so no
        // invitation can be sent without a body.
        mSmsInfoText = intent.getStringExtra("text") ?: ""
        if (TextUtils.isEmpty(mSmsInfoText)) {
            finish()
            return
        }

        binding.phoneEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val phone = s.toString()
                // The raw, untrimmed text is counted here. A 10-digit number plus a trailing space
                // has length 11 and enables the button, but the click handler trims it to 10 and
                // sends nothing.
                binding.sendSmsBt.isEnabled = phone.length == 11
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })


        binding.sendSmsBt.setOnClickListener {
            val phone = binding.phoneEt.text.toString().trim()
            // The length is checked again after trimming, so the button state alone never decides
            // whether a message goes out.
            if (phone.length == 11) {
                sendSms(phone = phone)
            }
        }

        binding.selectContactBt.setOnClickListener {
            startSelectContact()
        }
    }


    fun startSelectContact() {
        // Picking from the Phone data URI returns a uri that points at a single phone row, which
        // the result callback resolves to a number.
        val intent =
            Intent(
                "android.intent.action.PICK",
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI
            )
        mSelectContactLaunchForSms.launch(intent)
    }

    /**
     * Registered as a property initializer so the launcher exists before the activity is started,
     * as the Activity Result API requires.
     */
    private val mSelectContactLaunchForSms =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            val uri = it.data?.data
            logger.d("uri:${uri}")
            // Cancelling the picker leaves the data null, so nothing happens and no toast is
            // shown.
            if (uri != null) {
                val contactUserInfo = ContactUtil.getContactByUri(this, uri)
                val phone = contactUserInfo?.phone
                // A contact without a number, or a lookup that returns null, shows a toast instead
                // of sending.
                if (!TextUtils.isEmpty(phone)) {
                    sendSms(phone!!)
                } else {
                    showToast(getString(R.string.str_addfamily_user_not_phone_number))
                }
            }
        }

    /**
     * 邀请短信
     */
    private fun sendSms(phone: String) {
        if (mSmsInfoText.isEmpty()) {
            return
        }
        // SENDTO with an "smsto:" uri is handled only by messaging apps. The body is pre-filled
        // through "sms_body" and still has to be sent by the user. Without a messaging app
        // nothing opens.
        val smsIntent = Intent("android.intent.action.SENDTO")
        smsIntent.data = Uri.parse("smsto:$phone")
        smsIntent.putExtra("sms_body", mSmsInfoText)
        try {
            startActivity(smsIntent)
        } catch (e: ActivityNotFoundException) {
            logger.e("no messaging app", e)
        }
    }

}
