package com.galderel.family.api

class AppVersionListInfo {
    var hasNextPage: Boolean? = null
    var list: List<AppVersionInfo>? = null
}
