/*
 * Reads per-UID battery drain from the platform's hidden BatteryStatsHelper, entirely through
 * reflection. init builds the helper and keeps the Context. create feeds the helper a
 * BatteryStatsImpl parsed by BatteryUtil.getBatteryStatsImpl, refresh recomputes stats for the
 * current user profiles, and getUsageList and getStartClockTime read the results. The reflected
 * class and instance sit in nullable fields that every method shares, so calls must follow that
 * order. Calling create, refresh or getUsageList before init throws NullPointerException from a
 * !!, while getStartClockTime returns -1 instead.
 */
package com.galderel.family.helper.battery

import android.content.Context
import android.os.SystemClock
import android.os.UserHandle
import android.os.UserManager
import android.util.SparseArray
import com.mellalia.basiclibrary.util.LogUtil

class AppBatteryStatsHelper {

    private var context: Context? = null
    private var mBatteryStatsHelperClazz: Class<*>? = null
    private var mBatteryStatsHelper: Any? = null
    private var mBatteryStats: Any? = null

    /**
     * Looks up the (Context, boolean, boolean) constructor, where Boolean::class.java is Kotlin's
     * primitive boolean class. A reflection failure such as ClassNotFoundException reaches the
     * caller, and the helper field keeps its previous value.
     */
    fun init(context: Context, collectBatteryBroadcast: Boolean, wifiOnly: Boolean) {
        this.context = context
        this.mBatteryStatsHelperClazz = Class.forName("com.android.internal.os.BatteryStatsHelper")
        mBatteryStatsHelper = mBatteryStatsHelperClazz!!.getDeclaredConstructor(
            Context::class.java, Boolean::class.java, Boolean::class.java
        ).newInstance(context, collectBatteryBroadcast, wifiOnly)
    }

    fun create() {
        val context = this.context!!
        // The snapshot is parsed from the batterystats service's bytes. create is found by its
        // BatteryStats parameter type, so invoke accepts the parsed object only if it is a
        // BatteryStats subtype.
        val mBatteryStats = BatteryUtil.getBatteryStatsImpl(context)
        val BATTERYSTATS_CLASS = Class.forName("android.os.BatteryStats")
        mBatteryStatsHelperClazz!!.getDeclaredMethod(
            "create",
            BATTERYSTATS_CLASS
        ).invoke(mBatteryStatsHelper, mBatteryStats)
        this.mBatteryStats = mBatteryStats
    }

    fun refresh() {
        val fun_refreshStats = mBatteryStatsHelperClazz!!.getDeclaredMethod(
            "refreshStats",
            Integer::class.javaPrimitiveType,
            SparseArray::class.java,
            java.lang.Long::class.javaPrimitiveType,
            java.lang.Long::class.javaPrimitiveType
        )
        val manager = context!!.getSystemService(Context.USER_SERVICE) as UserManager
        val users = manager.userProfiles
        // Profiles are keyed by list position 0..N-1, not by user id; for example, two profiles
        // give keys 0 and 1.
        val array: SparseArray<UserHandle> = SparseArray()
        var i = 0
        val N: Int = users.size
        while (i < N) {
            array.put(i, users[i])
            i++
        }
        // 0 selects the stats since the last charge; times are passed in microseconds
        fun_refreshStats.invoke(
            mBatteryStatsHelper,
            0,
            array,
            SystemClock.elapsedRealtime() * 1000,
            SystemClock.uptimeMillis() * 1000
        )
    }

    fun getUsageList(): List<BatterySipper> {

        val result = arrayListOf<BatterySipper>()

        // Entries come back untyped, so each one is read reflectively: totalPowerMah and drainType
        // are fields, while the uid comes from the getUid method.
        val usageList = mBatteryStatsHelperClazz!!.getDeclaredMethod("getUsageList")
            .invoke(mBatteryStatsHelper) as List<*>
        val BATTERYSIPPER_CLASS = Class.forName("com.android.internal.os.BatterySipper")
        val fun_totalPowerMah = BATTERYSIPPER_CLASS.getDeclaredField("totalPowerMah")
        val fun_drainType = BATTERYSIPPER_CLASS.getDeclaredField("drainType")
        val fun_getUid = BATTERYSIPPER_CLASS.getDeclaredMethod("getUid")
        // Only entries with positive drain are kept, in the helper's order. An entry whose
        // reflection throws is logged and skipped, and the rest of the list is still built.
        usageList.forEach { value ->
            try {
                val use = fun_totalPowerMah.getDouble(value)
                if (use > 0) {
                    val uid = fun_getUid.invoke(value) as Int
                    // drainType becomes its string form, or null when the field is null.
                    val drainType = fun_drainType[value]?.toString()
                    result.add(
                        BatterySipper(
                            uid = uid,
                            totalPowerMah = use,
                            drainType = drainType
                        )
                    )
                }
            } catch (e: Exception) {
                LogUtil.e("Utils", "错误：", e)
            }
        }

        return result
    }

    fun getStartClockTime(): Long {
        try {
            // getMethod finds only public members, inherited ones included. Any failure is caught
            // and reported as -1, including a NullPointerException from calling this before init.
            val BATTERYSTATS_CLASS = Class.forName("android.os.BatteryStats")
            val st = BATTERYSTATS_CLASS.getMethod("getStartClockTime")
            val getStats = mBatteryStatsHelperClazz!!.getMethod("getStats")
            val stats = getStats.invoke(mBatteryStatsHelper)
            return st.invoke(stats) as Long
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return -1L
    }
}
