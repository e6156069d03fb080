/*
 * Keeps the account token fresh by calling the refresh endpoint and keeping the last good token
 * and its save time in memory. refreshToken is the entry point. It serialises callers and answers
 * from the cache when a caller reports a token that has already been replaced. Otherwise it goes
 * through requestToken, which saves a new token to AccountUtil and the cache and keeps a persisted
 * failure counter. checkRefreshToken reloads the cache from AccountUtil when it is empty and
 * refreshes once the token is over a day old; reset empties the cache so both paths start over.
 */
package com.galderel.family.helper

import android.text.TextUtils
import com.mellalia.basiclibrary.util.DateUtil
import com.mellalia.basiclibrary.util.LogUtil
import com.tencent.mmkv.MMKV
import com.galderel.family.AccountUtil
import com.galderel.family.api._api
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import kotlin.math.abs

/**
 * Token 刷新
 */
object TokenLoader {

    /**
     * MMKV key in the default store counting consecutive refreshes that returned an empty token; a
     * non-empty token resets it to 0.
     */
    private const val KEY_TOKEN_FAILED_TIMES = "acc_refresh_token_failed"

    /**
     * success with errorCode 0 means token holds a usable value; otherwise errorCode is the HTTP
     * status, -101 for an exception, -102 when the stored token changed meanwhile, or -1/-2 from
     * the waiting path of refreshToken; isTokenError turns true once the reported count exceeds 5.
     */
    class RefreshTokenResult(var success: Boolean, var errorCode: Int) {

        var token: String? = null

        // 刷新失败次数
        var tokenErrorTimes = 0

        // 刷新失败
        val isTokenError: Boolean
            get() = tokenErrorTimes > 5
    }

    /**
     * An empty token with time 0 means nothing is cached; the time is in milliseconds.
     */
    private var mCacheToken = ""
    private var mCacheTime: Long = 0

    //刷新token锁
    private val refreshTokenLock = ReentrantLock()


    /**
     * After this the next refreshToken always goes to the network and checkRefreshToken reloads
     * from AccountUtil.
     */
    fun reset() {
        mCacheToken = ""
        mCacheTime = 0
    }

    private fun saveCacheToken(token: String, currentTime: Long) {
        mCacheToken = token
        mCacheTime = currentTime
        LogUtil.d(
            "TokenLoader",
            "saveCacheToken time:" + DateUtil.formatDateUseNormal(currentTime)
        )
    }

    // 刷新token
    @Synchronized
    fun refreshToken(checkResult: Boolean, oldToken: String? = null): RefreshTokenResult {
        if (refreshTokenLock.tryLock(60, TimeUnit.SECONDS)) {
            val result: RefreshTokenResult
            // A caller passing the token that failed, while the cache already holds a different
            // one, gets the cached token without a network call, since another refresh already
            // replaced it.
            if (oldToken != null && mCacheToken.isNotEmpty() && oldToken != mCacheToken) {
                //缓存token和错误token 不一样
                result = RefreshTokenResult(true, 0)
                result.token = mCacheToken
            } else {
                result = requestToken(checkResult, oldToken)
            }
            // requestToken catches exceptions itself, so this unlock is reached after either
            // branch.
            refreshTokenLock.unlock()
            return result
        } else {
            LogUtil.d("TokenLoader", "refreshToken locked,wait..." + currentThreadId())
            // Polls 29 times at 500 ms (about 14.5 s); once the lock is free it returns the cached
            // token, or -1 if the cache is empty, and -2 when polling runs out.
            var i = 30
            while (--i > 0) {
                try {
                    Thread.sleep(500)
                } catch (e: Exception) {
                    LogUtil.e("Utils", "错误：", e)
                }

                if (!refreshTokenLock.isLocked) {
                    LogUtil.d("TokenLoader", "refreshToken unlock " + currentThreadId())
                    return if (mCacheToken.isNotEmpty()) {
                        val result = RefreshTokenResult(true, 0)
                        result.token = mCacheToken
                        result
                    } else {
                        RefreshTokenResult(false, -1)
                    }
                }
            }
            LogUtil.d("TokenLoader", "refreshToken locked,error")
            return RefreshTokenResult(false, -2)
        }
    }

    @Synchronized
    private fun requestToken(checkTokenTimes: Boolean, errToken: String?): RefreshTokenResult {
        val result = RefreshTokenResult(false, 0)
        try {
            val resp = _api().refreshToken().execute()
            //检查token
            if (AccountUtil.getToken() != errToken && !TextUtils.isEmpty(errToken)) {
                result.success = false
                result.errorCode = -102
                return result
            }
            if (resp.isSuccessful) {
                val token = resp.body()?.entry
                if (!TextUtils.isEmpty(token)) {
                    result.success = true
                    result.token = token
                    MMKV.defaultMMKV()?.putInt(KEY_TOKEN_FAILED_TIMES, 0)
                    AccountUtil.saveToken(token)
                    saveCacheToken(
                        token!!, System.currentTimeMillis()
                    )
                } else {
                    // Only when counting is requested is the counter raised, and the result
                    // carries the value read before the increase: the seventh empty reply in a row
                    // reads 6, which makes isTokenError true. Without counting the result stays
                    // failed with errorCode 0.
                    if (checkTokenTimes) {
                        val errorTimes = MMKV.defaultMMKV()?.getInt(KEY_TOKEN_FAILED_TIMES, 0) ?: 0
                        MMKV.defaultMMKV()?.putInt(KEY_TOKEN_FAILED_TIMES, errorTimes + 1)
                        result.success = false
                        result.tokenErrorTimes = errorTimes
                    }
                }
            } else {
                result.success = false
                result.errorCode = resp.code()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtil.d("err", "tkloader:$e")
            result.success = false
            result.errorCode = -101
        }

        return result
    }

    @JvmStatic
    private fun currentThreadId(): Long {
        try {
            // The -1 below is returned only if reading the id throws; the id is used only in log
            // lines.
            return Thread.currentThread().id
        } catch (e: Exception) {
            LogUtil.e("Utils", "错误：", e)
        }

        return -1
    }

    fun checkRefreshToken() {
        var tokenTime = mCacheTime
        // 本地没保存
        if (tokenTime <= 0) {
            val token = AccountUtil.getToken()
            if (token.isNullOrEmpty()) {
                return
            }
            // Age is then measured from the time AccountUtil saved with the token, not from now.
            tokenTime = AccountUtil.getTokenTime()
            saveCacheToken(token, tokenTime) //恢复token本地缓存
        }
        // 时差大于1天
        val currentTime = System.currentTimeMillis()
        // 24 * 3600 * 1000 = 86,400,000 ms; because of abs, a saved time more than a day in the
        // future also triggers a refresh.
        if (abs(currentTime - tokenTime) > 24 * 3600 * 1000L) {
            // Skips when a refresh already holds the lock; refreshToken(false) never bumps the
            // failure counter.
            if (refreshTokenLock.isLocked) {
                return
            }
            LogUtil.d("TokenLoader", "token 时间超过1天(${DateUtil.formatDateUseNormal(tokenTime)})，刷新token")
            refreshToken(false)
        }
    }

}
