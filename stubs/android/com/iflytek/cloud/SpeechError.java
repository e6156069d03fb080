// Stand-in for the iFlytek speech SDK (com.iflytek.cloud), which can't be had: the members XFTtsUtil calls.
package com.iflytek.cloud;

/**
 * Carries no error code, unlike the SDK's SpeechError.
 */
public class SpeechError extends Exception {
}
