/*
 * Supplies the custom content view for the one-key login page and finds views that the login SDK
 * draws into the same window. The constructor inflates the layout and wires the switch-login,
 * password-login and back buttons. One second after attachment, findViews scans the whole root
 * view and captures the login button, the agreement text and the checkbox by their type and text.
 * showAgreementDialog depends on that scan: it copies the agreement text it found into a
 * confirmation dialog and lets the login continue only when the user accepts.
 */
package com.galderel.family.ui.onelogin

import android.content.Context
import android.content.Intent
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.view.allViews

import com.cmic.gen.sdk.view.AuthLoginCallBack
import com.mellalia.basiclibrary.ui.dialog.dialogview.DialogHelper
import com.mellalia.basiclibrary.util.LogUtil
import com.galderel.family.R
import com.galderel.family.databinding.DialogLoginAgreementTipOnekeyBinding
import com.galderel.family.ui.LoginUsePassActivity
import com.galderel.family.ui.LoginUsePhoneActivity

class CmOneLoginView(context: Context, onBackClickListener: View.OnClickListener?) : RelativeLayout(context){
    /**
     * These fields are filled by findViews from the shared view tree and stay null until the
     * delayed scan finds a match.
     */
    private var checkBox: CheckBox? = null
    private var agreementTv: TextView? = null
    private var loginBt: View? = null
    private var loginBtCheck: View? = null

    init {
        val loginView = LayoutInflater.from(context).inflate(R.layout.activity_login_one_yd, this, true)

        loginView.findViewById<View>(R.id.callenex_login_switch_tv).setOnClickListener {
            Log.e("------------","onAttachedToWindow: -----------------ddddddd---------111--------------------------------")
            LoginUsePhoneActivity.startByOneKey(context)
        }
        loginView.findViewById<View>(R.id.tvPassLogin).setOnClickListener {
            Log.e("------------","onAttachedToWindow: -----------------ddddddd--------2222---------------------------------")
            context.startActivity(Intent(context,  LoginUsePassActivity::class.java))

        }

        loginView.findViewById<View>(R.id.login_nav_back).setOnClickListener {
            onBackClickListener?.onClick(it)
        }

        // Comes from this view's own layout and is hidden once the scan has run.
        loginBtCheck = loginView.findViewById(R.id.view_login_check)
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        Log.e("------------","onAttachedToWindow: -----------------ddddddd----------3333-------------------------------")
        //初始化完成后查找相关的View
        postDelayed({
            // The scan runs one second after attachment; views added to the window later than that
            // are not seen, and their fields stay null.
            findViews()
        }, 1000)
    }

    private fun findViews() {
        try {
            // rootView.allViews walks the entire window hierarchy, not only this layout, which is
            // what lets SDK-created views be found; later matches overwrite earlier ones because
            // the loop never breaks.
            for (tmpView in rootView.allViews){
                if(tmpView is TextView){
                    if(tmpView.text.contains("一键登录")){
                        LogUtil.d("CmOneLoginView", "find loginBt")
                        Log.e("----------------","findViews:------ssssssssssssss--- ")
                        // The label's parent is stored as the button; the label text matches the
                        // button text set in CmOneLoginViewConfig.
                        loginBt = tmpView.parent as View
                    }
                    if(tmpView.text.contains("已阅读并同意")){
                        agreementTv = tmpView
                        Log.e("----------------","findViews:------bbbbbbbbbbbbb--- ")
                        LogUtil.d("CmOneLoginView", "find agreementTv:${tmpView.text}")
                    }
                }
                // CheckBox extends TextView, so a checkbox is also tested against both text rules
                // above before it is stored here.
                if(tmpView is CheckBox){
                    Log.e("----------------","findViews:------aaaaaaaaaaa--- ")
                    LogUtil.d("CmOneLoginView", "find checkBox")
                    checkBox = tmpView
                }
            }
        } catch (e: Exception) {
            e.printStackTrace();
        }
        // Runs even when the scan threw or found nothing.
        loginBtCheck?.visibility = View.INVISIBLE
    }

    fun showAgreementDialog(context: Context, authLoginCallBack: AuthLoginCallBack) {
        // Without a found agreement text, no dialog is shown and the callback is never invoked.
        if (agreementTv == null)return
        DialogHelper(context)
                .setPaddingLeftRightUseDp(32)
                .setView(R.layout.dialog_login_agreement_tip_onekey){ view, dialog ->
                    val binding = DialogLoginAgreementTipOnekeyBinding.bind(view)

                    binding.contentTv1.movementMethod = LinkMovementMethod.getInstance()
                    // The dialog reuses the spans of the found text, and the movement method set
                    // just above is what makes them clickable there.
                    binding.contentTv1.text = agreementTv?.text

                    binding.cancelBt.setOnClickListener {
                        dialog.dismiss()
                    }

                    binding.okBt.setOnClickListener {
                        //执行登陆
                        dialog.dismiss()
                        // Only the OK button reports true to the SDK callback; cancel only
                        // dismisses the dialog and never calls it.
                        authLoginCallBack.onAuthLoginCallBack(true)
                    }

                }.show()
    }


}
