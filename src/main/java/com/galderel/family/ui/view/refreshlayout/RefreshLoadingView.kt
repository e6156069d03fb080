/*
 * Shows a small refresh icon whose size and opacity follow pull progress, and spins it while a
 * refresh runs. setProgress is ignored while showAnim(true) is in effect. showAnim(false) stops
 * the spin and hides the icon until progress is set again.
 */
package com.galderel.family.ui.view.refreshlayout

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.AppCompatImageView
import com.galderel.family.R

class RefreshLoadingView@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet ?= null,
    defStyleAttr: Int = 0
): AppCompatImageView(context, attrs, defStyleAttr){

    private var mAnimating = false
    private var mProgress:Int = 0
    private lateinit var  mAnim: Animation

    init {
        setImageResource(R.drawable.ic_refresh_small)
        mAnim = AnimationUtils.loadAnimation(context, R.anim.rotate_anim)
    }

    /**
     * Progress from 0 to 100 sets both scale and alpha. For example, 50 gives scale 0.5 and alpha
     * 127, and 0 or less hides the view.
     */
    fun setProgress(progress: Int){

        if (mAnimating){
            return
        }

        setVisibility(if (progress > 0) View.VISIBLE else View.INVISIBLE)
        mProgress = progress

        val percent: Float = progress/100f
        val value = (255*percent).toInt()
        imageAlpha = value
        scaleX = percent
        scaleY = percent
    }
    
    /**
     * A repeated call with the same flag returns early, so the animation is never restarted
     * mid-spin.
     */
    fun showAnim(show: Boolean){

        if (mAnimating == show){
            return
        }

        mAnimating = show
        Log.d("RefreshLoadingView","show$show")
        if (show){
            startAnimation(mAnim)
        }else{
            clearAnimation()
            visibility = View.INVISIBLE
        }
    }
    
}
