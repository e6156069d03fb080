/*
 * Gives activities a base that can wrap their layout in a shared frame with a title bar, and adds
 * loading, toast and error-tip dialogs, status-bar styling and EventBus-driven closing. Once
 * addBaseUi attaches the frame, both setContentView overloads put content inside its root layout
 * instead of replacing the window content. onCreate sets up the main handler, finished flag,
 * HttpActivityLife state and EventBus registration, and onDestroy releases them, so loading and
 * messages work only between the two.
 */
package com.mellalia.basiclibrary.ui

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.ViewCompat
import com.gyf.immersionbar.ImmersionBar
import com.mellalia.basiclibrary.BaseLib
import com.mellalia.basiclibrary.R
import com.mellalia.basiclibrary.bean.ActivityLifeMsg
import com.mellalia.basiclibrary.ui.dialog.dialogview.ErrorTipDialog
import com.mellalia.basiclibrary.ui.view.ToolView
import com.mellalia.basiclibrary.util.LogUtil
import com.mellalia.basiclibrary.widget.ProgressLoading
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 *  BaseActivity
 *      |
 *  BaseUiActivity
 *      |
 *     各自
 *
 ***/
abstract class BaseUiActivity : BaseActivity() {

    /**
     * Null until addBaseUi runs; whether it is set decides where setContentView puts content.
     */
    private var mBaseUi: BaseUi? = null
    private var mToast: Toast? = null
    private var tipDialog: ErrorTipDialog? = null
    private var mLoadingDialog: ProgressLoading? = null
    private var mHandler: Handler? = null
    /**
     * Set to true in onDestroy before super.onDestroy, so isFinished reports true from that point
     * on.
     */
    private var mFinished = false
    private val mHttpActivityLife = HttpActivityLife()

    /**
     * Returns the same instance as getHttpActivityLife; the JvmName keeps this getter from
     * clashing with that method's JVM signature.
     */
    protected val httpActivityLife: HttpActivityLife
        @JvmName("httpActivityLifeProperty") get() = mHttpActivityLife

    protected fun getHttpActivityLife(): HttpActivityLife = mHttpActivityLife

    /**
     * With the frame attached, the layout is inflated into mRootLayout below the title bar, so
     * addBaseUi must be called before this for the frame to appear.
     */
    override fun setContentView(layoutResID: Int) {
        if (mBaseUi != null) {
            LayoutInflater.from(this).inflate(layoutResID, mBaseUi?.mRootLayout, true)
        } else {
            super.setContentView(layoutResID)
        }
    }

    override fun setContentView(view: View) {
        if (mBaseUi != null) {
            mBaseUi?.mRootLayout?.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        } else {
            super.setContentView(view)
        }
    }

    fun getBaseUi(): BaseUi? {
        return this.mBaseUi
    }


    class BaseUi {
        lateinit var mActionBar: ToolView

        //全局布局(可使用 setContentView 添加全局布局)
        lateinit var mRootLayout: ViewGroup

        /**
         * Sets the window content through the delegate directly, not through the activity's
         * overridden setContentView, then binds both views; the non-null assertions throw if the
         * layout lacks either id.
         */
        fun attachToRoot(delegate: AppCompatDelegate) {
            val layoutId = R.layout.sc_activity_base_ui
            delegate.setContentView(layoutId)
            mActionBar = delegate.findViewById<ToolView>(R.id.mActionBar)!!
            mRootLayout = delegate.findViewById<ViewGroup>(R.id.mRootLayout)!!

        }

        fun setTitle(title: String) {
            mActionBar.setTitle(title)
        }

    }

    /**
     * A second call returns the first frame without inflating again; the left menu gets a back
     * icon wired to onLeftMenuClicked.
     */
    protected open fun addBaseUi(): BaseUi {
        if (mBaseUi != null){
            return mBaseUi!!
        }
        val ui = BaseUi()
        ui.attachToRoot(delegate)
        ui.mActionBar.setMenuImage(ToolView.MENU_LEFT, R.drawable.ic_back_black)
        ui.mActionBar.showMenu(ToolView.MENU_LEFT, true)
        ui.mActionBar.setMenuClickListener(ToolView.MENU_LEFT) { onLeftMenuClicked() }
        mBaseUi = ui
        return ui
    }

    /**
     * 标题栏左边菜单点击后的事件,默认点击则关闭当前Activity
     */
    open fun onLeftMenuClicked() {
        onBackPressed()
    }

    fun isFinished(): Boolean {
        return mFinished
    }

    /**
     * initImmersionBar runs before super.onCreate, so overrides of it must not rely on state set
     * up in onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        initImmersionBar()
        super.onCreate(savedInstanceState)

        mHandler = Handler(Looper.getMainLooper())
        mFinished = false
        mHttpActivityLife.activityOnCreate()
        // Needed for receiverLifeMsg to get ActivityLifeMsg events; undone in onDestroy.
        EventBus.getDefault().register(this)
    }

    /**
     * Dialogs are closed and queued handler work, such as a delayed dismissLoading, is dropped
     * before the handler is nulled, so later dismissLoading(true) calls post nothing.
     */
    override fun onDestroy() {
        if (tipDialog != null)
            tipDialog!!.dismiss()
        if (mLoadingDialog != null)
            mLoadingDialog!!.hideLoading()
        if (mHandler != null)
            mHandler!!.removeCallbacksAndMessages(null)
        mHandler = null

        EventBus.getDefault().unregister(this)
        mHttpActivityLife.activityOnDestroy()
        mFinished = true
        super.onDestroy()
    }

    /**
     * Delivered on the main thread. The exclusion name takes priority; otherwise a null or empty
     * activityName finishes each registered instance, while a name finishes only activities whose
     * simple class name equals it, e.g. "MainActivity".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiverLifeMsg(msg: ActivityLifeMsg) {
        //指定不关闭的界面不处理
        if (msg.notCloseActivityName == this::class.java.simpleName) {
            return
        }
        if (msg.activityName.isNullOrEmpty() || msg.activityName == this::class.java.simpleName) {
            logger.d("receiverLifeMsg:" + msg.activityName + ", finish")
            finish()
        }
    }


    protected open fun contentOutStatusBar(): Boolean {
        return false
    }

    protected open fun initImmersionBar(){
        ImmersionBar.with(this)
            .transparentStatusBar()
            .navigationBarDarkIcon(true)
            .navigationBarColor(R.color.white)
            .statusBarDarkFont(useLightStatusBars()).init()
    }
    /**
     * Passed to statusBarDarkFont; true asks for dark status-bar text on the transparent bar.
     */
    protected open fun useLightStatusBars() = true


    fun setStatusBarIconDark(){
        ViewCompat.getWindowInsetsController(window.decorView)?.isAppearanceLightStatusBars = true
    }

    fun setStatusBarIconWhite(){
        ViewCompat.getWindowInsetsController(window.decorView)?.isAppearanceLightStatusBars = false
    }


    /**
     * Creates the dialog lazily once and reuses it; if it is already showing, only its text
     * changes.
     */
    protected fun showLoading(text: String? = null) {
        if (mLoadingDialog == null) {
            mLoadingDialog = ProgressLoading(this)
        }
        if (mLoadingDialog!!.isShowing()) {
            mLoadingDialog?.setText(text)
        } else {
            mLoadingDialog?.showLoading(text)
        }
    }


    /**
     * By default hides the dialog 800 ms later on the main handler; pass false to hide it at once.
     */
    protected fun dismissLoading(delay: Boolean = true) {
        if (delay) {
            mHandler?.postDelayed({
                mLoadingDialog?.hideLoading()
            }, 800)
        } else {
            mLoadingDialog?.hideLoading()
        }

    }

    fun showToast(text: String) {
        // 网络类错误用对话框提示,其余用Toast
        val warn = "网络未连接|连接失败|连接超时|请求超时"
        // Matches only when text is a substring of this pattern string, e.g. "请求超时" opens the
        // dialog while a longer message containing it goes to a Toast.
        if (warn.contains(text)) {
            BaseLib.dialogManager?.showDialog(
                this, "网络异常",
                "网络异常",
                showSingleButton = true, cancelable = false)
        } else {
            // The previous toast is cancelled first so rapid calls do not queue up.
            cancelToast()
            mToast = Toast.makeText(this, text, Toast.LENGTH_SHORT)
            mToast?.show()
        }

    }

    protected fun cancelToast() {
        if (mToast != null) {
            try {
                mToast!!.cancel()
            } catch (e: Exception) {
                LogUtil.e("Utils", "错误：", e)
            }

            mToast = null
        }
    }

    /**
     * Each call builds a new dialog and keeps only the latest, which onDestroy dismisses.
     */
    protected open fun showErrorTip(text: String) {
        tipDialog = ErrorTipDialog(this).setContent(text) {}.show()
    }

    protected open fun showErrorTip(text: String, btClick: () -> Unit) {
        tipDialog = ErrorTipDialog(this).setContent(text, btClick).show()
    }

    fun startActivityExt(cls: Class<*>) {
        startActivity(Intent(this, cls))
    }

    fun hasPermission(permission: String): Boolean {
        return checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
    }


}
