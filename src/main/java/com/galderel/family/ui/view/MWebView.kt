/*
 * A WebView whose every constructor applies the same two settings: pages honour a viewport meta
 * width and load zoomed out so their full width fits the view.
 */
package com.galderel.family.ui.view

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

class MWebView:WebView{
    constructor(context: Context):super(context){
        init()
    }
    constructor(context: Context, attrs: AttributeSet?):super(context,attrs){
        init()
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int):super(context,attrs,defStyleAttr){
        init()
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int):super(context,attrs,defStyleAttr,defStyleRes){
        init()
    }
    fun init(){
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
    }
}
