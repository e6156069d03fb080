/*
 * Immutable record of one app: package name, version code, version name and whether it is a system
 * app, copied straight from the constructor.
 */
package com.galderel.family.api

class UpAppInfo constructor(packageName: String, versionCode: Long, versionName: String, systemApp: Boolean) {
    val packageName: String
    val versionCode: Long
    val versionName: String
    val systemApp: Boolean

    init {
        this.packageName = packageName
        this.versionCode = versionCode
        this.versionName = versionName
        this.systemApp = systemApp
    }
}
