/*
 * A plain holder whose two names start null and are set after construction.
 */
package com.mellalia.basiclibrary.bean

/**
 * Asks subscribed activities to finish: the one named activityName (simple class name), or all of
 * them when it is empty, except notCloseActivityName.
 */
class ActivityLifeMsg {
    var activityName: String? = null
    var notCloseActivityName: String? = null
}
