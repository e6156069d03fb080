/*
 * Lets a ViewModel serve as its own LifecycleOwner. LiveData observed with it is active from
 * construction until the ViewModel is cleared.
 */
package com.galderel.family.ui.vm

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModel
import com.mellalia.basiclibrary.util.ALogger

open class LifeViewModel : ViewModel(), LifecycleOwner {

    protected val logger: ALogger = ALogger(this::class.java.simpleName)
    private val lifeState = LifecycleRegistry(this)

    init {
        logger.d("onCreate")
        // Setting RESUMED at once makes observers bound to this owner active without any UI
        // lifecycle.
        lifeState.currentState = Lifecycle.State.RESUMED
    }

    override fun onCleared() {
        // Moving to DESTROYED makes LiveData drop observers tied to this owner.
        lifeState.currentState = Lifecycle.State.DESTROYED
        super.onCleared()
        logger.d("onCleared")
    }

    override fun getLifecycle(): LifecycleRegistry {
        return lifeState
    }
}
