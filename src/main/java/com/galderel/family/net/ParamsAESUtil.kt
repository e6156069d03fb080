/*
 * Encrypts and decrypts parameter strings with AES/CBC/PKCS7Padding, using one fixed key whose
 * bytes also serve as the IV. encrypt returns the cipher output as Base64, and decrypt
 * Base64-decodes before reading the plain bytes as UTF-8. Both return empty input unchanged and
 * return "" on any exception.
 */
package com.galderel.family.net

import android.text.TextUtils
import android.util.Base64
import com.mellalia.basiclibrary.util.LogUtil
import java.nio.charset.StandardCharsets
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object ParamsAESUtil {
    private const val AES_CBC_PKCS7 = "AES/CBC/PKCS7Padding"
    private const val KEY_ALGORITHM = "AES"
    // 密钥同时用作IV
    private const val KEY = "YOUR_AES_KEY_16B"

    /**
     * 加密
     *
     * @param plaintext 被加密的字符串
     * @return Base64编码的字符串
     */
    @JvmStatic
    fun encrypt(plaintext: String): String {
        try {
            // Empty input skips the cipher and is returned as empty, not as the Base64 of a full
            // padding block.
            if (TextUtils.isEmpty(plaintext)) {
                return plaintext
            }
            // The key must encode to 16, 24 or 32 UTF-8 bytes for AES, and the same bytes form the
            // IV, which must be exactly 16. Otherwise init throws, and the catch makes the result
            // "".
            val keySpec = SecretKeySpec(KEY.toByteArray(StandardCharsets.UTF_8), KEY_ALGORITHM)
            val instance = Cipher.getInstance(AES_CBC_PKCS7)
            val ivParameterSpec = IvParameterSpec(KEY.toByteArray(StandardCharsets.UTF_8))
            instance.init(Cipher.ENCRYPT_MODE, keySpec, ivParameterSpec)
            val result = instance.doFinal(plaintext.toByteArray())
            // Base64.DEFAULT inserts line breaks into the output, and decrypt decodes with the
            // same flag, so it accepts them.
            return Base64.encodeToString(result, Base64.DEFAULT)
        } catch (e: Exception) {
            LogUtil.e("ParamsAESUtil", "AES加密异常", e)
        }
        return ""
    }


    /**
     * 解密
     *
     * @param ciphertext Base64编码的字符串
     * @return 被解密的字符串
     */
    @JvmStatic
    fun decrypt(ciphertext: String?): String {
        try {
            if (TextUtils.isEmpty(ciphertext)) {
                // A null ciphertext becomes "", while an empty one is returned as is.
                return ciphertext ?: ""
            }
            val keySpec = SecretKeySpec(KEY.toByteArray(StandardCharsets.UTF_8), KEY_ALGORITHM)
            val instance = Cipher.getInstance(AES_CBC_PKCS7)
            val ivParameterSpec = IvParameterSpec(KEY.toByteArray(StandardCharsets.UTF_8))
            instance.init(Cipher.DECRYPT_MODE, keySpec, ivParameterSpec)
            val result = instance.doFinal(Base64.decode(ciphertext, Base64.DEFAULT))
            return String(result, StandardCharsets.UTF_8)
        } catch (e: Exception) {
            LogUtil.e("ParamsAESUtil", "AES解密异常", e)
        }
        return ""
    }
}
