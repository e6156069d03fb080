/*
 * Request body carrying one phone number, encrypted via ParamsAESUtil when constructed.
 */
package com.galderel.family.api

import com.galderel.family.net.ParamsAESUtil

class PhoneDataReq constructor(phone: String){
    val phone: String
    init {
        this.phone = ParamsAESUtil.encrypt(phone)
    }
}
