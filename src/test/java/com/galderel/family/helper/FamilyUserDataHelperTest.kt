/*
 * Checks that FamilyUserDataHelper writes each change of the user list to the "fu_user_list" cache
 * and posts a UserDataChangedMsg on the default EventBus. restartHelper drops the singleton
 * through reflection, so the next get builds a helper that reads the list back from the cache, as
 * on a fresh start.
 */
package com.galderel.family.helper

import com.galderel.family.api.FamilyUserInfo
import com.galderel.family.bean.UserDataChangedMsg
import com.mellalia.basiclibrary.util._fromJson
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FamilyUserDataHelperTest {
    /**
     * Records the dataType of every message in arrival order.
     */
    class Events {
        val types = mutableListOf<Int>()

        @Subscribe
        fun onEvent(msg: UserDataChangedMsg) {
            types.add(msg.dataType)
        }
    }

    private val events = Events()

    @Before
    fun register() {
        // Registered per test and removed after it, so messages from other tests aren't recorded.
        EventBus.getDefault().register(events)
    }

    @After
    fun unregister() {
        EventBus.getDefault().unregister(events)
    }

    private fun user(id: Long, remark: String) = FamilyUserInfo().apply { this.id = id; childRemarkName = remark }

    /** The helper is one per process: a new one reads the list the last one cached. */
    private fun restartHelper(): FamilyUserDataHelper {
        // Sets the static field userDataHelper to null, so this depends on that exact field name.
        FamilyUserDataHelper::class.java.getDeclaredField("userDataHelper").apply { isAccessible = true }.set(null, null)
        return FamilyUserDataHelper.get()
    }

    /**
     * Reads the cached JSON as (id, remark) pairs, so the asserts check stored state rather than
     * the helper's memory.
     */
    private fun cached() = _fromJson<List<FamilyUserInfo>>(UserCacheDataHelper.getString("fu_user_list", ""))
        ?.map { it.id to it.childRemarkName }

    @Test
    fun changesAreCachedForTheNextStartAndAnnounced() {
        // Seeded before the helper exists, so the helper starts from these two users.
        UserCacheDataHelper.putString("fu_user_list", "[{\"id\":7,\"childRemarkName\":\"son\"},{\"id\":9,\"childRemarkName\":\"aunt\"}]")
        val helper = restartHelper()
        assertEquals(listOf(7L, 9L), helper.getUserList().map { it.id })

        helper.setUserRemarkName(9, "auntie")
        // A rename posts DATA_USER_NAME alone and rewrites the cache.
        assertEquals(listOf(FamilyUserDataHelper.DATA_USER_NAME), events.types)
        assertEquals(listOf(7L to "son", 9L to "auntie"), cached())

        helper.delete(user(7, "son"))
        // Deletion appends DATA_USER_LIST and rewrites the cache without user 7.
        assertEquals(listOf(FamilyUserDataHelper.DATA_USER_NAME, FamilyUserDataHelper.DATA_USER_LIST), events.types)
        assertEquals(listOf(9L to "auntie"), cached())
        assertEquals(listOf(9L to "auntie"), restartHelper().getUserList().map { it.id to it.childRemarkName })

        // Deleting someone not in the list changes and announces nothing.
        restartHelper().delete(user(5, "none"))
        // Still two: DATA_USER_NAME and DATA_USER_LIST.
        assertEquals(2, events.types.size)
    }
}
