package com.galderel.family.helper

/**
 * 设备列表
 */
class DeviceDataHelper {


}
