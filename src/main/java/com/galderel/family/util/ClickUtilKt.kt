/*
 * Exposes ClickUtil's fast-click check as a top-level function, which Java calls as
 * ClickUtilKt._isFastClick().
 */
@file:JvmName("ClickUtilKt")

package com.galderel.family.util

/**
 * 快速点击处理
 */
fun _isFastClick(): Boolean {
    return ClickUtil.isFastClicked
}
