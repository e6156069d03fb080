/*
 * Shows the about screen. Menu slot 1 on this layout's own action bar shows a home icon and runs
 * the same handler as the left button. The guide button opens MainActivity with extras asking for
 * the guide and naming this screen as the source, then closes this screen. When auto-play is on, a
 * spoken description starts, and onStop stops it.
 */
package com.galderel.family.ui.accountset

import android.content.Intent
import android.os.Bundle
import com.mellalia.basiclibrary.ui.BaseNormalActivity
import com.galderel.family.App
import com.galderel.family.R
import com.galderel.family.databinding.ActivityAboutBinding
import com.galderel.family.tts.XFTtsUtil
import com.galderel.family.ui.MainActivity
import com.galderel.family.util._isFastClick

/**
 * 关于软件
 */
class AboutActivity : BaseNormalActivity<ActivityAboutBinding>() {
    override fun bindingView(): ActivityAboutBinding {
        return ActivityAboutBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.mActionBar.setTitle(getString(R.string.str_about_ac_title))

        binding.mActionBar.apply {
            //返回首页
            setMenuImage(1, R.drawable.icon_index)
            showMenu(1, true)
            setMenuClickListener(1) {
                onLeftMenuClicked()
            }
        }


        binding.guideBt.setOnClickListener {
            // Taps that _isFastClick flags are ignored, so a quick double tap opens MainActivity
            // only once.
            if (_isFastClick()) return@setOnClickListener
            startActivity(Intent(this, MainActivity::class.java).apply{
                putExtra("k_data","guide")
                putExtra("from","about")
            })
            finish()
        }


        // Playback is posted so it starts after the view is attached. The simple class name is the
        // key that onStop later passes to XFTtsUtil.stopByActivity.
        if(App.get().isAutoPlayTts)
            binding.ttsView.post{
                binding.ttsView.playTtsToggle(simpleClassName)
            }
    }

    override fun onStop() {
        super.onStop()
        XFTtsUtil.stopByActivity(simpleClassName)
    }

    /**
     * Returning false means this screen sets its title and menu on the binding's own mActionBar,
     * not on the base UI's bar.
     */
    override fun useBaseUi(): Boolean {
        return false
    }
}
