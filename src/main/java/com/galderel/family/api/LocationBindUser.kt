package com.galderel.family.api

/**
 * A family member who sees a location rail.
 */
class LocationBindUser {
    var name: String? = null
}
