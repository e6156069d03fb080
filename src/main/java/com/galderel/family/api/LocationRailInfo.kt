/*
 * Describes one electronic fence as returned by the fence endpoints: its centre, scope, level,
 * flags and the users bound to it. getBindDesc turns bindList into one cached label line.
 */
package com.galderel.family.api

class LocationRailInfo
{
    var areaName: String? = null
    var id: Long? = null
    var uid: Long? = null
    var parentUid: Long? = null
    var level: Int? = null
    var scope: Int? = null
    var longitude: Double? = null
    var latitude: Double? = null
    var position: String? = null
    var open: Boolean? = null
    var out: Boolean? = null
    var receiveMsg: Boolean? = null
    var otherReceiveMsg: Boolean? = null
    var createdTime: String? = null
    var updatedTime: String? = null
    var updatedDateTime: String? = null

    var bindList: List<LocationBindUser>? = null

    private var bindDesc: String? = null

    // A fence counts as usable only when both id and level are present.
    fun isValid(): Boolean
    {
        return id != null && level != null
    }

    // Built once and cached. Later changes to bindList are not shown. Example: two users A and B
    // give "2人查看： A、B" after the last "、" is dropped. A null or empty list gives "".
    fun getBindDesc(): String
    {
        if (bindDesc == null)
        {
            if ((bindList?.size ?: 0) > 0)
            {
                val sb = StringBuilder()
                sb.append("${bindList?.size}人查看： ")

                bindList?.forEach {
                    sb.append(it.name)
                    sb.append("、")
                }
                bindDesc = sb.toString()
                // drop the trailing separator
                if (bindDesc!!.length > 2)
                {
                    bindDesc = bindDesc!!.substring(0, bindDesc!!.length - 1)
                }
            } else
            {
                bindDesc = ""
            }
        }
        return bindDesc!!
    }
}
