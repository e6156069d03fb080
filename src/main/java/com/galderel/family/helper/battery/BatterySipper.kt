/*
 * Immutable record of one UID's battery drain, with a readable toString.
 */
package com.galderel.family.helper.battery

class BatterySipper(
    val uid: Int,
    val totalPowerMah: Double,
    val drainType: String? = null
) {
    override fun toString(): String {
        return "(uid=$uid, totalPowerMah=$totalPowerMah, drainType=$drainType)"
    }
}
