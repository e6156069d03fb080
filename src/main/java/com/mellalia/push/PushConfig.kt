/*
 * Setting handed to PushManager.startPush. forceReconnect is declared outside the constructor, so
 * data-class equals, hashCode and copy ignore it.
 */
package com.mellalia.push

/**
 * One connection setting: id < 0 means disconnect. The client subscribes to its own topic
 * "appId/uid", to which the server publishes that user's commands.
 */
data class PushConfig(val id: Long, val uid: String, val appId: String, val packageName: String) {

    data class Topic(val topic: String, val qos: Int)

    /** Above 0, the current client is dropped and a new one connects. */
    var forceReconnect: Int = 0

    /**
     * Rebuilt on every read, with QoS 1.
     */
    val topics: List<Topic>
        get() = listOf(Topic("$appId/$uid", 1))
}
