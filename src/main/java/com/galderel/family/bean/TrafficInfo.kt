package com.galderel.family.bean

/**
 * Per-app network traffic, attached to DeviceAppInfo.
 */
class TrafficInfo
