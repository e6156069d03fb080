/*
 * Builds a bar with a centre title and a left and a right menu text view by inflating a layout
 * into this ConstraintLayout. Every constructor calls initView, which binds the three views and
 * hides both menus, so the other methods depend on it having run. Callers pick a menu with
 * MENU_LEFT or MENU_RIGHT and then set its text, icon, visibility or click handler; the title is
 * set on its own.
 */
package com.mellalia.basiclibrary.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.mellalia.basiclibrary.R

class ToolView : ConstraintLayout {

    /**
     * Assigned in initView from the inflated layout; reading any of these before that throws.
     */
    lateinit var mTitleTv: TextView
    lateinit var mLMenu: TextView
    lateinit var mRMenu: TextView

    companion object {
        const val MENU_LEFT = 1
        const val MENU_RIGHT = 2

        annotation class MenuType
    }

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(
        context,
        attrs
    ) {
        initView()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    fun initView() {
        LayoutInflater.from(context).inflate(R.layout.sc_view_toolview, this, true)
        mLMenu = findViewById(R.id.mLeftMenuTv)
        mRMenu = findViewById(R.id.mRightMenuTv)
        mTitleTv = findViewById(R.id.mTitleTv)

        // Menus start INVISIBLE rather than GONE, so they keep their space in the layout until
        // showMenu(menu, true) reveals them.
        mLMenu.visibility = View.INVISIBLE
        mRMenu.visibility = View.INVISIBLE
    }

    fun setMenuImage(@MenuType menu: Int, resId: Int) {
        val drawable = ContextCompat.getDrawable(context, resId)
        drawable?.let {
            // Bounds must be set by hand because setCompoundDrawables draws with the drawable's
            // current bounds. The icon goes on the left side of the left menu and on the right
            // side of the right menu. A null drawable, or a menu value other than the two
            // constants, leaves both menus unchanged.
            it.setBounds(0, 0, it.minimumWidth, it.minimumHeight)
            when (menu) {
                MENU_LEFT -> mLMenu.setCompoundDrawables(drawable, null, null, null)
                MENU_RIGHT -> mRMenu.setCompoundDrawables(null, null, drawable, null)
            }
        }
    }

    fun setMenuText(@MenuType menu: Int, text: String) {
        getMenu(menu)?.text = text
    }

    fun showMenu(@MenuType menu: Int, show: Boolean) {
        getMenu(menu)?.visibility = if (show) View.VISIBLE else View.INVISIBLE
    }

    fun setMenuClickListener(@MenuType menu: Int, listener: (View) -> Unit) {
        getMenu(menu)?.setOnClickListener { listener(it) }
    }

    /**
     * Any value other than MENU_RIGHT, including an unknown one, resolves to the left menu, so the
     * setters never fail on a bad menu type.
     */
    fun getMenu(@MenuType menu: Int): TextView {
        return when (menu) {
            MENU_LEFT -> mLMenu
            MENU_RIGHT -> mRMenu
            else -> {
                mLMenu
            }
        }
    }

    fun setTitle(title: String) {
        mTitleTv.text = title
    }

    fun getTitleTv(): TextView {
        return mTitleTv
    }
}
