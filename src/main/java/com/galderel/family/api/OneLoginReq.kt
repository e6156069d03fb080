/*
 * Adds a fixed os value "Android" to the one-key-login token and appId.
 */
package com.galderel.family.api

class OneLoginReq(val token: String, val appId: String)
{
    val os = "Android"
}
