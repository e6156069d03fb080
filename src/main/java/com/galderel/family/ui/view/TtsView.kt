/*
 * An image button that speaks text through XFTtsUtil and runs its frame animation while speech
 * plays. The text and the onlyView flag come from XML attributes or setTtsText; unless onlyView is
 * set, clicks toggle playback and detaching from the window stops it. Every XFTtsUtil call uses
 * this view's hashCode as its id. The result listener passed to XFTtsUtil starts the animation on
 * CODE_START and rewinds it on any other code.
 */
package com.galderel.family.ui.view

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.text.TextUtils
import android.util.AttributeSet
import com.mellalia.basiclibrary.ui.view.AnimImgButton
import com.galderel.family.R
import com.galderel.family.tts.OnTtsResultListener
import com.galderel.family.tts.XFTtsUtil
import com.galderel.family.util._isFastClick

class TtsView : AnimImgButton {
    private val mTtsId = this.hashCode()

    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(attrs)
    }

    /**
     * Property initializers run before any secondary constructor body, so these defaults do not
     * overwrite what init() reads from the attributes.
     */
    private var mTtsText: String? = null
    private var mOnlyView = false

    private fun init(attrs: AttributeSet?) {
        attrs?.let {
            val ta =
                context.obtainStyledAttributes(attrs, R.styleable.TtsView)
            mTtsText = ta.getString(R.styleable.TtsView_ttsText)
            mOnlyView = ta.getBoolean(R.styleable.TtsView_onlyView, false)
            ta.recycle()
        }

        // startAnim and stopAnim cast the drawable to AnimationDrawable, so any image set on this
        // view must be one or those casts throw.
        setImageResource(R.drawable.anim_tts_play)

        if (!mOnlyView) {
            setOnClickListener {
                if (_isFastClick()) {
                    return@setOnClickListener
                }
                playTtsToggle()
            }
        }

    }

    fun setTtsText(text: String) {
        mTtsText = text
    }

    /**
     * Stops this view's speech if XFTtsUtil reports it playing; otherwise speaks mTtsText, and
     * does nothing when that text is null or empty.
     */
    fun playTtsToggle(activitySimpleName: String? = null) {
        if (XFTtsUtil.isPlaying(mTtsId)) {
            XFTtsUtil.stop(mTtsId)
        } else {
            if (!TextUtils.isEmpty(mTtsText)) {
                XFTtsUtil.startTtsWithSimpleName(
                    mTtsId,
                    activitySimpleName,
                    mTtsText!!,
                    onTtsResultListener = { _, code ->
                        if (code == OnTtsResultListener.CODE_START) {
                            startAnim()
                        } else {
                            stopAnim()
                        }
                    })
            }
        }
    }

    /**
     * Unlike playTtsToggle, any current playback is stopped and the given text is then spoken,
     * without storing it in mTtsText.
     */
    fun playTts(activitySimpleName: String? = null, text: String) {
        if (XFTtsUtil.isPlaying(mTtsId)) {
            XFTtsUtil.stop(mTtsId)
        }
        if (!TextUtils.isEmpty(text)) {
            XFTtsUtil.startTtsWithSimpleName(
                mTtsId,
                activitySimpleName,
                text,
                onTtsResultListener = { _, code ->
                    if (code == OnTtsResultListener.CODE_START) {
                        startAnim()
                    } else {
                        stopAnim()
                    }
                })
        }
    }

    fun stop() {
        stopAnim()
        XFTtsUtil.stop(mTtsId, false)
    }

    private var mAnim = false

    /**
     * mAnim records only values passed here, and the speech listener starts and stops the drawable
     * without updating it, so a repeated value returns early whatever the drawable is showing.
     */
    fun anim(anim: Boolean) {
        if (mAnim == anim) return
        mAnim = anim
        if (anim) {
            startAnim()
        } else {
            stopAnim()
        }
    }

    private fun startAnim() {
        (drawable as AnimationDrawable).start()
    }

    private fun stopAnim() {
        (drawable as AnimationDrawable).apply {
            stop()
            // Shows the first frame again instead of the frame where playback stopped.
            selectDrawable(0)
        }
    }

    override fun onDetachedFromWindow() {
        if (!mOnlyView) {
            stop()
        }
        super.onDetachedFromWindow()
    }

}
