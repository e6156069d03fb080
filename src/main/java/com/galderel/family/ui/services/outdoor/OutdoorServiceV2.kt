/*
 * Keeps AMap geofences in step with the rail list fetched from the server, and turns fence
 * broadcasts into rail status changes. onCreate registers a broadcast receiver and builds one
 * GeoFenceClient. updateData fetches rails off the main thread, posts the result back, and
 * rebuilds every fence only when a key made from rail ids and update times changes. Pending rails
 * sit in mReadyCreateFenceList until the listener or checkCreateTask confirms them, and
 * checkCreateTask retries the rest every 15 seconds. onDestroy tears everything down, and recreate
 * runs onCreate again on the kept context.
 */
package com.galderel.family.ui.services.outdoor

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import com.amap.api.fence.GeoFenceClient
import com.amap.api.fence.GeoFenceListener
import com.amap.api.location.DPoint
import com.mellalia.basiclibrary.ext.isNumber
import com.mellalia.basiclibrary.util.ALogger
import com.mellalia.basiclibrary.util.LogUtil
import com.galderel.family.AccountUtil
import com.galderel.family.App
import com.galderel.family.api.LocationRailInfo
import com.galderel.family.api._api
import com.galderel.family.helper.WakeLockHelper
import com.galderel.family.net.client._executeCall
import com.galderel.family.ui.services.OutdoorGuardManager
import com.galderel.family.util.AppWorkManager

@Deprecated(message = "不使用")
class OutdoorServiceV2 {
    private val logger = ALogger(javaClass.simpleName)
    /**
     * Every public entry point checks this flag; it is true from onDestroy until the next
     * onCreate, and false for a new instance even before onCreate.
     */
    private var mDestroy = false
    /**
     * Rails whose fences were requested but not yet confirmed; entries leave by id through
     * popReadyCreateFence.
     */
    private val mReadyCreateFenceList: MutableList<LocationRailInfo> = mutableListOf()
    private var mContext: Context? = null
    private var mGeoFenceClient: GeoFenceClient? = null
    private var mHandler: Handler? = null
    /**
     * Key of the last rail list applied; onDestroy resets it so the next fetch is never skipped as
     * unchanged.
     */
    private var mLastDataCacheKey: String = ""
    /**
     * Counts error broadcasts other than 0 and 7 across receipts; a successful broadcast does not
     * reset it.
     */
    private var errCount = 0
    private val fenceListener =
        GeoFenceListener { geoFenceList, errorCode, customId ->
            logger.d("geoFenceList size=${geoFenceList.size}")
            if (errorCode == 0) {//判断围栏是否创建成功
                logger.d("location face create success>>$customId")
                popReadyCreateFence(customId)

            }
        }

    /**
     * Removes every pending rail whose id, as a string, equals the fence custom id, so duplicates
     * all go; an unknown id changes nothing.
     */
    private fun popReadyCreateFence(id: String) {
        val iterator = mReadyCreateFenceList.iterator()
        while (iterator.hasNext()) {
            val rail = iterator.next()
            if (rail.id.toString() == id) {
                iterator.remove()
            }
        }
    }

    /**
     * Level 1 and 2 rails become keyword fences on areaName, and level 0 rails become round fences
     * at their point with radius scope, or 500 if scope is null. Rails of other levels or missing
     * data are not added but stay pending, so checkCreateTask retries them until it gives up.
     */
    private fun createFence(list: List<LocationRailInfo>) {
        mCreateWake.acquireWakeLock(App.get(), 20000)
        list.forEach { rail ->
            when (rail.level) {
                1 -> {
                    if (!rail.areaName.isNullOrEmpty()) {
                        mGeoFenceClient?.addGeoFence(rail.areaName, "${rail.id}")
                    }
                }

                2 -> {
                    if (!rail.areaName.isNullOrEmpty()) {
                        mGeoFenceClient?.addGeoFence(rail.areaName, "${rail.id}")
                    }
                }

                0 -> {
                    if (rail.latitude != null && rail.longitude != null) {
                        mGeoFenceClient?.addGeoFence(
                            DPoint(
                                rail.latitude!!, rail.longitude!!
                            ),
                            (rail.scope?.toFloat() ?: 500f),
                            "${rail.id}"
                        )
                    }
                }
            }
        }
        // 启动超时逻辑
        mHandler?.removeCallbacks(checkCreateTask)
        // Removing first keeps one check pending at a time; it runs 15 seconds later, inside the
        // 20 second wake lock taken above.
        mHandler?.postDelayed(checkCreateTask, 15000)
    }

    @Synchronized
    fun onCreate(context: Context) {
        mContext = context
        mHandler = Handler(Looper.getMainLooper())
        // The same action string is given to the client's pending intent and checked again in
        // onReceive.
        val filter = IntentFilter("com.mellalia.location.action.GEOFENCE")
        mContext?.let {
            ContextCompat.registerReceiver(
                it,
                mGeoFenceReceiver,
                filter,
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
        }
        // The client is built once and kept across recreate. The receiver is registered on every
        // onCreate, and a kept client gets back the listener that onDestroy cleared.
        if (mGeoFenceClient == null) {
            mGeoFenceClient = GeoFenceClient(App.get()).apply {
                setGeoFenceListener(fenceListener)
                setActivateAction(3)
                createPendingIntent("com.mellalia.location.action.GEOFENCE")
            }
        } else {
            mGeoFenceClient?.setGeoFenceListener(fenceListener)
        }
        logger.d("onCreate")
        mDestroy = false
    }

    fun onDestroy() {
        // Makes repeated calls, such as stopSelf after an earlier destroy, do nothing.
        if (mDestroy) return
        mGeoFenceClient?.setGeoFenceListener(null)
        mGeoFenceClient?.removeGeoFence()
        // The fences are gone, so the next updateData must add them again.
        mLastDataCacheKey = ""
        mHandler?.removeCallbacksAndMessages(null)
        // The dropped checkCreateTask would have released it.
        mCreateWake.releaseWakeLock()
        mHandler = null
        mContext?.unregisterReceiver(mGeoFenceReceiver)
        mDestroy = true
        logger.d("onDestroy")
    }

    private fun stopSelf() {
        logger.d("stopSelf")
        onDestroy()
    }

    private val mGeoFenceReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            val action = intent.action
            if ("com.mellalia.location.action.GEOFENCE" == action) {
                // A short 5 second wake lock keeps the device awake while the broadcast is
                // handled, and it is released after the try block.
                val wakeLock =
                    WakeLockHelper("outdoor-receiver").acquireWakeLock(App.get(), 5000)
                try {
                    val extras = intent.extras
                    if (extras != null) {
                        val errorCode = extras.getInt("location_errorcode")
                        logger.d("location code:" + errorCode + ",")
                        when (errorCode) {
                            0 -> {
                                val event = extras.getInt("event")
                                var id = extras.getString("customId")
                                logger.d("location changed:$event--id=$id")
                                // Ids that are not numeric are dropped, so toLong below cannot
                                // throw.
                                id = id?.takeIf { it.isNumber() }
                                id?.let {
                                    // Event 1 passes false and event 2 passes true to
                                    // OutdoorGuardManager.changeRailStatus; other events are
                                    // ignored.
                                    when (event) {
                                        1 -> {
                                            OutdoorGuardManager.changeRailStatus(it.toLong(), false)
                                        }

                                        2 -> {
                                            OutdoorGuardManager.changeRailStatus(it.toLong(), true)
                                        }
                                    }
                                }


                            }

                            // Error code 7 is treated as failed map authorization and stops at
                            // once.
                            7 -> {
                                logger.d("map auth failed")
                                stopSelf()
                            }

                            else -> {
                                logger.d("loc fail:errCount=${errCount}")
                                // The counter is incremented before the test, so the fifth such
                                // error resets it to 0 and stops.
                                if (++errCount >= 5) {
                                    // 累计异常5次停止
                                    errCount = 0
                                    stopSelf()
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    LogUtil.e("Utils", "错误：", e)
                }
                wakeLock.releaseWakeLock()
            }
        }
    }

    val isDestroyed: Boolean
        get() = mDestroy

    fun updateData(force: Boolean) {
        if (mDestroy) {
            logger.d("destroyed")
            return
        }
        logger.d("updateData:$force")
        // The network call runs on a worker thread; fences are changed only in the block posted
        // through AppWorkManager.post.
        AppWorkManager.thread {
            val wake = WakeLockHelper("Outdoor-updateGeoFence").acquireWakeLock(App.get(), 30000)
            val call =
                _executeCall(_api().getLocationRailListUseCall())
            if (call.isSuccessful) {
                // The service may have been destroyed while the call was in flight, so this is
                // checked again here and again in the posted block.
                if (mDestroy) {
                    wake.releaseWakeLock()
                    return@thread
                }
                AppWorkManager.post action@{
                    if (mDestroy) {
                        wake.releaseWakeLock()
                        return@action
                    }
                    val entry = call.entry ?: emptyList()
                    val parentUid = AccountUtil.getUserInfo()?.uid
                    // Only rails whose parentUid matches the signed-in user's uid are kept; with
                    // no user the uid is null.
                    val list = entry.filter {
                        // 只要自己的围栏
                        it.parentUid == parentUid
                    }.sortedBy {
                        // Sorting by id makes the key independent of the order the server returns.
                        it.id
                    }.toMutableList()
                    // Each rail adds id, underscore, updatedTime and a comma, so rails 3 updated
                    // at "t1" and 7 with no update time give "3_t1,7_,".
                    val builder = StringBuilder()
                    list.forEach {
                        builder.append(it.id)
                        builder.append("_")
                        builder.append(it.updatedTime ?: "")
                        builder.append(",")
                    }
                    val key = builder.toString()
                    logger.d("key:$key")
                    // An unchanged list leaves the existing fences and pending state as they are.
                    if (mLastDataCacheKey == key) {
                        logger.d("location face not change:$key")
                        wake.releaseWakeLock()
                        return@action
                    }
                    if (mDestroy) return@action
                    // Old fences are removed one by one before the new list is added, and the old
                    // pending list and scheduled check are cleared.
                    mHandler?.removeCallbacks(checkCreateTask)
                    mReadyCreateFenceList.clear()
                    mGeoFenceClient?.getAllGeoFence()?.forEach {
                        mGeoFenceClient?.removeGeoFence(it)
                    }
                    mLastDataCacheKey = key
                    mReadyCreateFenceList.addAll(list)
                    createFence(list)
                    wake.releaseWakeLock()
                }
            } else {
                wake.releaseWakeLock()
            }
        }
    }

    /**
     * Counts checks that still found pending rails; it is reset only when it passes 4.
     */
    private var mCreateRetryCount = 0

    /**
     * One wake lock shared by every createFence call; checkCreateTask or onDestroy releases it.
     */
    private val mCreateWake = WakeLockHelper("Outdoor-createFence")

    /**
     * 检查当前已经创建成功的围栏数量
     */
    private val checkCreateTask: Runnable = Runnable {
        logger.d("check create>size=${mReadyCreateFenceList.size}")
        // Fences already held by the client count as created even if no listener callback arrived.
        // With rails still pending, checks one to four re-add them, and the fifth gives up. That
        // is the first attempt plus four retries, about 75 seconds in all.
        mGeoFenceClient?.allGeoFence?.forEach { fence ->
            popReadyCreateFence(fence.customId)
        }
        if (mReadyCreateFenceList.isNotEmpty()) {
            if (++mCreateRetryCount > 4) {
                mCreateRetryCount = 0
                logger.d("create Failed:$mReadyCreateFenceList")
                mCreateWake.releaseWakeLock()
            } else {
                createFence(mReadyCreateFenceList)
            }
        } else {
            mCreateWake.releaseWakeLock()
        }
    }

    fun recreate() {
        // Acts only after onDestroy; mContext is kept through destroy, so this reuses the context
        // given to the last onCreate.
        if (mContext != null && isDestroyed) {
            logger.d("onCreate")
            onCreate(mContext ?: return)
        }
    }
}
