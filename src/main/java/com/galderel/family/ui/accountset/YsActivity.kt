/*
 * Shows the personal information and permissions screen, whose three entries open the user
 * agreement, the privacy policy or the permission explanation screen.
 */
package com.galderel.family.ui.accountset

import android.content.Intent
import android.os.Bundle
import com.mellalia.basiclibrary.ui.BaseNormalActivity
import com.galderel.family.ApiUrl
import com.galderel.family.databinding.ActivityYsBinding
import com.galderel.family.ui.WebActivity

class YsActivity : BaseNormalActivity<ActivityYsBinding>() {
    override fun bindingView(): ActivityYsBinding {
        return ActivityYsBinding.inflate(layoutInflater)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle("个人信息与权限")
        binding.tvYh.setOnClickListener {
            val intent = Intent(this@YsActivity, WebActivity::class.java)
            val bundle = Bundle()
            // WebActivity gets its address and title inside a nested bundle under key_bundle, with
            // the address taken from ApiUrl; the privacy entry below builds the same bundle.
            bundle.putString("KEY_BASE_ID", ApiUrl.userReadHtml)
            bundle.putString("KEY_BASE_TITLE", "用户协议")
            intent.putExtra("key_bundle", bundle)
            startActivity(intent)
        }
        binding.tvYs.setOnClickListener {
            val intent = Intent(this@YsActivity, WebActivity::class.java)
            val bundle = Bundle()
            bundle.putString("KEY_BASE_ID", ApiUrl.pageAgreement)
            bundle.putString("KEY_BASE_TITLE", "隐私政策")
            intent.putExtra("key_bundle", bundle)
            startActivity(intent)
        }
        binding.tvQx.setOnClickListener {
            // The permission entry opens its own screen and passes no extras.
            startActivity(Intent(this@YsActivity,PermissionInstructionActivity::class.java))
        }
    }
}
