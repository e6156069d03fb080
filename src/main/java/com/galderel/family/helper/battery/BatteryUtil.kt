/*
 * Groups the helpers used for battery reporting: reflective access to the system batterystats
 * service, rounding of mAh values for display, and resolving a UID to a label and icon.
 * getBatteryStatsImpl builds on getSystemBatteryStats, and its result is what
 * AppBatteryStatsHelper.create hands to its helper. getNameIcon also records each resolved UID in
 * a shared cache while it builds the string it returns.
 */
package com.galderel.family.helper.battery

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.IBinder
import android.os.Parcel
import java.util.Locale

object BatteryUtil {

    /**
     * Keyed by the UID's decimal string, so a repeated UID overwrites its earlier entry.
     */
    private val mUidCache = HashMap<String, UidToDetail>()

    @JvmStatic
    fun getBatteryStatsImpl(context: Context): Any {
        val battery = getSystemBatteryStats(context)

        val IBATTERYSTATS_CLASS = Class.forName("com.android.internal.app.IBatteryStats")
        val getStatistics = IBATTERYSTATS_CLASS.getDeclaredMethod("getStatistics")
        // The service returns its statistics as raw Parcel bytes, which are unmarshalled into a
        // fresh Parcel. setDataPosition(0) then rewinds it so the BatteryStatsImpl constructor
        // reads from the first byte.
        val byteArray = getStatistics.invoke(battery) as ByteArray
        val parcelable = Parcel.obtain().apply {
            unmarshall(byteArray, 0, byteArray.size)
            setDataPosition(0)
        }
        return Class.forName("com.android.internal.os.BatteryStatsImpl").getConstructor(
            Parcel::class.java
        ).newInstance(parcelable)
    }

    /**
     * Looks up the system "batterystats" service and wraps it as an IBatteryStats interface.
     */
    @JvmStatic
    fun getSystemBatteryStats(context: Context): Any {
        val SERVICEMANAGER_CLASS = Class.forName("android.os.ServiceManager")
        val getService = SERVICEMANAGER_CLASS.getMethod("getService", String::class.java)
        // getService and asInterface are static, hence the null receivers. If asInterface yields
        // null, the !! throws NullPointerException.
        val battery = getService.invoke(null, "batterystats")

        val STUB_CLASS = Class.forName("com.android.internal.app.IBatteryStats\$Stub")
        val asInterface = STUB_CLASS.getMethod("asInterface", IBinder::class.java)

        return asInterface.invoke(null, battery)!!
    }

    fun makemAh(power: Double): String {

        if (power == 0.0) {
            return "0"
        }

        // Smaller values get more decimals so that a few significant digits survive. For example,
        // 0.05 takes "%.4f" and gives 0.0500, while 250.4 takes "%.0f" and gives 250. Any negative
        // value takes the first branch. The default locale is used, so the decimal separator may
        // not be a point.
        val formatStr = when {
            power < 0.00001 -> "%.8f"
            power < 0.0001 -> "%.7f"
            power < 0.001 -> "%.6f"
            power < 0.01 -> "%.5f"
            power < 0.1 -> "%.4f"
            power < 1 -> "%.3f"
            power < 10 -> "%.2f"
            power < 100 -> "%.1f"
            else -> "%.0f"
        }

        return String.format(
            formatStr,
            power
        )
    }

    @JvmStatic
    fun makemAhFloat(power: Double): Float {

        if (power == 0.0) {
            return 0f
        }

        // Unlike makemAh, this has no eight-decimal tier and formats with Locale.ROOT, so the text
        // has a point that toFloat can parse. For example, 3.14159 becomes "3.14" and then 3.14f.
        val formatStr = when {
            power < 0.0001 -> "%.7f"
            power < 0.001 -> "%.6f"
            power < 0.01 -> "%.5f"
            power < 0.1 -> "%.4f"
            power < 1 -> "%.3f"
            power < 10 -> "%.2f"
            power < 100 -> "%.1f"
            else -> "%.0f"
        }

        return String.format(
            Locale.ROOT,
            formatStr,
            power
        ).toFloat()
    }

    fun getNameIcon(context: Context, uid: Int): String {
        var name = ""
        var icon: Drawable? = null
        val pm = context.packageManager
        var defaultIcon: Drawable = pm.defaultActivityIcon
        var packageName: String? = null
        // A UID with no packages returns its number as text and is not cached.
        val packages = pm.getPackagesForUid(uid) ?: return uid.toString()

        val count = packages.size
        val packageLabels = arrayOfNulls<String>(count)
        // Labels start as package names and are replaced one by one. The loop stops at the first
        // package with an icon resource, so later entries keep their package name, as does any
        // entry whose lookup throws NameNotFoundException.
        System.arraycopy(packages, 0, packageLabels, 0, packages.size)
        for (index in 0 until count) {
            try {
                val applicationInfo = pm.getApplicationInfo(packageLabels[index] ?: "", 0)
                packageLabels[index] = applicationInfo.loadLabel(pm).toString()

                if (applicationInfo.icon != 0) {
                    packageName = packages[index]
                    icon = applicationInfo.loadIcon(pm)
                    break
                }

            } catch (e: PackageManager.NameNotFoundException) {
            }
        }

        if (icon != null) {
            defaultIcon = icon
        }

        // A single package names the UID by its label. A shared UID takes the first
        // sharedUserLabel that resolves, and the name stays an empty string if none does.
        if (count == 1) {
            name = packageLabels[0] ?: ""
        } else {
            //寻找sharedUserLabel
            for (it in packages) {
                try {
                    val pi = pm.getPackageInfo(it, 0)

                    if (pi.sharedUserLabel != 0) {
                        val nm = pm.getText(
                            it, pi.sharedUserLabel,
                            pi.applicationInfo
                        )?.toString() ?: continue

                        name = nm
                        if (pi.applicationInfo.icon != 0) {
                            packageName = it
                            defaultIcon = pi.applicationInfo.loadIcon(pm)
                        }
                        break
                    }
                } catch (e: PackageManager.NameNotFoundException) {

                }
            }
        }

        // The cache gets the found icon, or the default activity icon if none was found. The
        // result is the name plus the package, such as Label(pkg.name). packageName stays null,
        // and prints as null, when no icon-bearing package was chosen.
        val toDetail = UidToDetail().apply {
            this.name = name
            this.icon = defaultIcon
            this.packageName = packageName
        }
        mUidCache[uid.toString()] = toDetail
        return "$name($packageName)"
    }
}
