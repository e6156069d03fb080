/*
 * Holds one bind relation from getBindList as a leaf node for a node-based adapter, and can be
 * passed between Android components through a Parcel. Its derived getters show the child's side of
 * the relation: display name, remark, avatar and the number of days since agreeTime. The child's
 * phone is sent encrypted and is decrypted lazily on first read. Permission bits are stored as an
 * Int, and reading or changing a single bit goes through UserPermissionUtil. A missing value falls
 * back to a default mask.
 */
package com.galderel.family.api

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.node.BaseNode
import com.mellalia.basiclibrary.util.DateUtil
import com.mellalia.basiclibrary.util.LogUtil
import com.galderel.family.net.ParamsAESUtil
import java.util.Calendar
import java.util.Date

class FamilyUserInfo : BaseNode, Parcelable
{
    constructor() : super()

    var id: Long = 0
    var createdTime: String? = null
    var updatedTime: String? = null
    var childUid: Long = 0
    var parentUid: Long = 0
    var senderUid: Long = 0
    var receiverUid: Long = 0
    var status: Int? = 0
    var del: Boolean? = null
    var childRemarkName: String? = null
    var parentRemarkName: String? = null
    var childRemarkAvatar: String? = null
    var parentRemarkAvatar: String? = null
    var read: Boolean? = null

    //权限
    var permission: Int? = null

    var childName: String? = null
    var parentName: String? = null
    var childAvatar: String? = null
    // Cache of the decrypted childPhone. It is not written to the Parcel, so a copy read from a
    // Parcel decrypts again on first use.
    private var phoneNumber: String? = null
    private var protectDay: Int = 0
    var agreeTime: String? = null
    var childPhone: String? = null

    // Counts calendar days from midnight of agreeTime, including the first day, and never returns
    // less than 1. It is computed once and cached in protectDay, because every result is at least
    // 1 and so never matches the 0 that triggers a recompute. Example: agreed yesterday at 15:00
    // and read today at 10:00 gives 34 hours, which is 1 whole day, plus 1, so 2. An agreeTime
    // later than now gives a negative value that is clamped to 1. A null or unparsable agreeTime
    // throws inside the try, is logged, and gives 1.
    val protectedDay: Int
        get()
        {
            if (protectDay == 0)
            {
                protectDay = try
                {
                    val date = DateUtil.parseDateUseNormal(agreeTime!!)!!
                    val calendar = Calendar.getInstance()
                    calendar.timeInMillis = date.time
                    calendar[Calendar.HOUR_OF_DAY] = 0
                    calendar[Calendar.MINUTE] = 0
                    calendar[Calendar.SECOND] = 0
                    calendar[Calendar.MILLISECOND] = 0
                    val value = ((Date().time - calendar.timeInMillis) / 1000 / 60 / 60 / 24).toInt() + 1
                    if (value <= 1) 1 else value
                } catch (e: Exception)
                {
                    LogUtil.d("err", "getProtectedDay err:$e")
                    1
                }
            }
            return protectDay
        }

    val showName: String
        get() = childRemarkName ?: (childName ?: "")

    val name: String
        get() = childName ?: ""

    val remarkName: String
        get() = childRemarkName ?: ""

    val photo: String?
        get() = childAvatar

    // Decrypts childPhone only while the cache is null or empty, so an empty decryption result is
    // retried on every call. If decryption returns null, the !! throws.
    fun getPhoneNumber(): String
    {
        if (phoneNumber.isNullOrEmpty())
        {
            phoneNumber = ParamsAESUtil.decrypt(childPhone)
        }
        return phoneNumber!!
    }

    // A null permission is treated as the mask 0b1111111, which has its seven low bits set. The
    // same default is used in setPermission, so reading and writing agree before the server sends
    // a value.
    fun hasPermission(type: Int): Boolean
    {
        return UserPermissionUtil.hasPermission(type, permission ?: 0b1111111)
    }

    fun setPermission(type: Int, enable: Boolean)
    {
        permission = UserPermissionUtil.setPermission(type, permission ?: 0b1111111, enable)
    }

    // Reads fields in exactly the order that writeToParcel writes them, so the two must change
    // together. The nullable Int and Boolean fields go through readValue and writeValue so that
    // null survives the round trip.
    constructor(parcel: Parcel) : this()
    {
        id = parcel.readLong()
        createdTime = parcel.readString()
        updatedTime = parcel.readString()
        childUid = parcel.readLong()
        parentUid = parcel.readLong()
        senderUid = parcel.readLong()
        receiverUid = parcel.readLong()
        status = parcel.readValue(Int::class.java.classLoader) as? Int
        del = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        childRemarkName = parcel.readString()
        parentRemarkName = parcel.readString()
        childRemarkAvatar = parcel.readString()
        parentRemarkAvatar = parcel.readString()
        read = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        permission = parcel.readValue(Int::class.java.classLoader) as? Int
        childName = parcel.readString()
        parentName = parcel.readString()
        childAvatar = parcel.readString()
        protectDay = parcel.readInt()
        agreeTime = parcel.readString()
        childPhone = parcel.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int)
    {
        dest.writeLong(id)
        dest.writeString(createdTime)
        dest.writeString(updatedTime)
        dest.writeLong(childUid)
        dest.writeLong(parentUid)
        dest.writeLong(senderUid)
        dest.writeLong(receiverUid)
        dest.writeValue(status)
        dest.writeValue(del)
        dest.writeString(childRemarkName)
        dest.writeString(parentRemarkName)
        dest.writeString(childRemarkAvatar)
        dest.writeString(parentRemarkAvatar)
        dest.writeValue(read)
        dest.writeValue(permission)
        dest.writeString(childName)
        dest.writeString(parentName)
        dest.writeString(childAvatar)
        dest.writeInt(protectDay)
        dest.writeString(agreeTime)
        dest.writeString(childPhone)
    }

    override fun describeContents(): Int
    {
        return 0
    }

    // Returns null, which marks this entry as a leaf with no child nodes.
    override val childNode: MutableList<BaseNode>?
        get() = null

    // Named CREATOR so that Android's Parcelable machinery finds it as the class's static CREATOR
    // field.
    companion object CREATOR : Parcelable.Creator<FamilyUserInfo>
    {
        override fun createFromParcel(parcel: Parcel): FamilyUserInfo
        {
            return FamilyUserInfo(parcel)
        }

        override fun newArray(size: Int): Array<FamilyUserInfo?>
        {
            return arrayOfNulls(size)
        }
    }
}
