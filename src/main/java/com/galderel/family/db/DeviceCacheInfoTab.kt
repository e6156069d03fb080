package com.galderel.family.db

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * One device record (a GPS point, an app-use entry...) kept until it is uploaded. dataType names
 * the record, dataJson holds it.
 */
@Entity
class DeviceCacheInfoTab {
    @Id
    var id: Long = 0
    var dataType: String? = null
    var dataJson: String? = null
    var uploadTime: Long = 0
    var createTime: Long = 0
}
