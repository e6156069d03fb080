package com.galderel.family.api

class RequestNotifyResp {
    var hasNextPage: Boolean? = null
    var list: List<RequestNotifyInfo>? = null
}
