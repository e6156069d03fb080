/*
 * Walks the user through a fixed sequence of permission steps, one screen at a time. onCreate
 * fills a queue of step keys, and showNext takes the head and hands it to checkPermission. Each
 * step skips itself when the permission is already held. Otherwise it shows a prompt whose buttons
 * start a runtime request through XXPermissions or open a system settings screen. Steps that leave
 * for a settings screen set resumeToNext, so onResume takes the next step. An empty queue finishes
 * the activity, and onDestroy then posts EventBus messages based on what changed compared with the
 * snapshots taken at creation.
 */
package com.galderel.family.ui

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.WindowManager
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.mellalia.basiclibrary.ui.BaseNormalActivity
import com.mellalia.basiclibrary.ui.toast.ToastUtil
import com.mellalia.basiclibrary.util.IntentUtil
import com.mellalia.basiclibrary.util.LogUtil
import com.galderel.family.App
import com.galderel.family.bean.PermissionChangedMsg
import com.galderel.family.bean.StepPermissionChangedMsg
import com.galderel.family.databinding.ActivitySuperStartPermissionBinding
import com.galderel.family.helper.RequestPermissionHelper
import com.galderel.family.tts.XFTtsUtil
import com.galderel.family.util.DialogManager
import org.greenrobot.eventbus.EventBus
import java.util.LinkedList

/**
 * Runs as a full-screen page. useBaseUi returns false, and the content comes from the binding
 * returned by bindingView.
 */
class AppPermissionRequestActivity : BaseNormalActivity<ActivitySuperStartPermissionBinding>() {

    /**
     * Snapshots taken in onCreate before any prompt appears. onDestroy compares them with the
     * current state to tell whether the app list or usage access permission was gained during this
     * run.
     */
    private var initAppListPermission = false
    private var initAppOpsPermission = false
    /**
     * Set only when a location request reports allGranted. onDestroy reads it to decide on a
     * PermissionChangedMsg.
     */
    private var locationPermissionChanged = false
    /**
     * Set only when the activity recognition request reports allGranted. onDestroy then posts a
     * StepPermissionChangedMsg.
     */
    private var recognitionPermissionChanged = false

    /**
     * Set when a step sends the user to a settings screen. The next onResume clears it and
     * advances, so coming back from settings moves the queue on exactly once. Resumes that happen
     * while it is false do not advance anything.
     */
    var resumeToNext = false
    /**
     * Step keys matched by string equality in checkPermission. The order in which onCreate queues
     * them sets the order of the prompts.
     */
    val PERMISSION_LOCATION = "LOCATION"
    val PERMISSION_LOCATION_BG = "LOCATION_BG"
    val PERMISSION_RECOGNITION = "RECOGNITION"
    val PERMISSION_APP_OPS = "APP_OPS"
    val PERMISSION_APP_LIST = "APP_LIST"
    val PERMISSION_APP_BATTERY = "APP_BATTERY"

    // Permission steps still to be shown, handled one at a time
    private val requestQueue = LinkedList<String>()

    /**
     * Gives anonymous callback objects a way to reach the activity, because inside those objects
     * `this` refers to the callback.
     */
    val activity: AppPermissionRequestActivity
        get() = this

    override fun bindingView(): ActivitySuperStartPermissionBinding {
        return ActivitySuperStartPermissionBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clears the decor padding and stretches the window to match the parent, so the prompt
        // fills the screen.
        this.window?.decorView?.setPadding(0,0,0,0)
        this.window?.attributes = this.window?.attributes?.apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.MATCH_PARENT
        }
        // These reads must happen before the first step runs. Otherwise a grant made during this
        // run could not be told apart from one held beforehand.
        initAppOpsPermission = RequestPermissionHelper.hasAppOpsPermission(this)
        initAppListPermission = RequestPermissionHelper.hasGetAppListPermission(this)
        // Foreground location is queued ahead of background location, which its own step requests
        // separately.
        requestQueue.add(PERMISSION_LOCATION)
        requestQueue.add(PERMISSION_LOCATION_BG)
        requestQueue.add(PERMISSION_RECOGNITION)
        requestQueue.add(PERMISSION_APP_OPS)
        requestQueue.add(PERMISSION_APP_LIST)
        requestQueue.add(PERMISSION_APP_BATTERY)
        // When every permission is already held, each step calls showNext straight away. The
        // activity then finishes during onCreate without showing anything.
        showNext()
    }

    override fun onResume() {
        super.onResume()
        if (resumeToNext) {
            resumeToNext = false
            showNext()
        }
    }

    /**
     * poll removes and returns the head, or null once the queue is empty, and null finishes the
     * activity. Every step ends in one of two ways: it calls showNext itself, or it sets
     * resumeToNext and leaves the advance to onResume.
     */
    fun showNext() {
        val type = requestQueue.poll()
        logger.d("showNext:$type")
        if (type == null) {
            this.finish()
        } else {
            checkPermission(type)
        }
    }

    /**
     * Sends a key to its step method. Each step method checks the current grant first and skips
     * itself when the grant is present.
     */
    private fun checkPermission(type: String) {
        if (type == PERMISSION_LOCATION) {
            showCheckLocation()
        } else if (type == PERMISSION_LOCATION_BG) {
            requestBackgroundLocation()
        } else if (type == PERMISSION_RECOGNITION) {
            showCheckRecognition()
        } else if (type == PERMISSION_APP_OPS) {
            showCheckAppOps()
        } else if (type == PERMISSION_APP_LIST) {
            showCheckAppList()
        } else if (type == PERMISSION_APP_BATTERY) {
            showCheckBattery()
        }
    }

    /**
     * Stops speech tagged with this class's simple name, which is the same tag that show passes to
     * playTtsToggle.
     */
    override fun onStop() {
        XFTtsUtil.stopByActivity(this.simpleClassName)
        super.onStop()
    }

    private fun showCheckLocation() {
        if (RequestPermissionHelper.hasLocationPermission(this)) {
            showNext()
            return
        }
        // The title, the body and the spoken text are shown together. OK starts the runtime
        // request and cancel skips to the next step.
        show("位置权限","为了让守护您的人正常使用位置守护功能，需要您同意获取位置权限，请选择确定后，根据指引选择始终允许",
            "为了让守护您的人正常使用位置守护功能，需要您同意获取位置权限，请选择确定后，根据指引选择始终允许", showOkBt = true, okClick = {
                requestLocation("位置权限")
            }, showCancelBt = true, cancelClick = {
                showNext()
            })
    }

    /**
     * Coarse and fine location are requested in one call, and the flow advances from onGranted
     * only when allGranted is true.
     */
    private fun requestLocation(permissionName: String) {
        XXPermissions.with(this)
            .permission(
                mutableListOf(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            )
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    logger.d("$permissionName：${allGranted}")
                    if (allGranted) {
                        locationPermissionChanged = true
                        showNext()
                    }
                }

                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    // On a permanent denial, a dialog offers the settings screen. On an ordinary
                    // denial, the flow simply moves on.
                    if (doNotAskAgain) {
                        showLocationDeniedDialog(permissionName)
                    } else {
                        showNext()
                    }
                }
            })
    }

    private fun requestBackgroundLocation(){
        // Background location is a separate runtime permission only from Android Q (API 29). On
        // older versions the step is skipped.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && XXPermissions.isGranted(this,Manifest.permission.ACCESS_BACKGROUND_LOCATION)){
            showNext()
        }else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
            XXPermissions.with(this)
                .permission(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                        if (allGranted) {
                            locationPermissionChanged = true
                            showNext()
                        }
                    }

                    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                        if (doNotAskAgain) {
                            showLocationDeniedDialog("后台定位权限")
                        } else {
                            showNext()
                        }
                    }
                })
        }else{
            showNext()
        }
    }

    /**
     * OK opens the app settings screen. If it opens, the advance waits for onResume. If it fails,
     * a toast appears and the flow advances at once. Cancel advances at once.
     */
    private fun showLocationDeniedDialog(permissionName: String) {
        DialogManager.showTipDialog(
            activity,
            "${permissionName}被永久拒绝授权，请手动授予$permissionName",
            "${permissionName}被永久拒绝授权，请手动授予$permissionName",
            onOkClick = {
                if (IntentUtil.goAppSecuritySetting(activity)) {
                    resumeToNext = true
                } else {
                    ToastUtil.showShort("打开权限设置界面失败，请去设置界面设置")
                    // Clearing resumeToNext explicitly means a later resume cannot advance the
                    // queue a second time.
                    resumeToNext = false
                    showNext()
                }
            }, onCancel = {
                showNext()
            })
    }

    private fun showCheckRecognition() {
        if (RequestPermissionHelper.hasRecognitionPermission(this)) {
            showNext()
            return
        }

        show("身体活动权限","为了正常的使用运动计步功能，" +
                "需要您同意获取身体活动权限，请选择确定后，根据指引选择允许，开启权限",
            "为了正常的使用运动计步功能，" +
                    "需要您同意获取身体活动权限，请选择确定后，根据指引选择允许，开启权限",
            showOkBt = true, okClick = {
                requestRecognition("身体活动权限")
            }, showCancelBt = true, cancelClick = {
                showNext()
            })
    }

    private fun requestRecognition(permissionName: String) {
        // ACTIVITY_RECOGNITION became a runtime permission in Android Q. Below that version the
        // step is skipped without a prompt.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            XXPermissions.with(this)
                .permission(Manifest.permission.ACTIVITY_RECOGNITION)
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                        logger.d("$permissionName：${allGranted}")
                        if (allGranted) {
                            recognitionPermissionChanged = true
                            showNext()
                        }
                    }

                    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                        if (doNotAskAgain) {
                            // Same flow as showLocationDeniedDialog, built inline with this
                            // permission's name in the message.
                            DialogManager.showTipDialog(
                                activity,
                                "${permissionName}被永久拒绝授权，请手动授予$permissionName",
                                "${permissionName}被永久拒绝授权，请手动授予$permissionName",
                                onOkClick = {
                                    if (IntentUtil.goAppSecuritySetting(activity)) {
                                        resumeToNext = true
                                    } else {
                                        ToastUtil.showShort("打开权限设置界面失败，请去设置界面设置")
                                        resumeToNext = false
                                        showNext()
                                    }
                                }, onCancel = {
                                    showNext()
                                })
                        } else {
                            showNext()
                        }
                    }
                })
        }
        else {
            showNext()
        }
    }

    private fun showCheckBattery() {
        if (RequestPermissionHelper.hasBatteryPermission(this)) {
            showNext()
            return
        }
        show("电量优化","电量优化关闭有助于守护您的用户接收您的定位信息、运动计步、手机使用情况，但会稍微提高耗电，请求您允许关闭电量优化","电量优化关闭有助于守护您的用户接收您的定位信息、运动计步、手机使用情况，但会稍微提高耗电，请求您允许关闭电量优化", showOkBt = true, okClick = {
            if (RequestPermissionHelper.startBatteryIgnore(this)) {
                resumeToNext = true
            } else {
                resumeToNext = false
                showNext()
            }
        },true, cancelClick = {
            showNext()
        })
    }

    private fun showCheckAppOps() {
        // Reads the live state rather than the snapshot from onCreate, so a grant made elsewhere
        // in the meantime skips this step.
        val hasAppOpsPermission: Boolean = RequestPermissionHelper.hasAppOpsPermission(this)
        Log.e("--------", "showCheckAppOps:----------------------- $hasAppOpsPermission")
        if (hasAppOpsPermission) {
            showNext()
            return
        }
        show("使用情况访问权限","为了让守护您的人正常使用应用守护功能，需要您同意使用情况访问" +
                "权限，点击确定跳转下一页后，找到并选择臻情守护，进入后开启使用情况访问权限",
            "为了让守护您的人正常使用应用守护功能，需要您同意使用情况访问" +
                    "权限，点击确定跳转下一页后，找到并选择臻情守护，进入后开启使用情况访问权限",
            showOkBt = true,
            okClick = {
                try {
                    // Usage access cannot be requested through a runtime dialog, so the user is
                    // sent to the system list. startActivity throws when no activity handles the
                    // action, and the catch then advances at once.
                    startActivity(Intent(android.provider.Settings.ACTION_USAGE_ACCESS_SETTINGS))
                    resumeToNext = true
                } catch (_: Exception) {
                    ToastUtil.showShort("打开权限设置界面失败，请去设置界面设置")
                    resumeToNext = false
                    showNext()
                }
            }, showCancelBt = true,
            cancelClick = {
                showNext()
            })
    }

    private fun showCheckAppList() {
        // The app list step sends the user to the app settings screen through IntentUtil rather
        // than making a runtime request.
        if (RequestPermissionHelper.hasGetAppListPermission(this)) {
            showNext()
            return
        }
        show("应用列表权限","为了让守护您的人正常的使用守护功能，" +
                "需要您同意获取应用列表权限，请选择确定后，根据指引选择允许，开启权限",
            "为了让守护您的人正常的使用守护功能，" +
                    "需要您同意获取应用列表权限，请选择确定后，根据指引选择允许，开启权限",
            showOkBt = true,
            okClick = {
                if (IntentUtil.goAppSecuritySetting(this)) {
                    resumeToNext = true
                } else {
                    ToastUtil.showShort("打开权限设置界面失败，请去设置界面设置")
                    resumeToNext = false
                    showNext()
                }
            }, showCancelBt = true,
            cancelClick = {
                showNext()
            })
    }

    /**
     * Every step reuses the same views. Each call overwrites the title, the text and both click
     * listeners, so buttons only ever run the current step's callbacks.
     */
    private fun show(title: String,text: String,ttsText: String,showOkBt: Boolean,okClick: () -> Unit,showCancelBt: Boolean,cancelClick: () -> Unit){
        binding.apply {
            this.titleTv.text = title
            ttsView.setTtsText(ttsText)
            this.contentTv.text = text
            this.cancelBt.setOnClickListener { cancelClick.invoke() }
            this.okBt.setOnClickListener { okClick.invoke() }
            // Automatic speech stops any current playback and then starts it tagged with the class
            // name that onStop uses to stop it.
            if(App.get().isAutoPlayTts){
                ttsView.stop()
                ttsView.playTtsToggle(activity.simpleClassName)
            }
        }
    }

    override fun useBaseUi(): Boolean {
        return false
    }

    override fun onDestroy() {
        // The step-counting message is independent of PermissionChangedMsg and is posted whenever
        // recognition was granted in this run.
        if (recognitionPermissionChanged) {
            EventBus.getDefault().post(StepPermissionChangedMsg())
        }
        // A single PermissionChangedMsg covers both the app permission and the location change
        var notifyApp = true
        // notifyApp becomes false only when the app list or usage access permission was missing at
        // start and is held now. For example, if usage access is granted during this run, the
        // message is posted here and the location check below then posts nothing more.
        if (!initAppListPermission || !initAppOpsPermission) {
            // Example: the app list and usage access were both missing at start and neither is
            // held now, so notifyApp stays true. If location was granted during the run, the check
            // below posts the single message.
            notifyApp =
                !((!initAppListPermission && RequestPermissionHelper.hasGetAppListPermission(this)) || (!initAppOpsPermission && RequestPermissionHelper.hasAppOpsPermission(
                    this
                )))
            if (!notifyApp) {
                EventBus.getDefault().post(PermissionChangedMsg())
            }
        }

        // Location alone triggers the message only when the app permission branch above has not
        // already posted one.
        if (locationPermissionChanged && notifyApp) {
            EventBus.getDefault().post(PermissionChangedMsg())
        }
        super.onDestroy()
    }

    companion object {
        /**
         * Makes the function callable from Java as a static method on the class.
         */
        @JvmStatic
        fun requestPermission(context: Context) {
            // The activity opens only when at least one of the five helper checks fails. When all
            // pass, only a log line is written.
            if(RequestPermissionHelper.hasLocationPermission(context)
                && RequestPermissionHelper.hasRecognitionPermission(context)
                && RequestPermissionHelper.hasAppOpsPermission(context)
                && RequestPermissionHelper.hasGetAppListPermission(context)
                && RequestPermissionHelper.hasBatteryPermission(context)){
                LogUtil.d("permission","ok")
            }else{
                LogUtil.d("permission","not all")
                context.startActivity(Intent(context, AppPermissionRequestActivity::class.java))
            }
        }
    }
}
