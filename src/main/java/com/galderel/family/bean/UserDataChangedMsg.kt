package com.galderel.family.bean

/**
 * dataType is FamilyUserDataHelper.DATA_USER_LIST or DATA_USER_NAME.
 */
class UserDataChangedMsg(val dataType: Int)
