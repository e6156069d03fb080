/*
 * Subclass of SmartRefreshLayout that adds a shortcut for the footer's no-more-data state;
 * @JvmOverloads provides the constructors that XML inflation calls.
 */
package com.mellalia.basiclibrary.ui.refresh

import android.content.Context
import android.util.AttributeSet
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * The project's SmartRefreshLayout, used by the layouts and by RefreshUiUtil.
 */
class RefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SmartRefreshLayout(context, attrs) {

    /** Pulling up never loads: the footer only shows its no-more-data text. */
    fun onlyShowNoMoreData() {
        setNoMoreData(true)
    }
}
