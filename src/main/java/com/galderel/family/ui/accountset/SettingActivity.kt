/*
 * Builds the settings screen: buttons that open other activities, two document pages shown in
 * WebActivity, and a switch for automatic TTS playback. The switch shows as on only when both the
 * app preference and system-wide audio are on. Changes to it are saved to App only while system
 * audio is open. An EventBus handler re-syncs the switch when a TTSSwitchChangedMsg arrives.
 */
package com.galderel.family.ui.accountset

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.mellalia.basiclibrary.ui.BaseNormalActivity
import com.mellalia.basiclibrary.ui.dialog.dialogview.DialogHelper
import com.mellalia.basiclibrary.util.LogUtil
import com.galderel.family.AccountUtil
import com.galderel.family.ApiUrl
import com.galderel.family.App
import com.galderel.family.R
import com.galderel.family.bean.TTSSwitchChangedMsg
import com.galderel.family.databinding.ActivitySettingBinding
import com.galderel.family.databinding.DialogViewTipTtsOpenfailedBinding
import com.galderel.family.system.SystemSettings
import com.galderel.family.ui.WebActivity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SettingActivity : BaseNormalActivity<ActivitySettingBinding>() {

    override fun bindingView(): ActivitySettingBinding {
        return ActivitySettingBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle("更多设置")
        binding.apply {

            textSizeSetBt.setOnClickListener { startActivityExt(TextSizeSetActivity::class.java) }
            // The flag from AccountUtil picks the flow: with no password yet it opens
            // FirstSetPasswordActivity, otherwise SetPasswordActivity, which clears the flag once
            // a change succeeds.
            setPassWordBt.setOnClickListener {
                if (AccountUtil.isNoPass()) {
                    startActivityExt(FirstSetPasswordActivity::class.java)
                } else {
                    startActivityExt(SetPasswordActivity::class.java)
                }
            }
            changePhoneBt.setOnClickListener {
                startActivityExt(ChangePhoneActivity1::class.java)
            }
            deleteAccountBt.setOnClickListener { startActivityExt(AccountRevokeActivity::class.java) }
            // Both document buttons pass WebActivity a bundle under "key_bundle", holding a string
            // from ApiUrl as KEY_BASE_ID and a title; only those two values differ between them.
            useProtocolBt.setOnClickListener {
                val intent = Intent(this@SettingActivity, WebActivity::class.java)
                val bundle = Bundle()
                bundle.putString(
                    "KEY_BASE_ID",
                    ApiUrl.getUserReadHtml()
                )
                bundle.putString("KEY_BASE_TITLE", "用户协议")
                intent.putExtra("key_bundle", bundle)
                startActivity(intent)
            }
            secretProtocolBt.setOnClickListener {
                val intent = Intent(this@SettingActivity, WebActivity::class.java)
                val bundle = Bundle()
                bundle.putString(
                    "KEY_BASE_ID",
                    ApiUrl.getPageAgreement()
                )
                bundle.putString("KEY_BASE_TITLE", "隐私政策")
                intent.putExtra("key_bundle", bundle)
                startActivity(intent)
            }


            // Set before the listener is attached, so this starting value is not written back to
            // App; e.g. with the preference on but system audio off, the switch starts off.
            ttsSwitch.isChecked = App.get().isAppAutoPlayTts() && SystemSettings.isAllAudioOpen()
            // The choice is saved only while system audio is open; with it closed, turning the
            // switch off saves nothing, so the stored preference keeps its old value.
            ttsSwitch.setOnCheckedChangeListener { _, isChecked ->
                if (SystemSettings.isAllAudioOpen()) {
                    App.get().setAutoPlayTts(isChecked)
                } else if (isChecked) {
                    // System audio is off: revert the switch and explain why. Reverting calls
                    // this again with false, which shows nothing.
                    ttsSwitch.isChecked = false
                    val dialogHelper = DialogHelper(this@SettingActivity)
                    dialogHelper.setView(R.layout.dialog_view_tip_tts_openfailed) { view: View, dialog: Dialog ->
                        val viewBind = DialogViewTipTtsOpenfailedBinding.bind(view)
                        viewBind.okBt.setOnClickListener { dialog.dismiss() }
                    }.show()
                }
            }

        }

    }

    /**
     * Makes passwordLayout visible and returns true.
     */
    private fun showPasswordLayout(binding: ActivitySettingBinding, view: View): Boolean {
        binding.passwordLayout.visibility = View.VISIBLE
        return true
    }


    /**
     * Uses the same formula as onCreate. If this changes the checked state the listener fires:
     * with audio open it saves the value App already holds, and with audio off it does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSettingChanged(msg: TTSSwitchChangedMsg) {

        // Errors while updating the switch are logged rather than thrown.
        try {
            binding.ttsSwitch.isChecked = App.get().isAppAutoPlayTts() && SystemSettings.isAllAudioOpen()
        } catch (e: Exception) {
            LogUtil.e("Utils", "错误：", e)
        }
    }

}
