/*
 * Checks the permission bit mask. Each type tests or changes a single bit, while
 * PERMISSION_TYPE_ALL tests for any bit and sets or clears all seven at once. Masks are written in
 * binary so the bits can be read off directly.
 */
package com.galderel.family.api

import com.galderel.family.api.UserPermissionUtil.PERMISSION_TYPE_ALL
import com.galderel.family.api.UserPermissionUtil.PERMISSION_TYPE_APP_USER_TRAFFIC
import com.galderel.family.api.UserPermissionUtil.PERMISSION_TYPE_RAIL
import com.galderel.family.api.UserPermissionUtil.PERMISSION_TYPE_STEP
import com.galderel.family.api.UserPermissionUtil.PERMISSION_TYPE_TRACK
import com.galderel.family.api.UserPermissionUtil.hasPermission
import com.galderel.family.api.UserPermissionUtil.setPermission
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class UserPermissionUtilTest {

    @Test
    fun eachTypeOwnsOneBitAndAllMeansAny() {
        val mask = 0b100_0100 // rail (type 3: 4) and traffic (type 7: 64)
        assertTrue(hasPermission(PERMISSION_TYPE_RAIL, mask))
        assertTrue(hasPermission(PERMISSION_TYPE_APP_USER_TRAFFIC, mask))
        assertFalse(hasPermission(PERMISSION_TYPE_STEP, mask))
        assertFalse(hasPermission(PERMISSION_TYPE_TRACK, mask))
        // ALL asks whether any bit is set, so 68 passes and 0 fails.
        assertTrue(hasPermission(PERMISSION_TYPE_ALL, mask))
        assertFalse(hasPermission(PERMISSION_TYPE_ALL, 0))
    }

    @Test
    fun settingTurnsOnlyItsOwnBitAndTwiceChangesNothing() {
        val withStep = setPermission(PERMISSION_TYPE_STEP, 0b100_0100, true)
        // Step's bit is 2: 68 | 2 = 70, which is 0b100_0110, and setting it again leaves 70.
        assertEquals(0b100_0110, withStep)
        assertEquals(withStep, setPermission(PERMISSION_TYPE_STEP, withStep, true))
        val withoutRail = setPermission(PERMISSION_TYPE_RAIL, withStep, false)
        // Clearing rail's bit 4 from 70 gives 66.
        assertEquals(0b100_0010, withoutRail)
        // Clearing a bit that is already clear must not set it (the clear is an xor).
        assertEquals(withoutRail, setPermission(PERMISSION_TYPE_RAIL, withoutRail, false))
        // True gives all seven low bits, 127, whatever the mask held before; false gives 0.
        assertEquals(127, setPermission(PERMISSION_TYPE_ALL, withoutRail, true))
        assertEquals(0, setPermission(PERMISSION_TYPE_ALL, withoutRail, false))
    }
}
