/*
 * Extracts a login verification code from an SMS broadcast Intent. getVCode rebuilds SmsMessage
 * objects from the "pdus" extra and joins their bodies through List.toString. It then checks that
 * the text names one of the listed apps and contains both the login and verification-code phrases,
 * and returns the first run of four digits. The result is an empty string when the message doesn't
 * match or has no code.
 */
package com.galderel.family.ui

import android.content.Intent
import android.telephony.SmsMessage
import android.util.Log
import com.mellalia.basiclibrary.util.LogUtil
import java.util.regex.Pattern

object VerifyCodeSmsUtil {
    /**
     * 接收短信并返回短信数组
     */
    @JvmStatic
    fun getMessagesFromIntent(intent: Intent): Array<SmsMessage?> {
        val messages: Array<SmsMessage?>

        // Each pdu is one part of a message; an Intent without a pdus extra throws here.
        val objs = intent.getSerializableExtra("pdus") as Array<Any>
        val byteArray = Array(objs.size, {
            objs[it] as ByteArray
        })
        messages = Array(byteArray.size) { i ->
            SmsMessage.createFromPdu(byteArray[i])
        }

        return messages
    }

    /**
     * 解析短信
     * @param smsBody 短信内容
     */
    @JvmStatic
    private fun getCodeFromSms(smsBody: String): String {

        var result = ""
        try {
            // The pattern matches any four consecutive digits, so a body containing "123456"
            // yields "1234".
            val digitPattern: Pattern =
                Pattern.compile("\\d{" + 4 + "}") //截取4位数字
            val matcher = digitPattern.matcher(smsBody)

            if (matcher.find()) {
                result = matcher.group()
            }
        } catch (e: Exception) {
            LogUtil.e("Utils", "错误：", e)
        }

        return result
    }


    /**
     * 获取验证码
     */
    @JvmStatic
    fun getVCode(intent: Intent): String {

        val messageBody = getMessagesFromIntent(intent)
            .map { it?.messageBody }.toString()

        Log.d("aaa", "messageBody length:" + messageBody.length)

        //判断短信是否为指定应用的正在登陆验证码
        val pattern = Pattern.compile("陪伴助手|好儿女|小达人|臻情守护")

        if (pattern.matcher(messageBody).find()
            && messageBody.contains("正在登陆")
            && messageBody.contains("验证码")
        ) {
            return getCodeFromSms(messageBody)
        }

        return ""
    }
}
