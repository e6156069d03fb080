package com.galderel.family.db

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * One record of the logged-in user's data for a day; cleared when another user logs in. month is
 * Calendar's zero-based value.
 */
@Entity
class UserCacheDataInfoTab {
    @Id
    var id: Long = 0
    var dataType: String? = null
    var dataJson: String? = null
    var updateTime: Long = 0
    var uploadTime: Long = 0
    var createTime: Long = 0
    var year: Int? = null
    var month: Int? = null
    var day: Int? = null
}
