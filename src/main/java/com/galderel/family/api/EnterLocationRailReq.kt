/*
 * Reports one fence entry or exit, and is sent in a list to enterLocationRail.
 */
package com.galderel.family.api

class EnterLocationRailReq(val id: Long, val out: Boolean)
{
    override fun toString(): String
    {
        return "(id=$id, out=$out)"
    }
}
