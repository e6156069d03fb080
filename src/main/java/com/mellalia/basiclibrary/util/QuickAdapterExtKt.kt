/*
 * Exposes createAdapter to Java callers as a static method of a class named QuickAdapterExtKt,
 * passing both arguments unchanged to QuickAdapterExt.createAdapter.
 */
@file:JvmName("QuickAdapterExtKt")

package com.mellalia.basiclibrary.util

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

fun <T, K : BaseViewHolder> _createAdapter(
    layoutId: Int,
    itemView: (helper: K, item: T) -> Unit
): BaseQuickAdapter<T, K> {
    return QuickAdapterExt.createAdapter(layoutId, itemView)
}
