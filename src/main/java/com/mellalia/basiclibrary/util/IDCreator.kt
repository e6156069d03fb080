/*
 * Hands out increasing Int ids from one process-wide counter, starting at 1.
 */
package com.mellalia.basiclibrary.util

import kotlin.jvm.JvmStatic

object IDCreator {
    private var id: Int = 0

    @JvmStatic
    fun createLiveId(): Int {
        // Resets before the increment would overflow, so the id after Int.MAX_VALUE is 1.
        if (id >= Int.MAX_VALUE) {
            id = 0
        }
        return ++id
    }

    @JvmStatic
    fun createLiveIdStr(): String {
        return createLiveId().toString()
    }

}
