/*
 * A row of page dots in which the selected dot is marked selected and given larger dimensions. The
 * count, selected index, drawable and both sizes come from XML attributes when present, and init
 * then builds the dots through initItem. setItemCount rebuilds the row only when the count
 * changes; otherwise it just moves the selection through selectIndex, which restyles the old dot
 * and then the new one.
 */
package com.galderel.family.ui.view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import com.mellalia.basiclibrary.util.ListUtil
import com.galderel.family.R

class PageIndexView: LinearLayout {
    /**
     * Starts at -1. A view built in code without attributes keeps -1, so initItem adds no dots
     * until setItemCount is called.
     */
    private var mItemCount = -1
    private var mSelectPosition = -1
    private var mItemWidth = resources.getDimensionPixelOffset(R.dimen.SIZE_7)
    private var mItemHeight = resources.getDimensionPixelOffset(R.dimen.SIZE_7)

    private var mSelectItemWidth = resources.getDimensionPixelOffset(R.dimen.SIZE_17)
    private var mSelectItemHeight = resources.getDimensionPixelOffset(R.dimen.SIZE_7)

    private var mItemDrawable = R.drawable.sel_page_index_default

    /**
     * Holds the dot views in the same order as the children, so an index into this list is a dot
     * position.
     */
    private var mItemViews: MutableList<ImageView> = arrayListOf()

    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }
    constructor(context: Context, attrs: AttributeSet?,
                defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        init(attrs)
    }

    private fun init(attributeSet: AttributeSet?) {
        if (attributeSet !=null){
            val typedArray:TypedArray = context.obtainStyledAttributes(attributeSet, R.styleable.PageIndexView)
            // When attributes are present, an unset count defaults to one dot and an unset
            // selection to the first dot.
            mItemCount = typedArray.getInteger(R.styleable.PageIndexView_itemCount,1)
            mSelectPosition = typedArray.getInteger(R.styleable.PageIndexView_selectPosition,0)
            mItemDrawable =  typedArray.getResourceId(R.styleable.PageIndexView_itemDrawable,mItemDrawable)
            mItemWidth = typedArray.getDimensionPixelOffset(R.styleable.PageIndexView_itemWidth, mItemWidth)
            mItemHeight = typedArray.getDimensionPixelOffset(R.styleable.PageIndexView_itemHeight, mItemHeight)
            mSelectItemWidth = typedArray.getDimensionPixelOffset(R.styleable.PageIndexView_selectItemWidth, mSelectItemWidth)
            mSelectItemHeight = typedArray.getDimensionPixelOffset(R.styleable.PageIndexView_selectItemItemHeight, mSelectItemHeight)
            typedArray.recycle()
        }
        initItem(mItemCount, mSelectPosition)
    }

    private fun initItem(count: Int, selectIndex: Int) {
        // Clearing both the children and mItemViews keeps them in step. A count below one leaves
        // the row empty but still records the count and index.
        removeAllViews()
        mItemViews.clear()
        mItemCount = count
        mSelectPosition = selectIndex
        if (count < 1) return
        val padding: Int = resources.getDimensionPixelOffset(com.mellalia.basiclibrary.R.dimen.SIZE_2)
        for (i in 0 ..< mItemCount) {
            val imageView = ImageView(context)
            imageView.setImageResource(mItemDrawable)
            val layoutParams = LayoutParams(mItemWidth, mItemHeight)
            layoutParams.setMargins(padding, padding, padding, padding)
            imageView.layoutParams = layoutParams
            imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
            mItemViews.add(imageView)
            addView(imageView)
        }
        // The ?.let inside selectItem skips restyling whenever ListUtil.get yields null for the
        // index.
        selectItem(mSelectPosition, true)
    }

    fun setItemCount(count: Int, selectedIndex: Int) {
        // Going from 3 dots at index 0 to 3 dots at index 2 only moves the selection, while going
        // to 4 dots rebuilds every view.
        if (count == mItemCount) {
            selectIndex(selectedIndex)
        } else {
            initItem(count,selectedIndex)
        }
    }

    fun selectIndex(selectIndex: Int) {
        // A repeated index returns early. Otherwise the old dot is cleared before the new one is
        // set, and mSelectPosition changes last because the clearing step reads it.
        if (mSelectPosition == selectIndex) {
            return
        }
        selectItem(mSelectPosition, false)
        selectItem(selectIndex, true)
        mSelectPosition = selectIndex
    }

    /**
     * The unselect branch restyles the dot at mSelectPosition rather than selectIndex, so callers
     * must unselect before updating mSelectPosition.
     */
    private fun selectItem(selectIndex: Int, selected: Boolean) {
        if (selected) {
            ListUtil.get(mItemViews,selectIndex)?.let {
                it.isSelected = true
                it.layoutParams.width = mSelectItemWidth
                it.layoutParams.height = mSelectItemHeight
                // Assigning layoutParams back to the view makes it request a new layout, so the
                // changed width and height take effect.
                it.layoutParams = it.layoutParams
            }
        } else {
            ListUtil.get(mItemViews,mSelectPosition)?.let {
                it.isSelected = false
                it.layoutParams.width = mItemWidth
                it.layoutParams.height = mItemHeight
                it.layoutParams = it.layoutParams
            }
        }
    }

}
