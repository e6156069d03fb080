/*
 * Lets the user pick an app font level on a seek bar and preview it on sample text. On save, it
 * stores the level and starts RestartAppActivity. The bar position is one above the level, and
 * level -1 stands for the system size. onCreate sets the bar and preview from AppFontSizeUtil.
 * Each later bar change goes through showProgress, which records the level in mShowLevel; the save
 * button checks that value before saveScale takes over.
 */
package com.galderel.family.ui.accountset

import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.SeekBar
import com.mellalia.basiclibrary.ext.dp2px
import com.mellalia.basiclibrary.ui.BaseNormalActivity
import com.mellalia.basiclibrary.util.AppFontSizeUtil
import com.galderel.family.R
import com.galderel.family.databinding.ActivityTextsizesetBinding
import com.galderel.family.ui.RestartAppActivity
import com.galderel.family.util.DialogManager

class TextSizeSetActivity : BaseNormalActivity<ActivityTextsizesetBinding>() {
    /**
     * Base preview size in pixels, 16dp converted in onCreate; the preview and both end labels are
     * multiples of it.
     */
    private var mInitTextSize = 0f
    private var mCurrentIsSys = true
    /**
     * Level last shown; it stays -1 while the system size is shown, so save refuses until the bar
     * is moved.
     */
    private var mShowLevel = -1
    override fun bindingView(): ActivityTextsizesetBinding {
        return ActivityTextsizesetBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle("设置字体大小")
        mInitTextSize = dp2px(16f)
        // End labels show the extremes at 0.8 and 1.6 times the base, so 12.8dp and 25.6dp for a
        // 16dp base.
        binding.textLeftTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mInitTextSize * 0.8f)
        binding.textRightTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mInitTextSize * 1.6f)
        val level = AppFontSizeUtil.getLevel()
        val fontScale = AppFontSizeUtil.fontScale
        binding.apply {
            if (level >= 0) {
                mCurrentIsSys = false
                // The bar is set before its listener is registered below, so no change callback
                // fires here and showProgress is called by hand.
                seekbar.progress = level + 1
                textTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mInitTextSize * fontScale)
                showProgress(level, false)
                setSysTextBt.visibility = View.VISIBLE
                val levelText = AppFontSizeUtil.getLevelText(level)
                val ttsText =
                    "当前正在使用${levelText}号字体,如果想修改字体大小，请拖动下方滑块选一个你能看清楚的字体大小，点击保存完成设置"
                currentTextTv.text = String.format("当前正在使用%s号字体", levelText)
                userSelectTtsView.setTtsText(ttsText)
            } else {
                mCurrentIsSys = true
                seekbar.progress = 1
                textTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mInitTextSize)
                showProgress(-1, false)
                // Must follow showProgress, which makes the label visible; hiding it afterwards
                // leaves only the system-size image.
                textSizeTv.visibility = View.GONE
                setSysTextBt.visibility = View.GONE
                currentTextTv.text = String.format("当前正在使用系统字体大小")
                userSelectTtsView.setTtsText("当前正在使用系统字体大小,如果想修改字体大小，请拖动下方滑块选一个你能看清楚的字体大小，点击保存完成设置")
            }
            saveBt.setOnClickListener {
                if (mShowLevel < 0) {
                    showToast("请先选择字体大小")
                    return@setOnClickListener
                }
                // Turns the bar position back into a level, e.g. position 3 saves level 2;
                // position 0 is clamped to level 0.
                var progress = seekbar.progress - 1
                if (progress < 0) progress = 0
                saveScale(progress)
            }
            // Shown only when a custom level is saved; -1 asks saveScale to return to the system
            // size.
            setSysTextBt.setOnClickListener {
                saveScale(-1)
            }

            textLeftTv.setOnClickListener {
                var progress = seekbar.progress - 1
                // Stops at position 1, which is level 0.
                if (progress < 1) progress = 1
                seekbar.progress = progress
            }
            textRightTv.setOnClickListener {
                var progress = seekbar.progress + 1
                // Stops at position 5, which is level 4, the highest level with its own image in
                // showProgress.
                if (progress > 5) progress = 5
                seekbar.progress = progress
            }
            seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    // Seekbar progress is one above the font level
                    var progress = progress
                    progress -= 1
                    if (progress < 0) progress = 0
                    val fontScale = AppFontSizeUtil.getLevelValue(progress)
                    // Keeps the previous preview size when the level yields no positive scale.
                    if (fontScale > 0f) {
                        textTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mInitTextSize * fontScale)
                    }
                    showProgress(progress, true)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {}
                override fun onStopTrackingTouch(seekBar: SeekBar) {}
            })

        }
    }

    /**
     * Stores the level for the save check, labels it with getLevelText and picks its image; any
     * level outside 0..4, such as -1, gets the system-size image.
     */
    private fun showProgress(progress: Int, canPlayTts: Boolean) {
        mShowLevel = progress
        val text = AppFontSizeUtil.getLevelText(progress)
        binding.textSizeTv.text = text
        binding.progressIv.setBackgroundResource(
            when (progress) {
                0 -> R.drawable.ic_text_size_0
                1 -> R.drawable.ic_text_size_1
                2 -> R.drawable.ic_text_size_2
                3 -> R.drawable.ic_text_size_3
                4 -> R.drawable.ic_text_size_4
                else -> R.drawable.ic_text_size_sys
            }
        )
        binding.textSizeTv.visibility = View.VISIBLE
    }

    /**
     * Just closes when the level equals the stored one; otherwise the dialog callback stores it
     * and starts RestartAppActivity.
     */
    private fun saveScale(level: Int) {
        if (AppFontSizeUtil.getLevel() == level) {
            finish()
            return
        }
        DialogManager.showTipDialog(this, "新的字体大小需要重启臻情守护才能生效", "新的字体大小需要重启臻情守护才能生效", {
            AppFontSizeUtil.saveFontScale(level)
            startActivity(Intent(this, RestartAppActivity::class.java))
        })
    }
}
