/*
 * A ViewModel that exposes today's step count, a per-day step map for the current month and one
 * for the current week, all read from StepStorage. On construction it registers with the app's
 * step service, takes live counts through onStepChanged, and unregisters in onCleared. restartStep
 * refreshes today's date and count, then reloads only the period maps that were already loaded.
 * Period loads read storage on an io thread and replace the map contents on the main thread. Each
 * load then posts a timestamp so observers know to reread the maps.
 */
package com.galderel.family.ui.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.mellalia.basiclibrary.util.DateUtil
import com.galderel.family.App
import com.galderel.family.helper.step.StepStorage
import com.galderel.family.ui.services.StepAlive

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.Calendar
import java.util.LinkedHashMap

class StepDataVm : LifeViewModel(), StepAlive.OnStepChangedListener {
    private val mTodayStepChanged: MutableLiveData<Int> = MutableLiveData()
    val dataChanged: LiveData<Int>
        get() = mTodayStepChanged
    private val mMonthStepInfoChanged: MutableLiveData<Long> = MutableLiveData()
    val monthStepInfoChanged: LiveData<Long>
        get() = mMonthStepInfoChanged
    private val mWeekStepInfoChanged: MutableLiveData<Long> = MutableLiveData()
    val weekStepInfoChanged: LiveData<Long>
        get() = mWeekStepInfoChanged

    var mYear = 0
        private set
    var mToday = 0
        private set
    var mMonth = 0
        private set


    /**
     * Keys run from day 1 through the day of the load. The getter writes the live count into
     * today's entry, so it changes the backing map itself.
     */
    private val mMonthStepInfoMap = LinkedHashMap<Int, Int>()
    val monthStepInfoMap: Map<Int, Int>
        get() {
            if (mMonthStepInfoMap.isNotEmpty()) {
                mMonthStepInfoMap[mToday] = mTodayStepChanged.value ?: 0
            }
            return mMonthStepInfoMap
        }

    private val mWeekStepInfoMap = LinkedHashMap<DateUtil.WeekInfo, Int>()
    val weekStepInfoMap: Map<DateUtil.WeekInfo, Int>
        get() {
            if (mWeekStepInfoMap.isNotEmpty()) {
                // The match uses the date saved by restartStep. Before that call the fields are 0,
                // no key has day 0, and the map comes back unchanged.
                val today =
                    mWeekStepInfoMap.keys.firstOrNull { mTodayYear == it.year && it.month == mTodayMonth && it.day == mTodayDay }
                today?.let {
                    mWeekStepInfoMap[today] = mTodayStepChanged.value ?: 0
                }
            }
            return mWeekStepInfoMap
        }


    /**
     * These use Calendar values, so the month is zero-based.
     */
    private var mTodayYear = 0
    private var mTodayMonth = 0
    private var mTodayDay = 0

    fun restartStep() {
        App.get().stepAlive.check()
        Calendar.getInstance().run {
            mTodayYear = get(Calendar.YEAR)
            mTodayMonth = get(Calendar.MONTH)
            mTodayDay = get(Calendar.DAY_OF_MONTH)

            val todayStepBean = StepStorage.getTodayStep(mTodayYear, mTodayMonth, mTodayDay)
            // A missing record and a negative stored count both post 0.
            todayStepBean?.let { stepInfo ->
                mTodayStepChanged.postValue(if (stepInfo.step > 0) stepInfo.step else 0)
            } ?: run {
                mTodayStepChanged.postValue(0)
            }
        }

        // Only maps that already hold values are reloaded, so a restart never starts a first-time
        // load.
        if (mMonthStepInfoMap.values.isNotEmpty()) {
            loadMonthStepInfo()
        }
        if (mWeekStepInfoMap.values.isNotEmpty()) {
            loadWeekStepInfo()
        }
    }


    fun loadWeekStepInfo() {
        // This timestamp fixes which week is built and is also the posted value, so each load
        // emits a fresh value.
        val currentTimeMillis = System.currentTimeMillis()
        // The map step runs the storage reads on the io scheduler. The subscriber swaps the result
        // into the map on the main thread.
        mDispose = io.reactivex.rxjava3.core.Observable.just(0)
            .map {
                mWeekStepInfoMap.let {
                    val result = LinkedHashMap<DateUtil.WeekInfo, Int>()
                    val weekList = DateUtil.loadWeekList(currentTimeMillis)
                    weekList.forEach { week ->
                        val todayStep = StepStorage.getTodayStep(week.year, week.month, week.day)
                        // A stored -5 or a missing record gives 0, and a stored 340 gives 340.
                        val step = if (todayStep?.step ?: 0 > 0) todayStep?.step ?: 0 else 0
                        result[week] = step
                        logger.d("${week.week}-${week.weekText}(${week.month}/${week.day}):" + todayStep)
                    }
                    result
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { result ->
                mWeekStepInfoMap.clear()
                mWeekStepInfoMap.putAll(result)
                mWeekStepInfoChanged.postValue(currentTimeMillis)
            }
    }

    fun loadMonthStepInfo() {
        Calendar.getInstance().let { calendar ->
            val currentYear = calendar.get(Calendar.YEAR)
            val currentMonth = calendar.get(Calendar.MONTH)
            // This is today's day of month, not the month length. On the 12th the map holds keys 1
            // to 12.
            val maxDays = calendar.get(Calendar.DAY_OF_MONTH)
            mMonthDispose = io.reactivex.rxjava3.core.Observable.just(0)
                .map { _ ->
                    val result = LinkedHashMap<Int, Int>()
                    (1..maxDays).forEach { day ->
                        val todayStep = StepStorage.getTodayStep(currentYear, currentMonth, day)
                        val step = if (todayStep?.step ?: 0 > 0) todayStep?.step ?: 0 else 0
                        result[day] = step
                    }
                    return@map result
                }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { res ->
                    mMonthStepInfoMap.clear()
                    mMonthStepInfoMap.putAll(res)
                    // The year, month and today fields change together with the map contents, so
                    // readers see them match.
                    mYear = currentYear
                    mMonth = currentMonth
                    mToday = maxDays
                    // The posted time is when this Calendar was created, before the reads ran.
                    mMonthStepInfoChanged.postValue(calendar.timeInMillis)
                }
        }
    }


    private var mDispose: Disposable? = null
    private var mMonthDispose: Disposable? = null

    /**
     * This pairs with init. Both subscriptions are disposed and the listener is removed, so the
     * service no longer holds this ViewModel.
     */
    override fun onCleared() {
        super.onCleared()
        mDispose?.dispose()
        mDispose = null
        mMonthDispose?.dispose()
        mMonthDispose = null
        App.get().stepAlive.removeListener(this)
    }

    /**
     * Seeding 0 means observers and getCurrentStep see a number before any load finishes.
     */
    init {
        mTodayStepChanged.value = 0
        mMonthStepInfoChanged.value = 0
        mWeekStepInfoChanged.value = 0
        App.get().stepAlive.addListener(this)
    }

    fun getCurrentStep(): Int {
        return mTodayStepChanged.value ?: 0
    }


    override fun onStepChanged(step: Int) {
        // Negative counts are dropped. postValue lets the service call this from any thread.
        if (step >= 0) mTodayStepChanged.postValue(step)
    }
}
