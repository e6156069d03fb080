/*
 * Holds a day's counted steps with the time of the last update and, optionally, of the last
 * upload. It writes itself to a Parcel so StepStorage can keep it in MMKV.
 */
package com.galderel.family.helper.step

import android.os.Parcel
import android.os.Parcelable

class StepInfo(
    val step: Int,
    val updateTime: Long,
    var uploadTime: Long? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readLong(),
        parcel.readValue(Long::class.java.classLoader) as? Long
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(step)
        parcel.writeLong(updateTime)
        // writeValue and readValue carry the nullable uploadTime, so null survives the round trip;
        // the constructor reads fields in the same order.
        parcel.writeValue(uploadTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StepInfo> {
        override fun createFromParcel(parcel: Parcel): StepInfo {
            return StepInfo(parcel)
        }

        override fun newArray(size: Int): Array<StepInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        return "(step=$step, updateTime=$updateTime, uploadTime=$uploadTime)"
    }


}
