package com.galderel.family.api

/**
 * One stored location, uploaded with the device data.
 */
class UploadGpsInfo(val longitude: Double, val latitude: Double, val time: Long)
