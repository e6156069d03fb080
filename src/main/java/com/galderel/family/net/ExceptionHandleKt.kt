package com.galderel.family.net

import android.text.TextUtils

fun _respErrorMsg(msg: String?): String {
    return if (TextUtils.isEmpty(msg)) ExceptionHandle.respErrorMsg else msg!!
}
