package com.galderel.family.api

/**
 * The app as the backend knows it (fgm-api/apk/info): its id, which the version history is asked
 * with, and its latest version, absent while none is published.
 */
class AppUpdateInfo {
    var id: Long? = null
    var appVersion: AppVersionInfo? = null
}
