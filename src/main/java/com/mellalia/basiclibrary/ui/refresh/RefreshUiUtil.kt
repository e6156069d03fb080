/*
 * Applies shared pull-to-refresh and load-more styling to a refresh layout. Each helper changes
 * the layout it is given in place. The header and footer helpers also create a Classics header or
 * footer, attach it to the layout, and return it so the caller can customise it further.
 */
package com.mellalia.basiclibrary.ui.refresh

import android.content.Context
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.SpinnerStyle

/**
 * 外网上下拉刷新样式统一工具类
 * 请注意 请勿在已经调用过相关方法后再调相同/相似方法再次刷新样式 否则样式会以后续设置的方法为准 !!
 */
object RefreshUiUtil {

    /**
     * 只下拉刷新
     */
    @JvmStatic
    fun onlyRefresh(refreshLayout: RefreshLayout) {
        // Load more stays enabled but is marked as having no more data right away, so pulling up
        // only shows the footer's no-more-data state. With a trigger rate of 0.5 and a footer
        // height of 160, the trigger point is a pull of 80.
        refreshLayout.run {
            setEnableLoadMore(true)
            setNoMoreData(true)
            setFooterTriggerRate(0.5F)
            setFooterHeight(160F)
        }
    }

    /**
     * 刷新头
     * 移动样式
     */
    @JvmStatic
    fun showHeader(
        context: Context,
        refreshLayout: RefreshLayout
    ) : ClassicsHeader {
        val refreshHeader = ClassicsHeader(context)
        refreshHeader.run {
            // With the Translate spinner style, the header moves along with the content rather
            // than staying fixed behind it.
            setSpinnerStyle(SpinnerStyle.Translate)
        }
        // This replaces any header that was set on this layout earlier.
        refreshLayout.setRefreshHeader(refreshHeader)
        return refreshHeader
    }

    /**
     * 刷新尾
     * 没有进度条 只显示文字
     */
    @JvmStatic
    fun showFooterNoLoaderOnlyText(
        context: Context,
        refreshLayout: RefreshLayout,
        text: String
    ) : ClassicsFooter {
        val refreshFooter = ClassicsFooter(context)
        refreshLayout.setRefreshFooter(refreshFooter)
        refreshLayout.run {
            setEnableLoadMore(true)                                // 启用加载更多
            setEnableAutoLoadMore(false)                            // 完成刷新时不触发自动加载更多
            setEnableFooterFollowWhenNoMoreData(false)              // 没有更多数据之后Footer不跟随内容移动
            onlyShowNoMoreData()
        }
        return refreshFooter
    }

    /**
     * 纯滚动模式 只保留越界回弹
     */
    @JvmStatic
    fun setRefreshOnlyScroll(refreshLayout: SmartRefreshLayout) {
        refreshLayout.run {
            setEnableLoadMore(true)
            // Pure scroll mode disables refresh and load-more triggering and keeps only the
            // over-scroll bounce.
            setEnablePureScrollMode(true)
        }
    }


}
