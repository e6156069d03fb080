package com.galderel.family.api

import android.os.Parcel
import android.os.Parcelable

/**
 * One published version of the app. forceUpdate 1 means it must be installed; createTime is
 * "yyyy-MM-dd HH:mm:ss".
 */
class AppVersionInfo(
        var versionCode: Long? = null,
        var version: String? = null,
        var versionDesc: String? = null,
        var md5: String? = null,
        var apkObsKey: String? = null,
        var forceUpdate: Int? = null,
        var createTime: String? = null,
) : Parcelable {

    constructor(parcel: Parcel) : this(
            parcel.readValue(Long::class.java.classLoader) as? Long,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(versionCode)
        parcel.writeString(version)
        parcel.writeString(versionDesc)
        parcel.writeString(md5)
        parcel.writeString(apkObsKey)
        parcel.writeValue(forceUpdate)
        parcel.writeString(createTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AppVersionInfo> {
        override fun createFromParcel(parcel: Parcel): AppVersionInfo {
            return AppVersionInfo(parcel)
        }

        override fun newArray(size: Int): Array<AppVersionInfo?> {
            return arrayOfNulls(size)
        }
    }
}
