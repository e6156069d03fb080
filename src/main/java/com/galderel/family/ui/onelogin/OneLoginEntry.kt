/*
 * Holds the fields that Gson parses from the token-step JSON in OneLoginHelperV2.parseLoginToken.
 * Every field is a nullable String, so any absent key stays null, and the shown code reads only
 * token.
 */
package com.galderel.family.ui.onelogin

class OneLoginEntry {
    /**
     *     错误码
     */
    var resultCode: String? = null

    /**
     *     认证类型
     */
    var authType: String? = null

    /**
     *     认证类型描述
     */
    var authTypeDes: String? = null

    /**
     *     opendId
     */
    var openId: String? = null

    /**
     *     产生的token
     */
    var token: String? = null

    /**
     *     token过期时间
     */
    var tokenExpiresIn: String? = null

    /**
     *     为本次认证流程认证ID
     */
    var traceId: String? = null

    /**
     * 登录凭证过期时间
     */
    var scripExpiresIn: String? = null
}
