/*
 * A FrameLayout that inflates an empty-state layout with three children: a title tip, a sub-tip
 * and a navigation button. It offers setters that change their text, visibility or the title's
 * icons. initView runs from init, so the children are looked up before any setter can be called.
 * Text setters skip null or empty input, which keeps the layout's own text. A click on the
 * navigation button goes through this view's onClick to the OnEmptyDefaultListener given to
 * setOnEmptyDefaultListener; if none is set, the click has no effect.
 */
package com.mellalia.basiclibrary.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Html
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.mellalia.basiclibrary.R

/**
 * 空页面默认属性
 */
class SmileEmptyNewDefaultView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int? = 0) :
    FrameLayout(context, attrs, defStyleAttr!!), View.OnClickListener {

    /**
     * Title view. It also carries the icons set through
     * setEmptyCompoundDrawablesWithIntrinsicBounds.
     */
    private var mTip: TextView? = null
    private var mSubTip: TextView? = null
    /**
     * Read-only access to the sub-tip view, for callers that need more than the setters offer.
     */
    val subTipView: TextView?
        get() = mSubTip

    /**
     * tv_navigation 本页面的监听
     */
    private var onEmptyDefaultListener: OnEmptyDefaultListener? = null

    /**
     * Callers can read the button but not replace it; it is assigned only in initView, where this
     * view becomes its click listener.
     */
    var tvNavigation: TextView? = null
        private set

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        // Passing this as the root attaches the inflated children to this FrameLayout, so the
        // lookups below search those children.
        val view = inflate(context, R.layout.smile_empty_view_def_center, this)
        mTip = view.findViewById(R.id.empty_tv_title_and_icon)
        mSubTip = view.findViewById(R.id.empty_tv_sub_tip)
        tvNavigation = view.findViewById(R.id.empty_tv_submit)
        tvNavigation?.setOnClickListener(this)
    }

    fun setTip(tip: String?) {
        if (mTip == null) {
            return
        }
        // A null or empty tip leaves the current text as it is, so these setters cannot clear a
        // label with "".
        if (!TextUtils.isEmpty(tip)) {
            mTip?.text = tip
        }
    }

    fun setSubTip(subTip: String?) {
        if (mSubTip == null) {
            return
        }
        if (!TextUtils.isEmpty(subTip)) {
            mSubTip?.text = subTip
        }
    }

    fun setHtmlSubTip(subTip: String?) {
        if (mSubTip == null) {
            return
        }
        if (!TextUtils.isEmpty(subTip)) {
            // Html.fromHtml turns the markup into a styled Spanned, so tags in subTip show as
            // formatting rather than literal text.
            mSubTip?.text = Html.fromHtml(subTip)
        }
    }

    fun setTipVisible(visible: Boolean) {
        if (mTip == null) {
            return
        }
        // GONE rather than INVISIBLE, so a hidden view gives up its space in the layout.
        mTip?.visibility = if (visible) (View.VISIBLE) else (View.GONE)
    }

    fun setSubTipVisible(visible: Boolean) {
        if (mSubTip == null) {
            return
        }
        mSubTip?.visibility = if (visible) (View.VISIBLE) else (View.GONE)
    }

    fun setNavigationVisible(visible: Boolean) {
        if (tvNavigation == null) {
            return
        }
        tvNavigation?.visibility = if (visible) (View.VISIBLE) else (View.GONE)
    }

    fun setTvNavigation(tvNavigation: String?) {
        // The parameter shadows the property here, so this.tvNavigation is needed below to reach
        // the button.
        if (tvNavigation == null) {
            return
        }
        if (!TextUtils.isEmpty(tvNavigation)) {
            this.tvNavigation?.text = tvNavigation
        }
    }

    /**
     * 设置标题 mTip 上的图标
     */
    fun setEmptyCompoundDrawablesWithIntrinsicBounds(left: Drawable?, top: Drawable?, right: Drawable?, bottom: Drawable?) {
        // Drawables are drawn at their intrinsic size; a null argument leaves that side without an
        // icon.
        if (mTip != null && mTip != null) {
            mTip?.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom)
        }
    }

    fun setOnEmptyDefaultListener(onEmptyDefaultListener: OnEmptyDefaultListener?) {
        this.onEmptyDefaultListener = onEmptyDefaultListener
    }

    interface OnEmptyDefaultListener {
        /**
         * 本页面的NAVI 监听
         *
         * @param view 点击接上
         */
        fun onEmptyNavigationClick(view: View?)
    }

    /**
     * 由于本布局中只有一个,所以即便是使用空页面布局中的Click 监听也是本页面中独享的
     */
    override fun onClick(view: View) {
        // The clicked view is passed on unchanged to the registered listener.
        if (onEmptyDefaultListener != null && onEmptyDefaultListener != null) {
            onEmptyDefaultListener!!.onEmptyNavigationClick(view)
        }
    }
}
