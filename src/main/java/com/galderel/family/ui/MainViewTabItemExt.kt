/*
 * Builds a two-tab bottom bar (home and mine) on a Material TabLayout and maps tab tags to
 * fragments. setUpWithTabLayout must come first: it stores the layout, clears its tabs and
 * attaches the selection listener. build then adds the custom tab views. selectTab and showNewMsg
 * act on the stored layout and do nothing before it is set. On selection, the listener recolors
 * the title, marks the icon selected and passes the tab's String tag to the callback. The
 * companion turns that tag into a fragment with newFragment, and removeAllFragment removes
 * fragments added under the same tags.
 */
package com.galderel.family.ui

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.tabs.TabLayout
import com.mellalia.basiclibrary.util.LogUtil
import com.galderel.family.R
import com.galderel.family.ui.fragment.HomeFragment
import com.galderel.family.ui.fragment.MineFragment

/**
 * MainView的TabItem管理
 */
class MainViewTabItemExt {

    //TabItem选中之后的颜色
    private val selectColor = Color.parseColor("#F67203")

    //TabItem没有选中之后的颜色
    private val unselectColor = Color.parseColor("#666666")

    //该View的TabLayout
    private var tabLayout: TabLayout? = null

    /**
     * 显示/隐藏 指定Tab条目的新消息小点点
     */
    fun showNewMsg(position: Int, show: Boolean) {
        @Suppress("SENSELESS_COMPARISON")
        if (this.tabLayout == null) {
            return
        }
        // getTabAt returns null for an out-of-range index, so showNewMsg(5, true) with two tabs
        // returns without effect.
        val tab = this.tabLayout!!.getTabAt(position) ?: return
        val customView = tab.customView
        val msgView = customView?.findViewById<ImageView>(R.id.tabNewMsg)
        // GONE rather than INVISIBLE, so a hidden dot takes no layout space.
        msgView?.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * 选中指定Tab条目
     */
    fun selectTab(position: Int) {
        if (this.tabLayout == null) {
            return
        }
        this.tabLayout!!.selectTab(this.tabLayout!!.getTabAt(position))
    }

    /**
     * 指定一个TabLayout并监听Tab的选中状态
     */
    fun setUpWithTabLayout(tabLayout: TabLayout, block: ((fragmentTag: String) -> Unit)? = null): MainViewTabItemExt {
        // Existing tabs are cleared here, so build has to run after this call to fill the layout
        // again.
        this.tabLayout = tabLayout
        this.tabLayout?.removeAllTabs()
        this.tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {}

            override fun onTabUnselected(tab: TabLayout.Tab) {
                // The non-null assertion relies on every tab having a custom view from newTabView
                // that contains these ids.
                val titleView = tab.customView!!.findViewById<TextView>(R.id.tabItemTitle)
                val iconView = tab.customView!!.findViewById<ImageView>(R.id.tabItemIcon)
                titleView.setTextColor(unselectColor)
                iconView.isSelected = false
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                val titleView = tab.customView!!.findViewById<TextView>(R.id.tabItemTitle)
                val iconView = tab.customView!!.findViewById<ImageView>(R.id.tabItemIcon)
                titleView.setTextColor(selectColor)
                // isSelected switches the state of the background drawable that newTabView set on
                // the icon.
                iconView.isSelected = true
                // Tabs from build are tagged TAG_HOME or TAG_MINE. A tab without a tag stops
                // before the callback, and the cast assumes the tag is a String.
                val fragmentTag = tab.tag ?: return
                block?.invoke(fragmentTag as String)
            }
        })
        return this
    }

    /**
     * 添加首页和我的Tab条目，首页默认为选中样式
     */
    fun build(context: Context) {
        if (this.tabLayout == null) {
            return
        }
        val tabHome = context.getString(R.string.str_main_tab_home)
        val tabMine = context.getString(R.string.str_main_tab_mine)
        // Passing 0 instead of the default -1 gives home the selected style, while mine keeps -1
        // and starts unselected. TabLayout also selects the first tab added, which fires the
        // listener.
        val homeTab = this.tabLayout?.newTab()?.setCustomView(newTabView(context, tabHome, R.drawable.sel_nav_home, 0))?.setTag(TAG_HOME)
        homeTab?.view?.setBackgroundColor(Color.TRANSPARENT)
        homeTab?.let { this.tabLayout?.addTab(it) }
        val mineTab = this.tabLayout?.newTab()?.setCustomView(newTabView(context, tabMine, R.drawable.sel_nav_mine))?.setTag(TAG_MINE)
        mineTab?.view?.setBackgroundColor(Color.TRANSPARENT)
        mineTab?.let { this.tabLayout?.addTab(it) }
    }

    /**
     * 创建一个新的自定义的TabView
     */
    private fun newTabView(context: Context, title: String, checkResource: Int, position: Int? = -1): View {
        val view = LayoutInflater.from(context).inflate(R.layout.basic_tab_item_view, null, false)
        val titleView = view.findViewById<TextView>(R.id.tabItemTitle)
        val iconView = view.findViewById<ImageView>(R.id.tabItemIcon)
        iconView.setBackgroundResource(checkResource)
        titleView.text = title
        // Only exactly -1 means unselected. null, 0 or any other value gives the selected colors.
        if (position != null && position == -1) {
            titleView.setTextColor(unselectColor)
            iconView.isSelected = false
        } else {
            titleView.setTextColor(selectColor)
            iconView.isSelected = true
        }
        return view
    }

    companion object {

        @JvmStatic
        fun newFragment(fragmentTag: String): Fragment = when(fragmentTag) {
            TAG_HOME -> HomeFragment()
            TAG_MINE -> MineFragment()
            else -> HomeFragment()
        }

        @JvmStatic
        fun removeAllFragment(fragmentManager: FragmentManager) {
            // Any exception is logged and swallowed, so a failed removal does not crash the
            // caller.
            try {
                val fragmentTagList = listOf(TAG_HOME, TAG_MINE)
                val transaction = fragmentManager.beginTransaction()
                fragmentTagList.forEach { tag->
                    val fragment = fragmentManager.findFragmentByTag(tag) ?: return@forEach
                    if (fragment.isAdded) {
                        transaction.remove(fragment)
                    }
                }
                // Commits even after the manager's state is saved, accepting that the removal may
                // be lost on restore.
                transaction.commitAllowingStateLoss()
            }catch (e: Exception) {
                LogUtil.e("Utils", "错误：", e)
            }
        }

        /**
         * These values are both the tab tags and the fragment lookup tags, so they must stay in
         * step with build and newFragment.
         */
        const val TAG_HOME = "HomeFragment"
        const val TAG_MINE = "MineFragment"
    }
}
