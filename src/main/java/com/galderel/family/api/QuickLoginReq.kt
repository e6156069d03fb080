package com.galderel.family.api

import com.galderel.family.net.ParamsAESUtil

/**
 * SMS-code login: the phone is encrypted, the code is sent as given.
 */
class QuickLoginReq constructor(phone: String, validateCode: String) {
    val phone: String = ParamsAESUtil.encrypt(phone)
    val validateCode: String = validateCode
}
