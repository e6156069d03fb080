/*
 * Holds a user profile that can pass between Android components as a Parcelable. The phone number
 * is stored encrypted in phone. getPhoneNumber decrypts it lazily into phoneNumber, and
 * updatePhoneNumber updates both together. writeToParcel and the Parcel constructor must list the
 * same fields in the same order, or every later field reads into the wrong slot.
 */
package com.galderel.family.api

import android.os.Parcel
import android.os.Parcelable

import com.galderel.family.net.ParamsAESUtil

class UserInfo(
        val uid: Long? = null,
        val openId: String? = null,
        val unionId: String? = null,
        private var phone: String? = null,
        var userType: Int? = null,
        var name: String? = null,
        var avatar: String? = null,
        var gender: Int? = null,
        var birthday: String? = null,
        var cityCode: String? = null,
        var habitualCity: String? = null,
        val nextIssuedAt: Long? = null,
        val nextUpdateNameTime: Long? = null,
        val createdTime: String? = null,
        val updatedTime: String? = null,
        var finishGuide: Boolean? = null,
        ) : Parcelable {

    /**
     * Plaintext cache of phone. It is never parceled, so a copy rebuilt from a Parcel decrypts
     * again on first use.
     */
    private var phoneNumber: String? = null

    /**
     * Reads back the order used by writeToParcel. readValue with a safe cast turns a missing or
     * mistyped nullable number or boolean into null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readValue(Long::class.java.classLoader) as? Long,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readString(),
            parcel.readString(),
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readValue(Long::class.java.classLoader) as? Long,
            parcel.readValue(Long::class.java.classLoader) as? Long,
            parcel.readString(),
            parcel.readString(),
            parcel.readValue(Boolean::class.java.classLoader) as? Boolean) {
    }

    /**
     * Decrypts only while the cache is empty and an encrypted phone exists. Otherwise it returns
     * the cache, or an empty string when both are empty.
     */
    fun getPhoneNumber(): String {
        if (phoneNumber.isNullOrEmpty() && !phone.isNullOrEmpty()) {
            phoneNumber = ParamsAESUtil.decrypt(phone)
        }
        return phoneNumber.orEmpty()
    }

    /**
     * Updates the plaintext and the encrypted copy together so that getPhoneNumber and
     * isInfoChanged stay consistent.
     */
    fun updatePhoneNumber(phoneNumber: String) {
        this.phoneNumber = phoneNumber
        this.phone = ParamsAESUtil.encrypt(phoneNumber)
    }

    /**
     * A null or non-positive uid is invalid. For example, uid=null becomes 0, and 0 > 0 is false.
     */
    fun isValid(): Boolean {
        return (uid ?: 0) > 0
    }

    /**
     * 判断是否有本地密码。
     */
    fun hasPassword() = true

    val nickName: String get() = name.orEmpty()

    /**
     * Returns true for a null argument or when any of eight fields differ. openId, unionId,
     * userType, the timestamp fields and finishGuide are not compared.
     */
    fun isInfoChanged(userInfo: UserInfo?): Boolean {
        if (userInfo == null) {
            return true
        }
        if (userInfo.uid != uid) {
            return true
        }
        if (userInfo.name != name) {
            return true
        }
        if (userInfo.avatar != avatar) {
            return true
        }
        if (userInfo.gender != gender) {
            return true
        }
        if (userInfo.birthday != birthday) {
            return true
        }
        if (userInfo.cityCode != cityCode) {
            return true
        }
        if (userInfo.habitualCity != habitualCity) {
            return true
        }
        // Compares the encrypted strings, not the decrypted numbers.
        if (userInfo.phone != phone) {
            return true
        }
        return false
    }

    /**
     * The field order here is the wire format that the Parcel constructor reads back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(uid)
        parcel.writeString(openId)
        parcel.writeString(unionId)
        parcel.writeString(phone)
        parcel.writeValue(userType)
        parcel.writeString(name)
        parcel.writeString(avatar)
        parcel.writeValue(gender)
        parcel.writeString(birthday)
        parcel.writeString(cityCode)
        parcel.writeString(habitualCity)
        parcel.writeValue(nextIssuedAt)
        parcel.writeValue(nextUpdateNameTime)
        parcel.writeString(createdTime)
        parcel.writeString(updatedTime)
        parcel.writeValue(finishGuide)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so that Android's Parcelable lookup finds it as the static field. newArray
     * returns an array of nulls for the framework to fill.
     */
    companion object CREATOR : Parcelable.Creator<UserInfo> {
        override fun createFromParcel(parcel: Parcel): UserInfo {
            return UserInfo(parcel)
        }

        override fun newArray(size: Int): Array<UserInfo?> {
            return arrayOfNulls(size)
        }
    }
}
