/*
 * Holds a phone-change request whose phone is encrypted by ParamsAESUtil as soon as the object is
 * built.
 */
package com.galderel.family.api

import com.galderel.family.net.ParamsAESUtil

class ChangePhoneReq(phone: String, val validateCode: String, val token: String)
{
    val phone = ParamsAESUtil.encrypt(phone)
}
