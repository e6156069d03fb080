/*
 * Common server response wrapper. Success needs both a true status and the code "10000", and
 * errorMessage falls back to a text looked up from the code.
 */
package com.galderel.family.net.client

import com.galderel.family.net.ExceptionHandle

/**
 * <pre>
 * desc   :服务器通用返回的数据封装结构
 * </pre>
 *
 */
class RespResult<T> {
    var status // 是否成功 ("status": true)
            = false
    var message // 错误信息 ("message": "描述信息")
            : String? = null
    var realMessage // 客户端定义的错误信息
            : String? = null
    var responseCode // 服务器返回码，成功为"10000"
            = "-1"
    var entry// 数据内容
            : T? = null
        private set

    fun isSuccessful(): Boolean {
        return status && "10000" == responseCode
    }

    // Callers read it as a property too.
    val isSuccessful: Boolean
        /**
         * The getter is renamed because its default JVM name, isSuccessful(), would clash with the
         * function above.
         */
        @JvmName("isSuccessfulValue") get() = isSuccessful()

    fun isStatusOk(): Boolean {
        return status
    }

    override fun toString(): String {
        return "(" +
                "status=" + status +
                ", message=" + message +
                ", responseCode='" + responseCode + '\'' +
                ", entry=" + entry +
                ",getErrorMessage='" + errorMessage + '\'' +
                ')'
    }

    /**
     * Fills realMessage from responseCode on the first read and keeps it. toString reads this
     * property too, so printing a result can set realMessage.
     */
    val errorMessage: String?
        get() {
            if (realMessage == null) {
                //将code转message
                realMessage =
                    ExceptionHandle.getErrorMsg(responseCode)
            }
            return realMessage
        }
}
