/*
 * Adds single-item selection to BaseQuickAdapter. Clicking an item selects its position, and
 * clicking the selected item clears the selection. Every change redraws the whole list and then
 * notifies the listener. Code can read the state through isSelect while binding and through
 * getSelectData at any other time.
 */
package com.mellalia.basiclibrary.util

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class SingleSelectAdapter<T, K : BaseViewHolder>(
    layoutResId: Int
) : BaseQuickAdapter<T, K>(layoutResId) {
    var onSlectChangedListener: OnSlectChangedListener? = null

    /**
     * -1 means nothing is selected. Any assignment, even of the same value, triggers the full
     * redraw and the callback.
     */
    private var mSelectPosition = -1
        set(value) {
            field = value
            notifyDataSetChanged()
            onSlectChangedListener?.onSelectChanged()
        }

    init {
        setOnItemClickListener { _, _, position ->
            mSelectPosition = if (mSelectPosition == position) {
                -1
            } else {
                position
            }
        }
    }

    override fun setNewData(data: MutableList<T>?) {
        // Clearing the selection before the data is replaced keeps an old position from pointing
        // at a new item.
        mSelectPosition = -1
        super.setNewData(data)
    }

    fun isSelect(position: Int): Boolean {
        return mSelectPosition == position
    }

    fun getSelectData(): T? {
        return getItemOrNull(mSelectPosition)
    }

    interface OnSlectChangedListener {
        fun onSelectChanged()
    }
}
