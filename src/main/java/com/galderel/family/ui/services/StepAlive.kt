package com.galderel.family.ui.services

import com.galderel.family.App
import com.galderel.family.helper.step.StepHelper
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Keeps the step sensor counting for the whole process (App.getStepAlive() holds the one
 * instance) and hands each count of today to its listeners.
 */
class StepAlive {

    interface OnStepChangedListener {
        fun onStepChanged(step: Int)
    }

    private val mListeners = CopyOnWriteArrayList<OnStepChangedListener>()
    private var mStepHelper: StepHelper? = null

    /**
     * (Re)starts counting, e.g. after the activity-recognition permission or the date changed.
     * A failed start still reports today's stored count (or -1 when there is none).
     */
    @Synchronized
    fun check() {
        mStepHelper?.finish()
        mStepHelper = StepHelper(false) { _, _, _, _, step ->
            mListeners.forEach { it.onStepChanged(step.step) }
        }.also { it.start(App.get()) }
    }

    fun addListener(listener: OnStepChangedListener) {
        mListeners.addIfAbsent(listener)
    }

    fun removeListener(listener: OnStepChangedListener) {
        mListeners.remove(listener)
    }
}
