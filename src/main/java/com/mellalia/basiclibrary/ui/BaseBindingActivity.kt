/*
 * Activity base that builds a ViewBinding in onCreate through bindingView, optionally adds base
 * UI, then sets the binding's root as the content view. mBinding stays uninitialised until
 * onCreate runs.
 */
package com.mellalia.basiclibrary.ui

import android.os.Bundle

import androidx.viewbinding.ViewBinding

abstract class BaseBindingActivity<VB : ViewBinding> : BaseUiActivity() {
    protected lateinit var mBinding: VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBindingView()
    }

    protected open fun setBindingView() {
        mBinding = bindingView()
        if (useBaseUi()) {
            addBaseUi()
        }
        setContentView(mBinding.getRoot())
    }

    protected open fun useBaseUi(): Boolean {
        return true
    }

    abstract fun bindingView(): VB

    fun getBinding(): VB = mBinding

    val binding: VB
        /**
         * JvmName keeps this getter's JVM signature from clashing with getBinding().
         */
        @JvmName("bindingProperty") get() = mBinding
}
