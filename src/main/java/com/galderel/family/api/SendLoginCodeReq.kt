package com.galderel.family.api

import com.galderel.family.net.ParamsAESUtil

class SendLoginCodeReq constructor(phone: String) {
    val phone: String

    init {
        // Only the encrypted phone number is kept and sent.
        this.phone = ParamsAESUtil.encrypt(phone)
    }
}
