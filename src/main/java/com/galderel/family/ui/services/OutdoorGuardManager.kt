package com.galderel.family.ui.services

import com.mellalia.basiclibrary.util.ALogger
import com.galderel.family.App
import com.galderel.family.api.EnterLocationRailReq
import com.galderel.family.api._api
import com.galderel.family.net.client._executeCall
import com.galderel.family.ui.services.outdoor.OutdoorServiceV2
import com.galderel.family.util.AppWorkManager

/**
 * Owns the geofence service: command 1 (re)loads the user's own rails into the geofence client,
 * and changeRailStatus reports a fence crossing to the server.
 */
@Suppress("DEPRECATION")
object OutdoorGuardManager {
    const val CMD_LOAD_FENCE = 1

    private val logger = ALogger(javaClass.simpleName)
    private var mOutdoorService: OutdoorServiceV2? = null

    @Synchronized
    fun startCommand(cmd: Int) {
        logger.d("startCommand:$cmd")
        if (cmd != CMD_LOAD_FENCE) return
        val service = mOutdoorService ?: OutdoorServiceV2().also {
            it.onCreate(App.get())
            mOutdoorService = it
        }
        service.recreate()
        service.updateData(true)
    }

    fun changeRailStatus(id: Long, out: Boolean) {
        AppWorkManager.thread {
            val result = _api().enterLocationRail(listOf(EnterLocationRailReq(id, out)))._executeCall()
            logger.d("changeRailStatus($id,$out):${result.isSuccessful}")
        }
    }
}
