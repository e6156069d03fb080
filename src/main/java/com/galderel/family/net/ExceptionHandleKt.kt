/*
 * Substitutes the generic failure message when a message is null or empty.
 */
package com.galderel.family.net

import android.text.TextUtils

fun String?._respErrorMsg(): String {
    return if (TextUtils.isEmpty(this)) ExceptionHandle.respErrorMsg else this!!
}
