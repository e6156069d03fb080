/*
 * A FrameLayout that inflates the guide_base_view layout into itself on creation; the shorter
 * constructors delegate to the three-argument one, so every path inflates it once.
 */
package com.galderel.family.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.galderel.family.R

class GuideView: FrameLayout{
    constructor(context: Context):this(context,null)
    constructor(context: Context,attr: AttributeSet?):this(context,attr,0)
    constructor(context: Context,attr: AttributeSet?,defAttr:Int):super(context,attr,defAttr){
        View.inflate(context, R.layout.guide_base_view,this)
    }
}
