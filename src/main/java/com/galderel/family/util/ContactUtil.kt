/*
 * Queries a content Uri for phone number and display name, and returns the first row with a
 * non-empty number as ContactInfo. It returns null when no such row exists or the query throws,
 * and it closes the cursor in every case.
 */
package com.galderel.family.util

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.ContactsContract
import android.text.TextUtils

object ContactUtil {

    @JvmStatic
    fun getContactByUri(context: Context,uri:Uri): ContactInfo? {
        var cursor :Cursor? = null
        var contactInfo : ContactInfo? = null
        try {
            cursor = context.contentResolver!!.query(
                uri,
                arrayOf(
                    ContactsContract.CommonDataKinds.Phone.NUMBER,
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME
                ), null, null, null
            )
            // Rows with a null or empty number are skipped, and the first usable row ends the
            // loop, so later rows are ignored. The display name is passed on as read and may be
            // null.
            while (cursor != null && cursor.moveToNext()) {
                val phoneNumber = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))?:continue
                val contactName = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME))
                if(TextUtils.isEmpty(phoneNumber)){
                    continue
                }
                contactInfo = ContactInfo(contactName,phoneNumber)
                break
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            cursor?.let {
                try {
                    cursor.close()
                } catch (e: Exception) {
                }
            }
        }
        return contactInfo
    }
}
