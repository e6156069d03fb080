/*
 * Request body for handleApplyNotice carrying the notice id and the pass flag.
 */
package com.galderel.family.api

class HandleApplyNoticeReq(val id: Long, val pass: Boolean)
{
}
