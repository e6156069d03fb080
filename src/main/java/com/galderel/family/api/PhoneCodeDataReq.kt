/*
 * Request body holding a phone number, encrypted when constructed, and a verification code stored
 * as given.
 */
package com.galderel.family.api

import com.galderel.family.net.ParamsAESUtil

class PhoneCodeDataReq constructor(phone: String, validateCode: String){
    val phone: String
    val validateCode: String
    init {
        this.phone = ParamsAESUtil.encrypt(phone)
        this.validateCode = validateCode
    }
}
