/*
 * Mutable batch of device readings: charge state, an end time, and optional step, app-usage and
 * GPS lists. All fields are nullable.
 */
package com.galderel.family.api

class UploadDeviceInfoReq {
    //负数代表缺省字段。
    var electricQuantity: Int? = -1   //电量
    var charge : Boolean? = null
    var endTime: Long? = null
    var stepList: List<UploadStepInfo>? = null
    var appUseSituationList : List<AppUseSituation>? = null
    var gpsList: List<UploadGpsInfo>? = null
}
