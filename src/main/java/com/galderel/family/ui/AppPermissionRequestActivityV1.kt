/*
 * Walks the user through a fixed series of permission steps, one at a time, then closes and
 * usually opens MainActivity. onCreate fills requestQueue with six step tokens. showNext polls one
 * token, and checkPermission routes it to a step method. Each step either moves straight on, waits
 * for a runtime-permission callback or an in-page button, or opens a system screen and sets
 * resumeToNext so that onRestart or onResume polls the next token when the user comes back. Steps
 * that cannot finish in place set needGotoSettings, and the last step then shows one dialog
 * listing what is still missing. When the queue is empty, nextFinish ends the activity, and
 * onDestroy posts EventBus messages for permissions that changed during the visit.
 */
package com.galderel.family.ui

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.core.app.ActivityCompat
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.mellalia.basiclibrary.ui.BaseNormalActivity
import com.mellalia.basiclibrary.ui.dialog.dialogview.DialogHelper
import com.mellalia.basiclibrary.ui.toast.ToastUtil
import com.mellalia.basiclibrary.util.IntentUtil
import com.mellalia.basiclibrary.util.LogUtil
import com.mellalia.basiclibrary.util.SpUtil
import com.galderel.family.App
import com.galderel.family.R
import com.galderel.family.bean.PermissionChangedMsg
import com.galderel.family.bean.StepPermissionChangedMsg
import com.galderel.family.databinding.ActivitySuperStartPermissionV1Binding
import com.galderel.family.databinding.DialogViewTipWithPermissionTitleBinding
import com.galderel.family.helper.RequestPermissionHelper
import com.galderel.family.tts.XFTtsUtil
import java.util.LinkedList
import org.greenrobot.eventbus.EventBus

class AppPermissionRequestActivityV1 : BaseNormalActivity<ActivitySuperStartPermissionV1Binding>() {

    /**
     * Step tokens are put in requestQueue and matched by string equality in checkPermission. The
     * order of the adds in onCreate, not the order here, decides when each step runs.
     */
    val PERMISSION_LOCATION = "LOCATION"
    val PERMISSION_RECOGNITION = "RECOGNITION"
    val PERMISSION_APP_OPS = "APP_OPS"
    val PERMISSION_APP_LIST = "APP_LIST"
    val PERMISSION_APP_BATTERY = "APP_BATTERY"
    val PERMISSION_GO_SETTINGS = "GO_SETTINGS"

    /**
     * Each flag is set only when its runtime request reports every asked permission granted;
     * onDestroy reads them to choose which events to post.
     */
    private var locationPermissionChanged = false
    private var recognitionPermissionChanged = false
    /**
     * Taken in onCreate so that onDestroy can tell whether usage access or the app list went from
     * missing to granted during this visit.
     */
    private var initAppOpsPermission = false
    private var initAppListPermission = false

    private var mHandler: Handler? = null
    /**
     * True while the queue waits for the first delayed start or for the user to return from
     * another screen. onRestart and the delayed onResume step clear it before advancing, so one
     * return moves exactly one step.
     */
    private var resumeToNext = false
    /**
     * Holds the steps not yet started. Each poll consumes a token, so a step that is skipped or
     * fails is not retried in this opening.
     */
    private val requestQueue = LinkedList<String>()

    /**
     * Set by steps that cannot be completed on this page; only the final settings step reads it.
     */
    private var needGotoSettings = false
    private var sum = false
    private var mayPromptBattery = true
    private var introPending = true

    override fun bindingView(): ActivitySuperStartPermissionV1Binding {
        return ActivitySuperStartPermissionV1Binding.inflate(
            layoutInflater
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Zero padding on the decor view lets the MATCH_PARENT size below fill the whole window.
        window?.decorView?.setPadding(0, 0, 0, 0)

        window?.apply {
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            attributes.height = WindowManager.LayoutParams.MATCH_PARENT
            // Assigning attributes back to itself goes through Window.setAttributes, which is what
            // applies the changed width and height.
            attributes = attributes
        }
        // onCreate runs on the main thread, so myLooper is non-null there and the delayed steps
        // run on the UI thread.
        mHandler = Handler(Looper.myLooper()!!)
        initAppOpsPermission = RequestPermissionHelper.hasAppOpsPermission(this)
        initAppListPermission = RequestPermissionHelper.hasGetAppListPermission(this)

        // Location and activity recognition come first as runtime dialogs, then battery, usage
        // access and app list. The settings summary comes last because it reports what the earlier
        // steps left missing.
        requestQueue.add(PERMISSION_LOCATION)
        requestQueue.add(PERMISSION_RECOGNITION)
        requestQueue.add(PERMISSION_APP_BATTERY)
        requestQueue.add(PERMISSION_APP_OPS)
        requestQueue.add(PERMISSION_APP_LIST)
        requestQueue.add(PERMISSION_GO_SETTINGS)

        // The in-page prompt stays hidden until a step calls show().
        getBinding().viewLayout.visibility = View.GONE
        resumeToNext = true
    }

    override fun onResume() {
        super.onResume()

        // The 500 ms delay runs after the window is up. introPending is cleared on first use, so the
        // intro dialog and the start of the queue happen once per opening. Its OK button calls
        // showNext().
        if (resumeToNext) {
            if (requestQueue.isEmpty()) {
                nextFinish()
            } else {
                // If the activity pauses within the 500 ms, onPause drops this runnable while
                // resumeToNext stays true, so the next onResume posts it again.
                mHandler?.postDelayed({
                    resumeToNext = false
                    if (introPending) {
                        introPending = false
                        showTipDialogWithTitle()
                    } else {
                        // Back from a screen that only paused this one, as the battery prompt's
                        // dialog does, so onRestart did not move on.
                        getBinding().viewLayout.visibility = View.GONE
                        showNext()
                    }
                }, 500)
            }
        }
    }


    override fun onPause() {
        super.onPause()

        mHandler?.removeCallbacksAndMessages(null)
    }

    private fun showNext() {
        // poll returns null once all six tokens are used, which leads to nextFinish.
        val type = requestQueue.poll()
        logger.d("showNext:${type}")

        if (type == null) {
            nextFinish()
        } else {
            checkPermission(type)
        }
    }

    /**
     * Cleared by showGoSettings when location is still missing, so the final step does not ask
     * MainActivity to check location.
     */
    private var mFinishAndCheckLocation = true

    /**
     * The activity finishes in every case. MainActivity is started with the check_location extra
     * only while mFinishAndCheckLocation is still true.
     */
    private fun nextFinish() {
        if (mFinishAndCheckLocation) {
            val intent = Intent(this, MainActivity::class.java)
            intent.putExtra("k_data", "check_location")
            startActivity(intent)
        }

        finish()
    }

    private fun checkPermission(type: String) {
        if (type == PERMISSION_LOCATION) {
            showCheckLocation()
        } else if (type == PERMISSION_RECOGNITION) {
            showCheckRecognition()
        } else if (type == PERMISSION_APP_OPS) {
            showCheckAppOps()
        } else if (type == PERMISSION_APP_LIST) {
            showCheckAppList()
        } else if (type == PERMISSION_APP_BATTERY) {
            showCheckBattery()
        } else if (type == PERMISSION_GO_SETTINGS) {
            showGoSettings()
        }
    }

    override fun onStop() {
        // Stops speech started under this activity's class name, as show() does, so it does not
        // keep playing once the page is hidden.
        XFTtsUtil.stopByActivity(simpleClassName)
        super.onStop()
    }

    private fun showCheckLocation() {
        Log.e("----------------------","showCheckLocation: ")
        val coarseRationale = ActivityCompat.shouldShowRequestPermissionRationale(
            this, Manifest.permission.ACCESS_COARSE_LOCATION
        )
        val fineRationale = ActivityCompat.shouldShowRequestPermissionRationale(
            this, Manifest.permission.ACCESS_FINE_LOCATION
        )

        // If location is already granted, the flow moves on. If the system would show a rationale
        // for either location permission, the whole flow ends at once through nextFinish and skips
        // the remaining steps. Otherwise both permissions are requested together.
        if (RequestPermissionHelper.hasLocationPermission(this)) {
            showNext()
        } else if (coarseRationale || fineRationale) {
            nextFinish()
        } else {
            val permissions: MutableList<String> = mutableListOf()
            permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION)
            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION)

            XXPermissions.with(this).permission(permissions).request(object : OnPermissionCallback {
                // Guards against advancing twice if the library calls both onGranted and onDenied
                // for one request; only the first call reaches showNext.
                var next = false

                override fun onGranted(
                    permissions: MutableList<String>,
                    allGranted: Boolean
                ) {
                    logger.d("$permissions：$allGranted")

                    if (allGranted) {
                        locationPermissionChanged = true
                    }

                    onNext()
                }

                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    // needGotoSettings is set only when a permanent denial arrives before any
                    // onGranted call, because onGranted sets next first.
                    if (!next && doNotAskAgain) {
                        needGotoSettings = true
                    }

                    onNext()
                }

                fun onNext() {
                    if (next) {
                        return
                    }

                    next = true

                    showNext()
                }
            })
        }
    }

    private fun showCheckRecognition() {
        Log.e("----------------","showCheckRecognition------------: ")

        val recognitionRationale = ActivityCompat.shouldShowRequestPermissionRationale(
            this, Manifest.permission.ACTIVITY_RECOGNITION
        )
        val recognitionPermission = RequestPermissionHelper.hasRecognitionPermission(this)
        Log.e("----------------","showCheckRecognition------------: "+recognitionPermission +"-----"+recognitionRationale)

        if (recognitionPermission) {
            showNext()
        } else {
            requestRecognition()
        }
    }

    private fun requestRecognition() {
        // ACTIVITY_RECOGNITION became a runtime permission in Android 10 (Q), so on older versions
        // this step moves straight on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val recognitionRationale = ActivityCompat.shouldShowRequestPermissionRationale(
                this, Manifest.permission.ACTIVITY_RECOGNITION
            )
            logger.d("p4:${recognitionRationale}")

            XXPermissions.with(this).permission(Manifest.permission.ACTIVITY_RECOGNITION).request(object : OnPermissionCallback {
                // The same single-advance guard as in the location request.
                var next = false

                override fun onGranted(
                    permissions: MutableList<String>,
                    allGranted: Boolean
                ) {
                    logger.d("$permissions：$allGranted")

                    if (allGranted) {
                        recognitionPermissionChanged = true
                    }

                    onNext()
                }

                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    if (!next && doNotAskAgain) {
                        needGotoSettings = true
                    }

                    onNext()
                }

                fun onNext() {
                    if (next) {
                        return
                    }

                    next = true

                    showNext()
                }
            })
        } else {
            showNext()
        }
    }

    private fun showCheckBattery() {
        Log.e("----------------","showCheckBattery------------: "+ RequestPermissionHelper.hasBatteryPermission(this) )
        if (!RequestPermissionHelper.hasBatteryPermission(this)) {
            // mayPromptBattery lets the battery prompt open only once per opening.
            if (mayPromptBattery) {
                mayPromptBattery = false
                // When the system prompt opened, the queue moves on once the user comes back.
                resumeToNext = RequestPermissionHelper.startBatteryIgnore(this)
                Log.e("----------------","showCheckBatteryresumeToNext------------: "+resumeToNext )

                // A false result from startBatteryIgnore means no screen was opened, so the queue
                // moves on at once instead of waiting for a return.
                if (!resumeToNext) {
                    showNext()
                }
            } else {
                // A second battery step in the same opening ends the flow instead of prompting
                // again.
                nextFinish()
            }
        } else {
            showNext()
        }
    }


    private fun showCheckAppOps() {
        ActivityCompat.shouldShowRequestPermissionRationale(
            this, "android.permission.PACKAGE_USAGE_STATS"
        )

        val hasAppOpsPermission = RequestPermissionHelper.hasAppOpsPermission(this)

        if (hasAppOpsPermission) {
            showNext()
        } else {
            // An in-page prompt, not a system dialog: OK opens the usage access list and waits for
            // the return, and Cancel skips to the next step. The same text is shown and spoken.
            show("使用情况访问权限",
                "为了让守护您的人正常使用应用守护功能，需要您同意使用情况访问权限，点击确定跳转下一页后，找到并选择臻情守护，进入后开启使用情况访问权限",
                "为了让守护您的人正常使用应用守护功能，需要您同意使用情况访问权限，点击确定跳转下一页后，找到并选择臻情守护，进入后开启使用情况访问权限",
                true, {
                    // If no screen handles this action, startActivity throws. The catch then moves
                    // on at once rather than waiting for a return that will not come.
                    try {
                        startActivity(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS))
                        resumeToNext = true
                    } catch (e: Exception) {
                        ToastUtil.showShort("打开权限设置界面失败，请去设置界面设置")
                        resumeToNext = false
                        showNext()
                    }
                }, true, {
                    showNext()
                }
            )
        }
    }

    override fun onRestart() {
        super.onRestart()
        // Returning from a settings screen restarts the activity; resumeToNext was set when that
        // screen was opened, so the queue resumes after each of them.
        if (resumeToNext) {
            // On a return, onRestart runs before onResume, so clearing the flag here stops
            // onResume from posting a second advance.
            resumeToNext = false
            // Hides the prompt that show() left visible; the next step shows it again if it needs
            // it.
            getBinding().viewLayout.visibility = View.GONE
            showNext()
        }
    }

    private fun showCheckAppList() {
        // The app list is not requested here. A missing grant only flags needGotoSettings, so the
        // summary step lists it.
        if (RequestPermissionHelper.hasGetAppListPermission(this)) {
            showNext()
        } else {
            logger.d("无应用列表权限")
            needGotoSettings = true
            showNext()
        }
    }


    fun showGoSettings() {
        // The message is built from what is missing now, not from what earlier steps saw. Example:
        // with location granted and recognition and app list missing, it shows the header plus two
        // lines. If needGotoSettings is set but everything has since been granted, only the header
        // remains.
        if (needGotoSettings) {
            val needLocation = !RequestPermissionHelper.hasLocationPermission(this)
            val needRecognition = !RequestPermissionHelper.hasRecognitionPermission(this)
            val needAppList = !RequestPermissionHelper.hasGetAppListPermission(this)

            val sb = StringBuilder()
            sb.append("为了您能更好的体验应用的全部功能，我们需要您赋予以下权限：")
            sb.append("\n")
            if (needLocation) {
                sb.append("定位权限。设置方法：应用管理-所有应用-臻情守护-权限管理-定位(或位置信息)-始终允许。")
                sb.append("\n")
                mFinishAndCheckLocation=false
            }
            if (needRecognition) {
                sb.append("身体活动权限。设置方法：应用管理-所有应用-臻情守护-权限管理-身体活动-开启。")
                sb.append("\n")
            }
            if (needAppList) {
                sb.append("应用列表。设置方法：应用管理-所有应用-臻情守护-权限管理-应用列表-允许。")
                sb.append("\n")
            }
            val content = sb.toString()

            // Only OK is shown. It opens the app's permission page, and on return the now-empty
            // queue leads to nextFinish.
            show("权限请求",content, content, true, {
                if (IntentUtil.goAppSecuritySetting(this)) {
                    resumeToNext = true
                } else {
                    ToastUtil.showShort("打开权限设置界面失败，请去应用详情>权限设置界面设置")
                    resumeToNext = false
                    showNext()
                }
            }, false, {
                showNext()
            })
        } else {
            showNext()
        }
    }

    /**
     * Reuses the single in-page layout for every step. Each call replaces the click listeners, so
     * only the callbacks of the latest step run.
     */
    private fun show(
        title: String, content: String, ttsContent: String, showOkBt: Boolean,
        okClick: () -> Unit, showCancelBt: Boolean,
        cancelClick: () -> Unit
    ) {
        getBinding().viewLayout.visibility = View.VISIBLE

        getBinding().run {
            titleTv.text = title
            ttsView.setTtsText(ttsContent)
            contentTv.text = content

            cancelBt.visibility = if (showCancelBt) View.VISIBLE else View.GONE
            cancelBt.setOnClickListener {
                cancelClick()
            }

            okBt.visibility = if (showOkBt) View.VISIBLE else View.GONE
            okBt.setOnClickListener {
                okClick()
            }

            // Stops any earlier playback before speaking the new text, so two prompts do not
            // overlap.
            if (App.get().isAutoPlayTts()) {
                ttsView.stop()
                ttsView.playTtsToggle(activity.simpleClassName)
            }
        }
    }

    override fun useBaseUi(): Boolean {
        return false
    }

    /**
     * Example: the app list was missing at start and is granted now, and location was also granted
     * in this visit. Only one PermissionChangedMsg is posted, not two.
     */
    override fun onDestroy() {
        if (recognitionPermissionChanged) {
            EventBus.getDefault().post(StepPermissionChangedMsg())
        }

        // postLocationMsg is 0 once PermissionChangedMsg is posted, so a location change does not post it a
        // second time.
        var postLocationMsg = 1
        // The message is posted when usage access or the app list was missing at start and is
        // granted now.
        if ((!initAppListPermission) || (!initAppOpsPermission)) {
            if ((!initAppListPermission && RequestPermissionHelper.hasGetAppListPermission(this)) ||
                (!initAppOpsPermission && RequestPermissionHelper.hasAppOpsPermission(this))
            ) {
                EventBus.getDefault().post(PermissionChangedMsg())
                postLocationMsg = 0
            }
        }

        if (locationPermissionChanged && postLocationMsg != 0) {
            EventBus.getDefault().post(PermissionChangedMsg())
        }

        // Drops pending delayed steps so none runs after the activity is destroyed.
        mHandler?.removeCallbacksAndMessages(null)
        mHandler = null

        super.onDestroy()
    }

    /**
     * The intro is shown once per opening. Its OK also stores sum as true through SpUtil and
     * closes the dialog; closing the dialog stops its spoken text. The dialog uses 48 dp side
     * padding.
     */
    fun showTipDialogWithTitle() = DialogHelper(activity)
        .setView(R.layout.dialog_view_tip_with_permission_title, { view, dialog ->
            val binding = DialogViewTipWithPermissionTitleBinding.bind(view)
            binding.contentTv.text = getString(R.string.str_notice_title)

            binding.okBt.setOnClickListener {
                showNext()
                SpUtil.putBoolean("sum", true)
                dialog.dismiss()
            }

            dialog.setOnDismissListener {
                binding.ttsView.stop()
            }

            if (App.get().isAutoPlayTts()) {
                binding.ttsView.playTtsToggle(Dialog::class.java.simpleName)
            }
        }).setPaddingLeftRightUseDp(48).show()

    /**
     * Lets scoped blocks such as getBinding().run, where this means the binding, reach the
     * activity.
     */
    val activity: AppPermissionRequestActivityV1
        get() = this

    companion object {
        /**
         * Returns true when all required permissions are granted; otherwise opens this activity.
         *
         * @param context
         * @return
         */
        @JvmStatic
        fun requestPermission(context: Context): Boolean {
            val hasLocation = RequestPermissionHelper.hasLocationPermission(context)

           // The && chain stops at the first missing permission, so later checks do not run.
           // hasBatteryPermission is part of the chain, so that check failing on its own also
           // opens the activity.
           if (hasLocation  && RequestPermissionHelper.hasRecognitionPermission(context) && RequestPermissionHelper.hasAppOpsPermission(context) && RequestPermissionHelper.hasGetAppListPermission(context) && RequestPermissionHelper.hasBatteryPermission(context)) {
                LogUtil.d("permission", "ok")
                return true
            } else {
                LogUtil.d("permission", "not all")
                context.startActivity(
                    Intent(
                        context,
                        AppPermissionRequestActivityV1::class.java
                    )
                )
                return false
            }
        }
    }
}
