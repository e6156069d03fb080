/*
 * Login response: token, notSetPassword flag and user, each of which may be null.
 */
package com.galderel.family.api

class LoginRp(val token: String?, val notSetPassword: Boolean?, val user: UserInfo?)
