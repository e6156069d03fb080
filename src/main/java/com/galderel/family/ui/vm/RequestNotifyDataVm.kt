/*
 * Loads paged request notifications through _api().getApplyNotice on an IO thread and merges them
 * by id into one map. Each outcome is posted as a LoadResult on loadResultChanged. Callers use
 * refresh for page 1 or loadMore for the next page, then read getDataList for a sorted snapshot.
 * The mLoading flag ignores calls made while a request is running. mHasNextPage and
 * mCurrentPageNum carry the paging state from one call to the next.
 */
package com.galderel.family.ui.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.galderel.family.api.RequestNotifyInfo
import com.galderel.family.api.RequestNotifyResp
import com.galderel.family.api._api
import com.galderel.family.net._respErrorMsg
import com.galderel.family.net.client._executeCall
import com.galderel.family.net.client.RespResult
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

class RequestNotifyDataVm : LifeViewModel() {

    private val mLoadResultChanged: MutableLiveData<LoadResult> = MutableLiveData()
    val loadResultChanged: LiveData<LoadResult>
        get() = mLoadResultChanged
    /**
     * Starts true so the first loadMore is allowed, and only the response handler changes it.
     */
    private var mHasNextPage: Boolean = true
    fun hasNextPage(): Boolean = mHasNextPage
    private var mDisposable: Disposable? = null
    /**
     * Holds the number of the last page that returned items. It stays 0 until then, so the first
     * loadMore asks for page 1.
     */
    private var mCurrentPageNum: Int = 0
    private var mLoading: Boolean = false
    private var mUid: Long = 0

    /**
     * Keyed by notification id, so a record that arrives on several pages, or again after a
     * refresh, is kept once as its latest copy.
     */
    private val mDataMap: MutableMap<Long, RequestNotifyInfo> = mutableMapOf()

    private val comp: Comparator<RequestNotifyInfo> = Comparator { e1, e2 ->
        // 状态为1的排在前面，其余的排在后面
        // 每组内按照时间降序排列
        if (e1.status == RequestNotifyInfo.Status.NEED_HANDLE
            && e2.status == RequestNotifyInfo.Status.NEED_HANDLE
        ) {
            return@Comparator e2.getUpdateTimeMillis().compareTo(e1.getUpdateTimeMillis())
        }
        if (e1.status != RequestNotifyInfo.Status.NEED_HANDLE
            && e2.status != RequestNotifyInfo.Status.NEED_HANDLE
        ) {
            return@Comparator e2.getUpdateTimeMillis().compareTo(e1.getUpdateTimeMillis())
        }
        if (e1.status == RequestNotifyInfo.Status.NEED_HANDLE
            && e2.status != RequestNotifyInfo.Status.NEED_HANDLE
        ) {
            return@Comparator -1
        }
        if (e1.status != RequestNotifyInfo.Status.NEED_HANDLE
            && e2.status == RequestNotifyInfo.Status.NEED_HANDLE
        ) {
            return@Comparator 1
        }
        0
    }


    /**
     * Disposing the subscription keeps a late response from posting results after the ViewModel is
     * cleared.
     */
    override fun onCleared() {
        super.onCleared()
        mDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
                mDisposable = null
            }
        }
        mLoading = false
    }

    fun updateUid(uid: Long) {
        // A new uid drops the cached items and posts CODE_INIT with an empty tag so the observer
        // can reset its view. Passing the same uid keeps the cache.
        if (mUid != uid) {
            mDataMap.clear()
            mLoadResultChanged.postValue(LoadResult("", LoadResult.CODE_INIT, true, "加载成功"))
        }
        mUid = uid
    }

    fun refresh(requestTag: String) {
        loadData(requestTag, 1)
    }

    fun loadMore(requestTag: String) {
        loadData(requestTag, mCurrentPageNum + 1)
    }

    private fun loadData(requestTag: String, pageNum: Int) {
        // A call made while another request is running is dropped without posting any LoadResult.
        if (mLoading) {
            return
        }
        // Once the server has reported no more pages, only refresh (page 1) gets past this check.
        if (!mHasNextPage && pageNum != 1) {
            // 说明没有更多数据了
            mLoadResultChanged.postValue(
                LoadResult(requestTag, LoadResult.CODE_NODATA, mHasNextPage, "没有更多数据了")
            )
            return
        }
        // The flag is set before subscribing and cleared in both callbacks, so only one request
        // runs at a time.
        mLoading = true
        mDisposable = Observable
            .just(pageNum)
            .map {
                // The first page asks for 30 items and each later page for 15.
                val pageSize = if (it == 1) 30 else 15
                // The blocking call sits inside map so that it runs on the IO scheduler set by
                // subscribeOn below.
                _api().getApplyNotice(null, pageNum, pageSize, true)
                    ._executeCall()
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                mLoading = false
                // A null entry counts as a failure: the response's error message is reported and
                // the paging state stays unchanged.
                response.entry?.let { respEntry ->
                    if (pageNum == 1) {
                        // Clearing only after a successful page-1 response keeps the old items
                        // visible when a refresh fails.
                        mDataMap.clear()
                    }
                    // A null hasNextPage counts as true, so only an explicit false ends paging.
                    mHasNextPage = respEntry.hasNextPage != false
                    if (!respEntry.list.isNullOrEmpty()) {
                        // The counter advances only on non-empty pages. An empty page instead sets
                        // mHasNextPage false, which blocks further loadMore calls.
                        mCurrentPageNum = pageNum
                        respEntry.list?.forEach {
                            mDataMap[it.id] = it
                        }
                        mLoadResultChanged.postValue(
                            LoadResult(requestTag, LoadResult.CODE_SUCCESS, mHasNextPage, "加载成功")
                        )
                    } else {
                        // 说明没有更多数据了
                        mHasNextPage = false
                        mLoadResultChanged.postValue(
                            LoadResult(requestTag, LoadResult.CODE_NODATA, mHasNextPage, "没有更多数据了")
                        )
                    }
                } ?: run {
                    // 表示加载失败了
                    mLoadResultChanged.postValue(
                        LoadResult(requestTag, LoadResult.CODE_FAILED, mHasNextPage, response.errorMessage._respErrorMsg())
                    )
                }

            }, { e ->
                mLoading = false
                // 表示加载失败了
                mLoadResultChanged.postValue(
                    LoadResult(requestTag, LoadResult.CODE_FAILED, mHasNextPage, (null as String?)._respErrorMsg())
                )
            })
    }

    /**
     * Builds a new sorted list on each call, so a caller editing it leaves the map untouched.
     */
    fun getDataList(): MutableList<RequestNotifyInfo> {
        return mDataMap.values.sortedWith(comp).toMutableList()
    }

    /**
     * requestTag echoes the caller's tag, code is one of the constants below, and hasNextPage is
     * the paging state at the time of posting.
     */
    class LoadResult(
        val requestTag: String, val code: Int,
        val hasNextPage: Boolean, val msg: String,
    ) {
        companion object {
            const val CODE_FAILED = -1
            const val CODE_NODATA = 0
            const val CODE_SUCCESS = 1
            const val CODE_INIT = 2
        }
    }
}
