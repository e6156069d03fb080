/*
 * Defines the splash screen fragment, which inflates its layout and, on creation, reads the app's
 * own raw signature string through ApplySigningUtils and writes it to the debug log.
 */
package com.galderel.family.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import com.mellalia.basiclibrary.ui.BaseFragment
import com.galderel.family.App
import com.galderel.family.databinding.FragmentSplashBinding
import com.galderel.family.util.ApplySigningUtils

class SplashFragment : BaseFragment<FragmentSplashBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Queries with the application context and the app's own package name.
        val signStr = ApplySigningUtils.getRawSignatureStr(App.get(), App.get().packageName)
        logger.d("应用签名：$signStr")
    }

    override fun bindingView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): FragmentSplashBinding {
        return FragmentSplashBinding.inflate(inflater, container, false)
    }

}
