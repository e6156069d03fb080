/*
 * Builds BaseQuickAdapter and SingleSelectAdapter instances from a layout id and a binding lambda,
 * so callers need no subclass. Each anonymous subclass forwards convert to the lambda for every
 * item being bound.
 */
package com.mellalia.basiclibrary.util

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

object QuickAdapterExt {
    fun <T, K : BaseViewHolder> createAdapter(
        layoutId: Int,
        itemView: (helper: K, item: T) -> Unit
    ): BaseQuickAdapter<T, K> {
        return object : BaseQuickAdapter<T, K>(layoutId) {
            override fun convert(holder: K, item: T) {
                itemView(holder, item)
            }
        }
    }

    /**
     * Selection handling comes from SingleSelectAdapter itself; the lambda only binds views.
     */
    fun <T, K : BaseViewHolder> createSingleSelectAdapter(
        layoutId: Int,
        itemView: (helper: K, item: T) -> Unit
    ): SingleSelectAdapter<T, K> {
        return object : SingleSelectAdapter<T, K>(layoutId) {
            override fun convert(helper: K, item: T) {
                itemView(helper, item)
            }
        }
    }
}
