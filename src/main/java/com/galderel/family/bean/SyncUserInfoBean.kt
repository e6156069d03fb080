package com.galderel.family.bean

/**
 * The data of a sync_user_info push.
 */
class SyncUserInfoBean(val title: String?, val content: String?)
