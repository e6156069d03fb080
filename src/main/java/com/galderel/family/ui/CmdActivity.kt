/*
 * Acts as a short-lived entry point that reads a code string from its intent and opens
 * MainActivity, or MainActivity with RequestNotifyActivity on top of it. It finishes itself as
 * soon as it is paused, so it never stays in the back stack behind the screens it starts.
 */
package com.galderel.family.ui

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.mellalia.basiclibrary.ui.BaseBindingActivity
import com.galderel.family.databinding.ActivityLoadingBinding

class CmdActivity : BaseBindingActivity<ActivityLoadingBinding>() {
    private var mHandler: Handler? = null
    override fun bindingView(): ActivityLoadingBinding {
        return ActivityLoadingBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mHandler = Handler(Looper.getMainLooper())
        intentEnter(intent)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            intentEnter(intent)
        } else {
            // A redelivered null intent carries no code, so the activity simply closes.
            finish()
        }
    }

    override fun onPause() {
        super.onPause()
        // Once the started activity covers this one, it ends here, so Back from MainActivity does
        // not return to it.
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        mHandler?.removeCallbacksAndMessages(null)
    }

    fun intentEnter(intent: Intent) {
        val code = intent.getStringExtra(KEY_CODE)
        logger.d("code:$code")
        // A missing or unknown code launches nothing, and the activity remains until it is paused.
        if (code == CODE_ENTER_MAIN) {
            // 进入主页的操作
            MainActivity.start(this, "cmd")
        } else if (code == CODE_ENTER_REQUEST_NOTIFY) {
            val mainIntent = Intent(this, MainActivity::class.java)
            mainIntent.putExtra("k_data", "cmd")
            val notifyIntent = Intent(this, RequestNotifyActivity::class.java)
            // startActivities builds the stack in array order, so RequestNotifyActivity shows on
            // top and Back leads to MainActivity, which gets the same "cmd" marker that the other
            // branch passes to MainActivity.start.
            startActivities(arrayOf(mainIntent, notifyIntent))
        }
    }

    override fun useBaseUi(): Boolean {
        return false
    }

    companion object {
        //进入主页面CodeKey: enter_main
        const val CODE_ENTER_MAIN = "enter_main"
        const val CODE_ENTER_REQUEST_NOTIFY = "enter_request_notify"
        const val KEY_CODE = "key_code"
    }
}
