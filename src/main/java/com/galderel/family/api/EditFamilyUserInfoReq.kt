/*
 * Request body for editFamilyUserInfo that sets the remark name of bind relation id.
 */
package com.galderel.family.api

class EditFamilyUserInfoReq(val id: Long, val remarkName: String)
