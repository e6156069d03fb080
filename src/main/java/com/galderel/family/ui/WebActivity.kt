/*
 * Shows a web page in a WebView. onCreate reads a URL and a title from the "key_bundle" extra,
 * sets the title on the base UI's action bar when it is not empty, and passes the URL to
 * initWebView. initWebView starts the load, attaches a WebViewClient and sets up JavaScript,
 * wide-viewport fitting, pinch zoom without on-screen controls and automatic image loading.
 * onDestroy detaches the WebView from its parent and then stops and destroys it, all before the
 * base activity's own cleanup runs.
 */
package com.galderel.family.ui

import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.ViewGroup
import android.webkit.HttpAuthHandler
import android.webkit.SslErrorHandler
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.mellalia.basiclibrary.ui.BaseNormalActivity
import com.galderel.family.R
import com.galderel.family.databinding.ActivityWebBinding

class WebActivity : BaseNormalActivity<ActivityWebBinding>() {

    /**
     * Page address, taken from the KEY_BASE_ID entry of the launch bundle and used only once, in
     * onCreate.
     */
    private  var mUrl:String =""
    private var mTitle:String=""
    override fun bindingView(): ActivityWebBinding {
        return ActivityWebBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = intent?.getBundleExtra("key_bundle")
        mUrl= bundle?.getString("KEY_BASE_ID").toString()
        mTitle= bundle?.getString("KEY_BASE_TITLE").toString()
        if (!TextUtils.isEmpty(mTitle)){
            getBaseUi()?.mActionBar?.setTitle(mTitle)
        }
        initWebView(mUrl,binding.web)

    }

    /**
     * When url is empty this returns at once and leaves the WebView blank, with none of the
     * settings below applied.
     */
    private fun initWebView(url: String, webView: WebView) {
        if (TextUtils.isEmpty(url)){
            return
        }
        webView.loadUrl(url)
        // Each override only calls the superclass, so errors, HTTP auth requests and certificate
        // errors get WebViewClient's default handling; having a client set makes links load inside
        // this WebView.
        webView.webViewClient = object :WebViewClient(){
            override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
                super.onReceivedError(view, errorCode, description, failingUrl)
            }

            override fun onReceivedHttpAuthRequest(
                view: WebView,
                handler: HttpAuthHandler,
                host: String,
                realm: String
            ) {
                super.onReceivedHttpAuthRequest(view, handler, host, realm)
            }

            override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
                // 证书错误时交由系统默认处理，取消加载
                super.onReceivedSslError(view, handler, error)
            }
        }
        webView.loadUrl(url)
        val settings: WebSettings = webView.getSettings()
        settings.setJavaScriptEnabled(true)
        settings.setUseWideViewPort(true)  //将图片调整到适合webView的大小
        settings.setLoadWithOverviewMode(true) // 缩放至屏幕的大小

        // 缩放操作
        settings.setBuiltInZoomControls(true) //使用内置的缩放机制
        settings.setDisplayZoomControls(false) //隐藏原生的缩放控件

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            settings.supportMultipleWindows()
        }
        settings.setLoadsImagesAutomatically(true)
        // Gives the WebView focus and enters touch mode, so fields on the page can take typed
        // input.
        webView.requestFocusFromTouch()

    }

    /**
     * The view is taken out of its parent before it is destroyed. JavaScript is switched off and
     * history and child views are cleared before destroy() frees it. super.onDestroy() runs last,
     * so the binding is still usable here.
     */
    override fun onDestroy() {
        if(binding.web!=null)
        {
            (binding.web.parent as ViewGroup).removeView(binding.web)
            binding.web.stopLoading()
            binding.web.settings.javaScriptEnabled = false
            binding.web.clearHistory()
            binding.web.clearView()
            binding.web.removeAllViews()
            binding.web.destroy()


        }
        super.onDestroy()
    }

}
