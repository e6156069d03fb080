/*
 * Shows the versionDesc of one AppVersionInfo that arrives in the "k_data" extra written by
 * AppUpdateDescActivity. If the extra is missing, the screen closes at once.
 */
package com.galderel.family.ui.accountset

import android.os.Bundle
import com.mellalia.basiclibrary.ui.BaseNormalActivity
import com.galderel.family.api.AppVersionInfo
import com.galderel.family.databinding.ActivityUpdateDescDetailBinding

class AppUpdateDescDetailActivity : BaseNormalActivity<ActivityUpdateDescDetailBinding>() {

    private var mAppVersionInfo: AppVersionInfo? = null

    override fun bindingView(): ActivityUpdateDescDetailBinding {
        return ActivityUpdateDescDetailBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle("主要更新")
        mAppVersionInfo = intent?.getParcelableExtra<AppVersionInfo>("k_data")
        if (mAppVersionInfo == null) {
            finish()
            return
        }
        binding.descTv.text = mAppVersionInfo?.versionDesc
    }
}
