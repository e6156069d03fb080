/*
 * Abstract base for SmartRefreshLayout headers. The layout calls onStartAnimator when a refresh
 * starts and onFinish when it ends, so a subclass only has to implement showLoadingAnim to switch
 * its animation on and off.
 */
package com.galderel.family.ui.view.refreshlayout

import android.content.Context
import android.util.AttributeSet
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.simple.SimpleComponent

/**
 * Base of the refresh headers: the loading animation runs from the start of the refresh until it
 * finishes, and the header closes mFinishDuration ms after the finish.
 */
abstract class SimpleAbsRefreshView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : SimpleComponent(context, attrs, defStyleAttr) {

    /**
     * onFinish returns this as the delay in ms before the header closes, and subclasses may change
     * it.
     */
    protected var mFinishDuration = 500

    abstract fun showLoadingAnim(display: Boolean)

    override fun onStartAnimator(layout: RefreshLayout, height: Int, maxDragHeight: Int) {
        showLoadingAnim(true)
    }

    override fun onFinish(layout: RefreshLayout, success: Boolean): Int {
        showLoadingAnim(false)
        return mFinishDuration
    }
}
