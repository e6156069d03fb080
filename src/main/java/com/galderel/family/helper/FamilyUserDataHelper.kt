/*
 * Keeps an in-memory list of FamilyUserInfo and mirrors it as JSON in UserCacheDataHelper under
 * CACHE_USER_LIST. The single instance loads the cached list on creation, so data is available
 * before any network call. Every change goes through notifyDataChanged: delete, a remark rename,
 * or a server reload in refreshUserList. notifyDataChanged rewrites the cache and posts a
 * UserDataChangedMsg carrying DATA_USER_LIST or DATA_USER_NAME, so screens can redraw.
 */
package com.galderel.family.helper

import android.text.TextUtils
import com.google.gson.reflect.TypeToken
import com.mellalia.basiclibrary.util.GsonExt
import com.mellalia.basiclibrary.util.LogUtil
import com.mellalia.basiclibrary.util._toJson
import com.galderel.family.api._api
import com.galderel.family.api.FamilyUserInfo
import com.galderel.family.bean.UserDataChangedMsg
import com.galderel.family.net.client._executeCall
import com.galderel.family.util.AppWorkManager
import org.greenrobot.eventbus.EventBus

/**
 * 被监护人数据管理
 */
class FamilyUserDataHelper {
    companion object {
        const val DATA_USER_LIST = 101
        const val DATA_USER_NAME = 102
        private var userDataHelper: FamilyUserDataHelper? = null

        @JvmStatic
        fun get(): FamilyUserDataHelper {
            // Creates the instance lazily under the companion lock, so concurrent first calls get
            // the same object.
            synchronized(this) {
                if (userDataHelper == null) {
                    userDataHelper = FamilyUserDataHelper()
                }
                return userDataHelper!!
            }
        }


        private const val CACHE_USER_LIST = "fu_user_list"
    }

    private val mUserList = mutableListOf<FamilyUserInfo>()

    private var mNeedUpdate = 0L
    private var mLoading = false


    init {
        // An empty or unreadable cache leaves the list empty, and construction does not fail.
        val cache = UserCacheDataHelper.getString(CACHE_USER_LIST, "")
        if (!TextUtils.isEmpty(cache)) {
            var userInfo: List<FamilyUserInfo>? = null
            if (cache != null) {
                try {
                    userInfo = GsonExt.gson.fromJson(cache, object : TypeToken<List<FamilyUserInfo>>() {}.type)
                } catch (e: Exception) {
                    LogUtil.d("err", "_fromJson:$e")
                }
            }
            userInfo?.let {
                if (it.isNotEmpty()) {
                    mUserList.addAll(it)
                }
            }

        }
    }


    fun setNeedUpdate(time: Long) {
        this.mNeedUpdate = time
    }

    fun isNeedUpdate(): Boolean {
        // Any positive time means an update is pending; 0 or a negative value means it is not.
        return this.mNeedUpdate > 0
    }


    /**
     * Returns the live list field itself, so callers see later changes and can change it.
     */
    fun getUserList() = mUserList
    fun getUserById(userId: Long): FamilyUserInfo? {

        // Scans the list in order and returns the first entry with a matching id, or null.
        mUserList.forEach {
            if (it.id == userId) {
                return it
            }
        }

        return null
    }

    fun delete(userInfo: FamilyUserInfo) {
        synchronized(mUserList) {
            val iterator = mUserList.iterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                if (item.id == userInfo.id) {
                    iterator.remove()
                    // Only the first matching entry is removed; if no entry matches, nothing is
                    // written and no event is posted.
                    notifyDataChanged(DATA_USER_LIST)
                    break
                }
            }
        }
    }

    private fun notifyDataChanged(type: Int) {
        // Serializes the whole list on every change, so after this call the cache matches memory.
        UserCacheDataHelper.putString(CACHE_USER_LIST, _toJson<MutableList<FamilyUserInfo>>(mUserList))
        LogUtil.d("UserDataHelper", "notifyDataChanged:$type")
        EventBus.getDefault().post(UserDataChangedMsg(type))
    }

    fun setUserRemarkName(userId: Long, remark: String) {
        synchronized(mUserList) {
            mUserList.forEach {
                if (it.id == userId) {
                    it.childRemarkName = remark
                    notifyDataChanged(DATA_USER_NAME)
                    return
                }
            }
        }

        // Reached only when no user has userId: the remark is dropped and a full reload from the
        // server starts instead.
        refreshUserList()
    }


    fun refreshUserList() {
        // While a request is running, further calls do nothing.
        if (mLoading) {
            return
        }
        mLoading = true
        AppWorkManager.thread {
            val call = _api().getBindList()
            val result = _executeCall(call)
            // Cleared on the worker thread before the result is posted, so a new refresh may start
            // while this result still waits in the queue.
            mLoading = false

            AppWorkManager.post {
                // On failure the old list stays and no event is sent; on success a null entry
                // empties the list but still notifies.
                if (result.isSuccessful()) {
                    mUserList.clear()
                    result.entry?.let {
                        mUserList.addAll(it)
                    }

                    notifyDataChanged(DATA_USER_LIST)
                }
            }
        }

    }
}
