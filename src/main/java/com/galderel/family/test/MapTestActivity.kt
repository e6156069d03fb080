/*
 * Supplies an inflated ActivityTestMapBinding to its BaseBindingActivity parent and adds nothing
 * to onCreate beyond the base class.
 */
package com.galderel.family.test

import android.os.Bundle
import com.mellalia.basiclibrary.ui.BaseBindingActivity
import com.galderel.family.databinding.ActivityTestMapBinding

class MapTestActivity : BaseBindingActivity<ActivityTestMapBinding>() {

    override fun bindingView(): ActivityTestMapBinding {
        return ActivityTestMapBinding.inflate(layoutInflater);
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
