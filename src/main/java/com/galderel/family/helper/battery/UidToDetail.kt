package com.galderel.family.helper.battery

import android.graphics.drawable.Drawable

/**
 * What BatteryUtil found for a uid: its label, an icon and the package that gave the icon.
 */
class UidToDetail {
    var name: String? = null
    var icon: Drawable? = null
    var packageName: String? = null
}
