package com.galderel.family.helper

import android.view.View

/**
 * Tabs as a group of views: the clicked one is selected, the others not, and onSelected gets its
 * index.
 */
class TableViewHelper(private val onSelected: (index: Int) -> Unit) {
    private val mViews = mutableListOf<View>()

    fun addView(defaultIndex: Int, vararg views: View) {
        mViews.addAll(views)
        views.forEach { view -> view.setOnClickListener { select(mViews.indexOf(view)) } }
        select(defaultIndex)
    }

    private fun select(index: Int) {
        mViews.forEachIndexed { i, view -> view.isSelected = i == index }
        onSelected(index)
    }
}
