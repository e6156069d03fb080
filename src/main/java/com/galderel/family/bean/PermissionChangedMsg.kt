package com.galderel.family.bean

/**
 * @description 权限变化通知
 */
class PermissionChangedMsg
