/*
 * Holds a single Gson instance shared by the JSON helpers.
 */
package com.mellalia.basiclibrary.util

import com.google.gson.Gson

object GsonExt {
    val gson = Gson()
}
