/*
 * Immutable pair of a step total and the date string it was uploaded for.
 */
package com.galderel.family.api

class UploadStepInfo constructor(total: Int, uploadDate: String) {
    val total: Int
    val uploadDate: String

    init {
        this.total = total
        this.uploadDate = uploadDate
    }
}
