package com.galderel.family.bean

/**
 * Posted when the saved user changes. Only its type carries meaning.
 */
class UserChangedMsg
