/*
 * Records the cumulative sensor reading that today's count is measured from, tagged with its
 * calendar day. StepCounter compares it with isSameDay, and StepStorage persists it as a
 * Parcelable under one fixed key.
 */
package com.galderel.family.helper.step

import android.os.Parcel
import android.os.Parcelable

class StepOffset(val year: Int, val month: Int, val day: Int, var step: Int) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(year)
        parcel.writeInt(month)
        parcel.writeInt(day)
        parcel.writeInt(step)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StepOffset> {
        override fun createFromParcel(parcel: Parcel): StepOffset {
            return StepOffset(parcel)
        }

        override fun newArray(size: Int): Array<StepOffset?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * month is the zero-based Calendar.MONTH value that StepCounter stores, and all three parts
     * must match.
     */
    fun isSameDay(year: Int, month: Int, day: Int): Boolean {
        return year == this.year && month == this.month && day == this.day
    }
}
