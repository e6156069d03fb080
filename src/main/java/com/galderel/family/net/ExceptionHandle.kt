/*
 * Turns request failures into short user-facing Chinese messages. handleException maps a Throwable
 * by HTTP status when it is a Retrofit HttpException, and otherwise by exception type. getErrorMsg
 * maps a server business code string to text or null, and respErrorMsg supplies the generic
 * fallback. The object keeps no mutable state, and its members do not depend on one another.
 */
package com.galderel.family.net

import com.google.gson.JsonParseException
import com.mellalia.basiclibrary.util.LogUtil
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException
import org.json.JSONException
import retrofit2.HttpException

//************异常错误处理
@Suppress("RedundantVisibilityModifier", "GrazieInspection")
object ExceptionHandle {

    // 访问受限制	错误码
    //UNAUTHORIZED 未授权的请求	401
    //INTERNAL_SERVER_ERROR 服务器内部错误	500
    //FORBIDDEN 服务器拒绝执行	403
    //NOT_FOUND 服务器找不到给定的资源	404
    //ACCESS_DENIED 重定向	302
    //REQUEST_TIMEOUT 请求超时	408
    //BAD_GATEWAY 无效的请求	502
    //SERVICE_UNAVAILABLE 服务器不可用	503
    //GATEWAY_TIMEOUT 网关超时	504

    private const val UNAUTHORIZED = 401 // 未授权的请求
    private const val FORBIDDEN = 403 // 禁止访问
    private const val NOT_FOUND = 404 // 资源未找到
    private const val REQUEST_TIMEOUT = 408 //请求超时
    private const val INTERNAL_SERVER_ERROR = 500 // 服务器内部错误
    private const val BAD_GATEWAY = 502 // 无效的请求
    private const val SERVICE_UNAVAILABLE = 503 //服务器不可用
    private const val GATEWAY_TIMEOUT = 504  //网关超时
    private const val ACCESS_DENIED = 302  //重定向

    /**
     * 异常处理
     *
     * @param e 服务器或其它客户端问题产生的异常
     */
    fun handleException(e: Throwable): String {
        // Every exception is logged before mapping, so the original cause stays in the log even
        // though callers receive only the message text.
        LogUtil.d("err", "handleException:$e")
        // Branches are tested in order, and any type not listed, such as a plain IOException,
        // falls through to the generic request-error text.
        return when (e) {
            is HttpException -> {
                // Only the statuses named by the constants get their own text; a 400 or 429
                // status, for example, reaches the else branch and yields the generic
                // network-or-server message.
                when (e.code()) {
                    UNAUTHORIZED -> "未授权的请求"
                    FORBIDDEN -> "禁止访问"
                    NOT_FOUND -> "服务器地址未找到"
                    REQUEST_TIMEOUT -> "请求超时"
                    GATEWAY_TIMEOUT -> "网关响应超时"
                    INTERNAL_SERVER_ERROR -> "服务器出错"
                    BAD_GATEWAY -> "无效的请求"
                    SERVICE_UNAVAILABLE -> "服务器不可用"
                    ACCESS_DENIED -> "网络错误"
                    else -> "网络或服务器错误"
                }
            }

            is JsonParseException,
            is JSONException -> "解析错误"

            is ConnectException -> "连接失败"

            is SSLHandshakeException -> "证书验证失败"

            is SocketTimeoutException -> "连接超时"

            is UnknownHostException -> "网络未连接"

            else -> "请求错误"
        }
    }


    fun getErrorMsg(code: String): String? {
        // Codes arrive as strings, so a non-numeric value such as "abc" fails toIntOrNull and
        // gives null, as an unlisted number like 999 does; null means no specific text exists, and
        // respErrorMsg gives the generic wording.
        val errorCode = code.toIntOrNull()
        if (errorCode == null) {
            return null
        } else when (errorCode) {

            /**
             * 认证相关
             * 1xx
             */
            110 -> return "手机号输入错误，请重新输入"
            111 -> return "验证码发送频繁"
            114 -> return "发送验证码失败，\n手机号未注册"
            115 -> return "小程序用户手机号，\n不能修改密码"

            202 -> return "该手机号已注册"
            204 -> return "您是小程序用户，请注销小程序后再来注册"
            205 -> return "登录失败，手机号未注册"
            206 -> return "登录失败，密码不正确"
            207 -> return "密码设置失败，已设置密码"
            208 -> return "登录失败，未设置密码"
            209 -> return "非当前用户手机号，\n请重新输入"

            301 -> return "修改名字失败，新名字与旧名字一样"
            304 -> return "修改名字失败，本月姓名修改次数已达上限"

            // This 401 is a business code passed in as a string, not the HTTP 401 status handled
            // in handleException, though both report failed authentication.
            401 -> return "身份认证失败"

            601 -> return "更换手机号失败，令牌错误或超时"
            602 -> return "修改密码失败，令牌错误或超时"
            603 -> return "更换手机号失败，新手机号与旧手机号一样"
            604 -> return "密码必须是8-16位，包含\n字母、数字、字符组合；请重新输入"
            605 -> return "旧密码输入错误，请重新输入"

            /**
             * 绑定相关
             * 7xx
             */
            701 -> return "已绑定该家庭成员"
            702 -> return "绑定用户不存在"
            703 -> return "不允许绑定相同用户类型"
            704 -> return "操作失败，绑定申请不存在"
            705 -> return "当前不是绑定关系"
            706 -> return "账户注销失败：\n有未解绑的家庭成员"
            707 -> return "账户注销失败：\n有未处理的绑定申请"
            708 -> return "绑定失败，邀请码已过期"
            709 -> return "权限申请失败，已有该权限"

            /**
             * 敏感位置相关
             * 8xx
             */
            801 -> return "操作失败，已设置"
            802 -> return "操作失败，敏感位置排除项不存在"
            803 -> return "操作失败，预警通知不存在"
            804 -> return "操作失败，预警通知已过期"
            else -> return null
        }
    }

    /**
     * The getter has a fixed body and returns the same retry-later message on every read;
     * _respErrorMsg falls back to it.
     */
    val respErrorMsg: String
        get() = "请求失败，稍后再试试吧"
}
