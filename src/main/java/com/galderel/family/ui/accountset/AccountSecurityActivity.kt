/*
 * Shows the account and security menu: it displays the current user's phone number and opens the
 * mobile-change, account-revoke or password screen for the row that was tapped. The number is read
 * from AccountUtil in onCreate, and read again whenever a UserChangedMsg reaches onUserChangedMsg
 * on the main thread.
 */
package com.galderel.family.ui.accountset

import android.os.Bundle
import android.view.View
import com.mellalia.basiclibrary.ui.BaseNormalActivity
import com.galderel.family.AccountUtil
import com.galderel.family.R
import com.galderel.family.bean.UserChangedMsg
import com.galderel.family.databinding.ActivityAccountSecurityBinding

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AccountSecurityActivity : BaseNormalActivity<ActivityAccountSecurityBinding>(),
    View.OnClickListener {
    override fun bindingView(): ActivityAccountSecurityBinding {
        return ActivityAccountSecurityBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle("账号与安全")
        binding.lChangeMobile.setOnClickListener(this)
        binding.lRevoke.setOnClickListener(this)

        binding.setPassBt.setOnClickListener(this)
        // With no stored user info, the safe call sets the text to null, so the field shows
        // nothing.
        binding.tvMobile.text = AccountUtil.getUserInfo()?.getPhoneNumber()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserChangedMsg(event: UserChangedMsg) {
        binding.tvMobile.text = AccountUtil.getUserInfo()?.getPhoneNumber()
    }

    /**
     * A null view, or any other id, matches no branch and does nothing.
     */
    override fun onClick(v: View?) {
        if (v?.id == R.id.lChangeMobile) {
            startActivityExt(AccountMobileChangeActivity::class.java)
        } else if (v?.id == R.id.lRevoke) {
            startActivityExt(AccountRevokeActivity::class.java)
        } else if (v?.id == R.id.setPassBt) {
            startActivityExt(PasswordForget1Activity::class.java)
        }
    }
}
