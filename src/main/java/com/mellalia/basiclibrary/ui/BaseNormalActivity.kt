/*
 * Binding activity whose content stays out of the status bar area and which asks for light status
 * bars; it can set the toolbar title through the base UI.
 */
package com.mellalia.basiclibrary.ui

import androidx.viewbinding.ViewBinding

abstract class BaseNormalActivity<VB : ViewBinding> : BaseBindingActivity<VB>() {

    override fun contentOutStatusBar(): Boolean {
        return false
    }

    override fun useLightStatusBars(): Boolean {//StatusBar用灰色
        return true
    }
    protected fun setToolbarTitle(text: String) {
        getBaseUi()?.setTitle(text)
    }
}
