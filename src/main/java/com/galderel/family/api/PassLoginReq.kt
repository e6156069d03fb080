package com.galderel.family.api

import com.galderel.family.net.ParamsAESUtil

/**
 * Password login: both the phone and the password are encrypted.
 */
class PassLoginReq constructor(phone: String, password: String) {
    val phone: String = ParamsAESUtil.encrypt(phone)
    val password: String = ParamsAESUtil.encrypt(password)
}
