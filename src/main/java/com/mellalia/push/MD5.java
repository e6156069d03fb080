/*
 * Computes the MD5 digest of a string's UTF-8 bytes and returns it as 32 lowercase hex characters.
 * It returns null on any exception, including a null message.
 */
package com.mellalia.push;

import java.security.MessageDigest;

class MD5 {
    public static String md5(String message) {
        MessageDigest messageDigest = null;
        try {
            messageDigest = MessageDigest.getInstance("MD5");
            byte[] mesBytes = message.getBytes("UTF-8");
            byte[] resultBytes = messageDigest.digest(mesBytes);
            StringBuilder stringBuilder = new StringBuilder(resultBytes.length*2);
            for (byte b : resultBytes){
                // Masking turns a signed byte such as -1 into 255, so it prints as "ff".
                int value = b&0xff;
                // toHexString drops leading zeros, turning 0x0a into "a". Padding keeps two
                // characters per byte.
                if (value < 0x10){
                    stringBuilder.append("0");
                }
                stringBuilder.append(Integer.toHexString(value));
            }
            return stringBuilder.toString();
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }
}
