/*
 * Full-screen dialog-style activity that shows a tip text, offers it to a TTS view and returns
 * RESULT_OK or RESULT_CANCELED from its two buttons. Callers build the Intent with
 * createShowIntent, and onCreate reads the extras back with the same keys and defaults, so both
 * sides must change together. The activity finishes itself in onStop, so it closes whenever it
 * stops being visible.
 */
package com.galderel.family.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.mellalia.basiclibrary.ui.BaseBindingActivity
import com.galderel.family.App
import com.galderel.family.databinding.ActivityDialogViewTipS1Binding

/**
 * 提示语对话框页面
 */
class TipDialogActivity : BaseBindingActivity<ActivityDialogViewTipS1Binding>() {

    override fun bindingView() = ActivityDialogViewTipS1Binding.inflate(layoutInflater)

    override fun useBaseUi(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The window fills the screen and dims whatever is behind it to 60%.
        window?.also {
            it.attributes = window?.attributes?.also { attributes ->
                attributes.width = WindowManager.LayoutParams.MATCH_PARENT
                attributes.height = WindowManager.LayoutParams.MATCH_PARENT
                //透明度
                attributes.dimAmount = 0.6f;
            }
        }

        // Missing text extras become empty strings and missing button flags default to shown,
        // which matches the defaults in createShowIntent.
        val ttsText = intent?.getStringExtra("ttsText") ?: ""
        val tipText = intent?.getStringExtra("tipText") ?: ""
        val showOkBt = intent?.getBooleanExtra("showOkBt", true) ?: true
        // A null label leaves the layout's own button text in place.
        val okText = intent?.getStringExtra("okText")
        val showCancelBt = intent?.getBooleanExtra("showCancelBt", true) ?: true
        val cancelText = intent?.getStringExtra("cancelText")

        binding.also {
            it.ttsView.setTtsText(ttsText)
            it.contentTv.text = tipText
            it.okBt.visibility = if (showOkBt) View.VISIBLE else View.GONE
            if (okText != null) {
                it.okTv.text = okText
            }
            it.okBt.setOnClickListener {
                //确定
                setResult(Activity.RESULT_OK)
                finish()
            }
            it.cancelBt.visibility = if (!showCancelBt) View.GONE else View.VISIBLE
            if (cancelText != null) {
                it.cancelTv.text = cancelText
            }
            it.cancelBt.setOnClickListener {
                //取消
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
        }

        // Playback starts on its own only when the app-wide auto-play setting is on, and it passes
        // this class's simple name.
        if (App.get().isAutoPlayTts()) {
            binding.ttsView.playTtsToggle(simpleClassName)
        }
    }

    override fun onStop() {
        super.onStop()
        finish()
    }

    companion object {
        /**
         * JvmStatic lets Java callers use TipDialogActivity.createShowIntent directly. Passing
         * null for okText or cancelText stores a null extra, which onCreate treats as keeping the
         * default label.
         */
        @JvmStatic
        fun createShowIntent(
            context: Context,
            tipText: String,
            ttsText: String,
            showOkBt: Boolean = true,
            okText: String? = null,
            showCancelBt: Boolean = true,
            cancelText: String? = null
        ): Intent {
            return Intent(context, TipDialogActivity::class.java)
                .also {
                    it.putExtra("ttsText", ttsText)
                    it.putExtra("tipText", tipText)
                    it.putExtra("showOkBt", showOkBt)
                    it.putExtra("okText", okText)
                    it.putExtra("showCancelBt", showCancelBt)
                    it.putExtra("cancelText", cancelText)
                }
        }
    }
}
