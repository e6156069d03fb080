/*
 * Request body for setting or changing a password, built through one of three constructors. Each
 * constructor encrypts the password. Phone and oldPassword are encrypted when given. The token is
 * stored as given.
 */
package com.galderel.family.api

import com.galderel.family.net.ParamsAESUtil

class SetPasswordReq {
    val password: String
    var phone: String? = null
    var token: String? = null //安全串
    var oldPassword: String? = null

    constructor(phone: String, password: String, token: String) {
        this.phone = ParamsAESUtil.encrypt(phone)
        this.password = ParamsAESUtil.encrypt(password)
        this.token = token
    }

    /**
     * Leaves phone, token and oldPassword null.
     */
    constructor(password: String) {
        this.password = ParamsAESUtil.encrypt(password)
    }

    /**
     * Carries both new and old passwords, encrypted, for a change that needs the current one.
     */
    constructor(password: String, oldPassword: String) {
        this.password = ParamsAESUtil.encrypt(password)
        this.oldPassword = ParamsAESUtil.encrypt(oldPassword)
    }
}
