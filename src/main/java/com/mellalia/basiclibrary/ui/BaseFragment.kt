/*
 * Fragment base that creates its ViewBinding in onCreateView, runs initView, and clears the
 * binding in onDestroyView so that no destroyed view is kept. It also creates a single
 * ProgressLoading on first use for showing and hiding a loading indicator, and hides it in
 * onDestroy.
 */
package com.mellalia.basiclibrary.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import com.mellalia.basiclibrary.util.ALogger
import com.mellalia.basiclibrary.widget.ProgressLoading

abstract class BaseFragment<VB : ViewBinding> : Fragment() {
    protected var mBinding: VB? = null
    private var mLoadingDialog: ProgressLoading? = null

    protected fun getBinding(): VB? {
        return mBinding
    }

    protected val binding: VB?
        @JvmName("bindingProperty") get() = mBinding

    protected val logger = ALogger(this::class.java.simpleName)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = bindingView(inflater, container, savedInstanceState)
        // initView runs after mBinding is set, so subclasses can use the binding there.
        initView()
        return mBinding!!.root
    }

    protected open fun initView() {}

    abstract fun bindingView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): VB

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding = null
    }

    fun showLoading() {
        // Created only while attached to an activity; when detached, showLoading does nothing.
        if (mLoadingDialog == null && activity != null)
            mLoadingDialog = ProgressLoading(requireActivity())
        mLoadingDialog?.showLoading()
    }

    fun hideLoading() {
        mLoadingDialog?.hideLoading()
    }

    override fun onDestroy() {
        hideLoading()
        super.onDestroy()
    }
}
