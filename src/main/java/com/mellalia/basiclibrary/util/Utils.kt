/*
 * Top-level inline helpers. _tryCatch runs a block and logs any Exception instead of rethrowing
 * it. The two-argument form then passes the exception to the error callback. _select and
 * _selectNotNull return one of two values, chosen by the Boolean receiver.
 */
package com.mellalia.basiclibrary.util

inline fun _tryCatch(f: () -> Unit) {
    try {
        f()
    } catch (e: Exception) {
        LogUtil.e("Utils", "错误：", e)
    }
}

inline fun _tryCatch(f: () -> Unit, error: (e: Exception) -> Unit) {
    try {
        f()
    } catch (e: Exception) {
        LogUtil.e("Utils", "错误：", e)
        error.invoke(e)
    }
}

inline fun <T> Boolean._select(trueSelect: T, falseSelect: T): T {
    return if (this) {
        trueSelect
    } else {
        falseSelect
    }
}

inline fun <T> Boolean._selectNotNull(trueSelect: T, falseSelect: T): T {
    return if (this) {
        trueSelect
    } else {
        falseSelect
    }
}
