/*
 * A pull-down header for the smart refresh layout library that shows a status title, a last-update
 * time and a RefreshLoadingView. onStateChanged maps each RefreshState to a status string, and
 * onMoving turns the drag offset into 0–100 progress for the loading view. onFinish records
 * successful refreshes through setLastUpdateTime, which saves the time in SharedPreferences under
 * a key per host context class. When the canShowView attribute is false the header is made
 * invisible, and onFinish, onStateChanged, showLoadingAnim and setLastUpdateTime return early.
 */
package com.galderel.family.ui.view.refreshlayout

import android.content.Context
import android.content.SharedPreferences
import android.util.AttributeSet
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import com.galderel.family.R
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 经典下拉头部
 */
open class HomeHeader : SimpleAbsRefreshView, RefreshHeader {
    private var onMovingListener: OnMovingListener? = null
    /**
     * The constructor appends the host context's class name, so a context of class
     * com.example.MainActivity uses LAST_UPDATE_TIMEcom.example.MainActivity and each screen keeps
     * its own time.
     */
    protected var KEY_LAST_UPDATE_TIME = "LAST_UPDATE_TIME"
    protected var mEnableLastTime = true
    protected var mTextPulling: String = "下拉可以刷新"
    protected var mTextRefreshing: String = "正在刷新..."
    protected var mTextLoading: String = "正在加载..."
    protected var mTextRelease: String = "释放立即刷新"
    protected var mTextFinish: String = "刷新完成"
    protected var mTextFailed: String = "刷新失败"
    protected var mTextUpdate: String = "更新于 yyyy-MM-dd HH:mm:ss"
    protected var mTextSecondary: String = "释放进入二楼"
    protected var mLastTime: Date? = null
    protected var mCanShowStatus = true
    protected lateinit var mTitleText: TextView
    protected lateinit var mLastUpdateText: TextView
    protected lateinit var mRefreshLoadingView: RefreshLoadingView
    protected lateinit var mLastUpdateFormat: DateFormat
    /**
     * Header height in pixels, set only on the first layout pass and used as the divisor in
     * onMoving; it is 0 until then.
     */
    protected var mHeight = 0
    protected var mShared: SharedPreferences? = null

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        val ta = context.obtainStyledAttributes(
            attrs,
            R.styleable.HomeHeader
        )
        mCanShowStatus = ta.getBoolean(R.styleable.HomeHeader_canShowView, true)
        ta.recycle()
        // layout is read here, before any subclass fields are initialized, so an override must
        // return a constant, and the layout must contain the three ids looked up below.
        inflate(context, layout, this)
        mLastUpdateText = findViewById(R.id.srl_classics_update)
        mRefreshLoadingView = findViewById(R.id.refreshLoadingView)
        mTitleText = findViewById(R.id.srl_classics_title)
        mFinishDuration = 100
        mEnableLastTime = true
        mSpinnerStyle =
            SpinnerStyle.Translate
        mLastUpdateFormat = SimpleDateFormat(mTextUpdate, Locale.getDefault())
        mLastUpdateText.setVisibility(if (mEnableLastTime) VISIBLE else GONE)
        mTitleText.text = if (isInEditMode) mTextRefreshing else mTextPulling
        if (mCanShowStatus) {
            try {
                // mShared is still null and the key not yet suffixed at this point, so this call
                // sets only the text; the stored-time call below then replaces it.
                if (context is FragmentActivity) {
                    val fs = context.supportFragmentManager.fragments
                    if (fs.size > 0) {
                        setLastUpdateTime(Date())
                    }
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            // This must run before the preference read below so that the lookup uses the per-class
            // key.
            KEY_LAST_UPDATE_TIME += context.javaClass.name
            mShared = context.getSharedPreferences("ClassicsHeader", Context.MODE_PRIVATE)
            // With no stored value the current time is shown, and setLastUpdateTime writes it
            // back, so the first construction saves a time.
            setLastUpdateTime(Date(mShared!!.getLong(KEY_LAST_UPDATE_TIME, System.currentTimeMillis())))
        } else {
            visibility = INVISIBLE
        }
    }

    open val layout: Int
        get() = R.layout.refresh_home_classics_header

    /**
     * When status is hidden this returns 0 without changing text; otherwise it shows the finish or
     * failure title and, on success, stamps the current time if a time was already set.
     */
    override fun onFinish(layout: RefreshLayout, success: Boolean): Int {
        if (!mCanShowStatus) return 0
        if (success) {
            mTitleText.text = mTextFinish
            if (mLastTime != null) {
                setLastUpdateTime(Date())
            }
        } else {
            mTitleText.text = mTextFailed
        }
        return super.onFinish(layout, success)
    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        if (!mCanShowStatus) return
        // Loading hides the last-update text with INVISIBLE so that its space stays, and None
        // makes it visible again; unlisted states leave the views unchanged.
        when (newState) {
            RefreshState.None -> {
                mLastUpdateText.setVisibility(if (mEnableLastTime) VISIBLE else GONE)
                mTitleText.text = mTextPulling
                showArrowView(true)
                arrowAnimRotation(0)
            }
            RefreshState.PullDownToRefresh -> {
                mTitleText.text = mTextPulling
                showArrowView(true)
                arrowAnimRotation(0)
            }
            RefreshState.Refreshing, RefreshState.RefreshReleased -> {
                mTitleText.text = mTextRefreshing
                showArrowView(false)
            }
            RefreshState.ReleaseToRefresh -> {
                mTitleText.text = mTextRelease
                arrowAnimRotation(180)
            }
            RefreshState.ReleaseToTwoLevel -> {
                mTitleText.text = mTextSecondary
                arrowAnimRotation(0)
            }
            RefreshState.Loading -> {
                showArrowView(false);
                mLastUpdateText.setVisibility(if (mEnableLastTime) INVISIBLE else GONE)
                mTitleText.text = mTextLoading
            }
            else -> {
            }
        }
    }

    /**
     * 设置最后更新时间
     *
     * @param time 时间
     */
    fun setLastUpdateTime(time: Date): HomeHeader {
        // Returns this for chaining; saving is skipped in the layout editor and while mShared is
        // null.
        if (!mCanShowStatus) return this
        mLastTime = time
        mLastUpdateText.text = mLastUpdateFormat.format(time)
        if (mShared != null && !isInEditMode) {
            mShared!!.edit().putLong(KEY_LAST_UPDATE_TIME, time.time).apply()
        }
        return this
    }

    override fun showLoadingAnim(display: Boolean) {
        if (!mCanShowStatus) return
        mRefreshLoadingView.showAnim(display)
    }

    override fun onLayout(isFirst: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(isFirst, l, t, r, b)
        if (isFirst) {
            mHeight = b - t
        }
    }

    override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) {
        super.onMoving(isDragging, percent, offset, height, maxDragHeight)
        // Progress is the offset as a percent of mHeight, capped at 100: with mHeight 200, offset
        // 150 gives 75, and offset 300 gives 150, cut to 100. The loading view gets the value only
        // while dragging, but the listener receives every move.
        val progressPercentage = offset.toFloat() / mHeight * 100
        var progress = progressPercentage.toInt()
        if (progress > 100) progress = 100
        if (isDragging) {
            mRefreshLoadingView.setProgress(progress)
        }
        onMovingListener?.onMoving(isDragging, percent, offset, height, maxDragHeight)
    }

    fun setOnMovingListener(onMovingListener: OnMovingListener?) {
        this.onMovingListener = onMovingListener
    }

    interface OnMovingListener {
        fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int)
    }

    private fun arrowAnimRotation(rotation: Int) {
    }

    private fun showArrowView(isShow: Boolean) {
    }
}
