/*
 * One Gson instance for the push module to share.
 */
package com.mellalia.push

import com.google.gson.Gson

object GsonExt {
    val gson = Gson()
}
