/*
 * A settings row that inflates view_setting_item into itself and fills its icon, title and tip
 * from XML attributes. Clicks on the inflated root go through onClick to an optional
 * OnItemListener, and setTip can change the tip text later.
 */
package com.mellalia.basiclibrary.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.mellalia.basiclibrary.R

class SettingItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener {
    /**
     * Null until setOnItemListener is called; clicks are dropped until then.
     */
    private var mListener: OnItemListener? = null

    private var mIcon: ImageView? = null
    private var mTvTitle: TextView? = null
    private var mTvTip: TextView? = null

    private var mTitleStr: String? = null
    private var mTipStr: String? = null
    private var mIconDrawable: Drawable? = null

    init {
        // Inflated with no parent, so the root's XML layout params are not applied, and addView
        // below gives it the FrameLayout defaults.
        val view = inflate(context,R.layout.view_setting_item,null)
        view.setOnClickListener(this)
        mIcon = view.findViewById(R.id.icon)
        mTvTitle = view.findViewById(R.id.tvTitle)
        mTvTip = view.findViewById(R.id.tvTip)
        val a = context.obtainStyledAttributes(attrs, R.styleable.SettingItemView, defStyleAttr, 0)
        mTitleStr = a.getString(R.styleable.SettingItemView_SettingItemView_title)
        // Empty or missing attributes leave whatever text the layout itself defines.
        if (!TextUtils.isEmpty(mTitleStr)) {
            mTvTitle?.text = mTitleStr
        }
        mTipStr = a.getString(R.styleable.SettingItemView_SettingItemView_tip)
        if (!TextUtils.isEmpty(mTipStr)) {
            mTvTip?.text = mTipStr
        }
        if (a.hasValue(R.styleable.SettingItemView_SettingItemView_icon)) {
            mIconDrawable = a.getDrawable(R.styleable.SettingItemView_SettingItemView_icon)
            if (null != mIconDrawable) {
                // Setting the callback lets the drawable ask this view to redraw or schedule
                // animation frames.
                mIconDrawable?.callback = this
                mIcon?.setImageDrawable(mIconDrawable)
            }
        }
        val showIcon = a.getBoolean(R.styleable.SettingItemView_SettingItemView_icon_visible, false)
        // The icon is hidden unless icon_visible is true, even when an icon drawable was supplied.
        mIcon?.visibility = if (!showIcon) View.GONE else View.VISIBLE
        a.recycle()
        this.addView(view)
    }

    override fun onClick(v: View?) {
        // Only clicks on a view with id rootView are forwarded, so the inflated root must carry
        // that id for the listener to fire.
        if (v?.id ==R.id.rootView && mListener != null) {
            mListener!!.onItemClick()
        }
    }

    fun setTip(tip: String) {
        // An empty tip is ignored and the previous text stays, so this method cannot clear the
        // tip.
        if (TextUtils.isEmpty(tip)) {
            return
        }
        mTvTip?.text = tip
    }

    fun setOnItemListener(listener: OnItemListener) {
        mListener = listener
    }

    /**
     * The default empty body lets implementers skip overriding onItemClick.
     */
    interface OnItemListener {
        fun onItemClick() {}
    }
}
