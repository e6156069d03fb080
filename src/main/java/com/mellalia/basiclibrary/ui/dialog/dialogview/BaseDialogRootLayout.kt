/*
 * FrameLayout with no added behaviour; the JvmOverloads constructor lets it be inflated from XML
 * like any FrameLayout.
 */
package com.mellalia.basiclibrary.ui.dialog.dialogview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class BaseDialogRootLayout  @JvmOverloads  constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): FrameLayout(context, attrs, defStyleAttr) {


}
