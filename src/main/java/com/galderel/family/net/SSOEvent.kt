package com.galderel.family.net

/**
 * 类    名：SSOEvent
 *
 * 描    述：单点登录控制
 */
class SSOEvent(
    val code: Int
)
