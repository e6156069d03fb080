package com.galderel.family.helper

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import com.mellalia.basiclibrary.util.IDCreator
import com.galderel.family.AccountUtil
import com.galderel.family.App
import com.galderel.family.api.LoginRp
import com.galderel.family.api.UpdateUserReq
import com.galderel.family.api.UserInfo
import com.galderel.family.api._api
import com.galderel.family.helper.glide.GlideHelper
import com.galderel.family.net.OnResultCallback
import com.galderel.family.net.SimpleTagCallback
import com.galderel.family.net.client.RespResult
import com.galderel.family.net.client._executeCall
import com.galderel.family.ui.LoginActivity
import com.galderel.family.ui.push.PushUtil
import com.galderel.family.ui.services.SuperJobService
import com.galderel.family.util.AppWorkManager
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Response
import java.io.File
import java.util.concurrent.ConcurrentHashMap

typealias UserInfoListener = (success: Boolean, call: Call<RespResult<UserInfo>>?, response: Response<RespResult<UserInfo>>?, e: Throwable?) -> Unit

/**
 * The logged-in user: login and logout, and the calls that return the user. Each such call goes out
 * with a key as its r_tag; its answer saves the user it holds, then reaches the listener kept under
 * that key on the main thread, unless removeListener dropped it.
 */
object UserHelper {
    private val mListeners = ConcurrentHashMap<String, UserInfoListener>()

    private val mUserCallback = SimpleTagCallback.newCallback(object : OnResultCallback<RespResult<UserInfo>> {
        override fun onResult(
            requestTag: String?, success: Boolean, call: Call<RespResult<UserInfo>>?,
            response: Response<RespResult<UserInfo>>?, e: Throwable?
        ) {
            AppWorkManager.post {
                val body = response?.body()
                // An answer that arrives after logout saves nothing.
                if (AccountUtil.isLogin() && success && body != null && body.isSuccessful() && body.entry?.isValid() == true) {
                    AccountUtil.saveUserInfo(body.entry, true)
                }
                requestTag?.let { mListeners.remove(it) }?.invoke(success, call, response, e)
            }
        }
    })

    private fun enqueue(listener: UserInfoListener, call: (key: String) -> Call<RespResult<UserInfo>>): String {
        val key = "user-" + IDCreator.createLiveIdStr()
        mListeners[key] = listener
        call(key).enqueue(mUserCallback)
        return key
    }

    fun refreshUserInfo(callback: UserInfoListener): String = enqueue(callback) { _api().getUser(it) }

    fun updateUserInfo(req: UpdateUserReq, callback: UserInfoListener): String =
        enqueue(callback) { _api().updateUser(it, req) }

    fun updateHeadImage(filePath: String, callback: UserInfoListener): String {
        val file = File(filePath)
        val part = MultipartBody.Part.createFormData(
            "file", file.name, RequestBody.create(MediaType.parse("image/jpeg"), file)
        )
        return enqueue(callback) { _api().uploadHeadImage(it, part) }
    }

    fun removeListener(key: String) {
        mListeners.remove(key)
    }

    /**
     * Saves the token and user of a successful login, restores that user's data and connects push;
     * callback gets false when the answer holds no valid login.
     */
    fun loginSuccess(resp: RespResult<LoginRp>, callback: (Boolean) -> Unit) {
        val entry = resp.entry
        val user = entry?.user
        if (!resp.isSuccessful() || entry?.token.isNullOrEmpty() || user == null || !user.isValid()) {
            callback(false)
            return
        }
        AccountUtil.saveToken(entry.token)
        AccountUtil.saveUserInfo(user, true)
        AccountUtil.setNoPass(entry.notSetPassword == true)
        UserCacheDataHelper.userChanged(user.uid.toString()) {
            PushUtil.startPushService(App.get())
            callback(true)
        }
    }

    /**
     * Logs out on the server, then here, and opens the login page on its own.
     */
    fun loginOut(context: Context?) {
        AppWorkManager.thread {
            _api().loginOut()._executeCall()
            AppWorkManager.post {
                loginOutNext()
                App.get().finishAllActivity()
                val ctx = context ?: App.get()
                ctx.startActivity(Intent(ctx, LoginActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        }
    }

    /**
     * Forgets the user on this device once the server no longer knows the session.
     */
    fun loginOutNext() {
        PushUtil.finish(App.get())
        SuperJobService.stop(App.get())
        NotifyHelper.clear()
        AccountUtil.saveToken(null)
        AccountUtil.saveUserInfo(null, true)
    }

    object HeaderImageLoader {
        fun showHeadPhoto(imageView: ImageView, avatar: String?) {
            GlideHelper.loadMineIcon(imageView, avatar)
        }
    }
}
