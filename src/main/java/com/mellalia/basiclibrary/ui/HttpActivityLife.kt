/*
 * Gives a lifecycle owner driven by the activity: activityOnCreate jumps straight to RESUMED and
 * activityOnDestroy to DESTROYED, so observers can tie work to the activity.
 */
package com.mellalia.basiclibrary.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

class HttpActivityLife : LifecycleOwner {

    private val lifeState: LifecycleRegistry = LifecycleRegistry(this)

    fun activityOnCreate() {
        // LifecycleRegistry dispatches the skipped create and start events on the way.
        lifeState.currentState = Lifecycle.State.RESUMED
    }

    fun activityOnDestroy() {
        lifeState.currentState = Lifecycle.State.DESTROYED
    }

    override fun getLifecycle(): Lifecycle {
        return lifeState
    }
}
