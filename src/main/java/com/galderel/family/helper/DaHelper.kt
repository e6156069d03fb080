/*
 * Sends a userActive API call on an AppWorkManager worker thread and ignores the result.
 */
package com.galderel.family.helper

import com.galderel.family.api._api
import com.galderel.family.net.client._executeCall
import com.galderel.family.util.AppWorkManager

object DaHelper {
    @JvmStatic
    fun open() {
        AppWorkManager.thread {
            _executeCall(_api().userActive())
        }
    }
}
