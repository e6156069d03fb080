package com.galderel.family

import com.galderel.family.api.UserInfo
import com.galderel.family.bean.UserChangedMsg
import com.galderel.family.helper.TokenLoader
import com.galderel.family.helper.UserHelper
import com.galderel.family.net.SSOEvent
import com.galderel.family.net.interceptor.AuthTokenInterceptor
import com.galderel.family.util.AppWorkManager
import com.tencent.mmkv.MMKV
import org.greenrobot.eventbus.EventBus

/**
 * The signed-in account, kept in MMKV: the raw token with the time it was saved, the user and the
 * no-password flag.
 */
object AccountUtil {
    private const val KEY_TOKEN = "acc_token"
    private const val KEY_TOKEN_TIME = "acc_token_time"
    private const val KEY_USER_INFO = "acc_user_info"
    private const val KEY_NO_PASS = "acc_no_pass"

    private fun kv() = MMKV.defaultMMKV()

    fun isLogin(): Boolean = !getToken().isNullOrEmpty()

    fun getToken(): String? = kv().getString(KEY_TOKEN, null)

    fun getTokenTime(): Long = kv().getLong(KEY_TOKEN_TIME, 0)

    /**
     * A null token logs out locally; any other is stamped with the current time. TokenLoader's
     * cached token and time belong to the token before, so they are dropped.
     */
    fun saveToken(token: String?) {
        TokenLoader.reset()
        kv().putString(KEY_TOKEN, token)
        kv().putLong(KEY_TOKEN_TIME, if (token.isNullOrEmpty()) 0 else System.currentTimeMillis())
    }

    fun getUserInfo(): UserInfo? = kv().decodeParcelable(KEY_USER_INFO, UserInfo::class.java)

    /** With notify, UserChangedMsg is posted when the saved user differs from the one before. */
    fun saveUserInfo(userInfo: UserInfo?, notify: Boolean) {
        val old = getUserInfo()
        val changed = userInfo?.isInfoChanged(old) ?: (old != null)
        kv().encode(KEY_USER_INFO, userInfo)
        if (notify && changed) {
            EventBus.getDefault().post(UserChangedMsg())
        }
    }

    fun isNoPass(): Boolean = kv().getBoolean(KEY_NO_PASS, false)

    fun setNoPass(noPass: Boolean) {
        kv().putBoolean(KEY_NO_PASS, noPass)
    }

    /** HTTP 402: the account signed in on another device. */
    fun loginOutByOther() {
        forceLogout(AuthTokenInterceptor.CODE_LOGIN_OTHER_DEVICE)
    }

    /** The token can no longer be refreshed (401 on refreshToken). */
    fun tokenError() {
        forceLogout(AuthTokenInterceptor.CODE_TOKEN_REFRESH)
    }

    /**
     * Drops the token at once, so later requests go out without it, then leaves the rest of the
     * logout (local data, push, the login page) to UserHelper on the main thread. Only the first of
     * several failing requests gets this far.
     */
    @Synchronized
    private fun forceLogout(code: Int) {
        if (!isLogin()) {
            return
        }
        saveToken(null)
        EventBus.getDefault().post(SSOEvent(code))
        AppWorkManager.post(Runnable { UserHelper.loginOut(null) })
    }
}
