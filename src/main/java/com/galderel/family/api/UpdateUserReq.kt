package com.galderel.family.api

/**
 * Profile update; fields left null are not sent. birthday is "yyyy-MM-dd HH:mm:ss", gender 0
 * female and 1 male.
 */
class UpdateUserReq {
    var name: String? = null
    var gender: Int? = null
    var birthday: String? = null
}
