package com.galderel.family.api

/**
 * Foreground time of one app (ms) between startTime and endTime.
 */
class AppUseSituation(val packageName: String, val useTime: Long, val startTime: Long, val endTime: Long)
