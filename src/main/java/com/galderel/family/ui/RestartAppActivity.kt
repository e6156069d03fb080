/*
 * Restarts the app from a blank screen: after 300 ms it finishes every other activity, and after
 * 1000 ms it opens the package's launch activity with a "from" extra of "restart" and then kills
 * its own process. Both steps run on one Handler bound to the main looper. onDestroy drops any
 * callbacks still queued, so neither step fires after this screen is gone.
 */
package com.galderel.family.ui

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Process
import com.blankj.utilcode.util.ActivityUtils
import com.mellalia.basiclibrary.ui.BaseBindingActivity
import com.galderel.family.databinding.ActivityRestartAppBinding

/**
 * 重启页面
 */
class RestartAppActivity : BaseBindingActivity<ActivityRestartAppBinding>() {

    private var mHandler: Handler? = null

    override fun bindingView() = ActivityRestartAppBinding.inflate(layoutInflater)

    override fun useBaseUi(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mHandler = Handler(Looper.myLooper()!!)

        mHandler?.postDelayed({
            ActivityUtils.finishOtherActivities(RestartAppActivity::class.java)
        }, 300)

        mHandler?.postDelayed({

            val launchIntent = packageManager
                .getLaunchIntentForPackage(
                    packageName
                )!!
                .apply {
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    // Marks the launch so the started activity can read that it came from a
                    // restart.
                    putExtra("from", "restart")
                }
            startActivity(launchIntent)
            overridePendingTransition(0, 0)
            Process.killProcess(Process.myPid())
        }, 1000)

    }

    override fun onDestroy() {
        super.onDestroy()
        mHandler?.removeCallbacksAndMessages(null)
    }
}
