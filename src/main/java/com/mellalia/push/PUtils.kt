/*
 * The user name is the current time in milliseconds, so two calls within one millisecond return
 * the same pair.
 */
package com.mellalia.push

object PUtils {
    /** A fresh user name and the password signed for it with the security secret. */
    @JvmStatic
    fun createNamePass(security: String): Pair<String, String> {
        val name = System.currentTimeMillis().toString()
        return Pair(name, MD5.md5(name + security))
    }
}
