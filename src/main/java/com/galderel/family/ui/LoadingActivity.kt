/*
 * Shows a full-screen loading screen whose tip text comes from the "text" extra that show() puts
 * on the intent. It closes when dismiss() posts a DismissEvent, which onGetMessage handles on the
 * main thread, or on its own after 30 seconds. dismiss() needs no reference to the activity, so
 * any caller can end the loading state.
 */
package com.galderel.family.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.TextView
import com.mellalia.basiclibrary.ui.BaseBindingActivity
import com.galderel.family.R
import com.galderel.family.bean.DismissEvent
import com.galderel.family.databinding.ActivityLoadingBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LoadingActivity : BaseBindingActivity<ActivityLoadingBinding>() {

    private var mHandler: Handler? = null
    private var mTipTv:TextView?=null
    companion object {
        fun show(activity: Activity, text: String) {
            val intent =
                Intent(activity, LoadingActivity::class.java)
            // The key must match the one read in onCreate; a missing extra leaves the tip empty.
            intent.putExtra("text", text)
            activity.startActivity(intent)
        }

        fun dismiss() {
            // Reaches whichever instance is subscribed at the time; with none showing, the event
            // has no effect.
            EventBus.getDefault().post(DismissEvent())
        }
    }

    override fun bindingView(): ActivityLoadingBinding = ActivityLoadingBinding.inflate(layoutInflater)

    override fun useBaseUi(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mHandler = Handler(Looper.getMainLooper())
        mTipTv=findViewById(R.id.tv_tip)
        mTipTv?.text=intent?.getStringExtra("text")
        // Fallback of 30000 ms so the screen still closes when dismiss() is never called.
        mHandler?.postDelayed({
            finish()
        }, 30000)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the pending timeout so finish() is not run again after the activity is already
        // gone.
        mHandler?.removeCallbacksAndMessages(null)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetMessage(event: DismissEvent) {
        finish()
    }
}
