/*
 * Base DialogFragment whose subclasses supply either a view binding or a layout id, then get
 * initData, initView and setListener hooks once the view exists. onCreate fixes a no-title style,
 * onViewCreated wires the cancel behaviour into the underlying dialog, and onStart copies the
 * overridable width, height, dim, gravity and animation into the window attributes, so those
 * overrides are applied each time the dialog starts.
 */
package com.mellalia.basiclibrary.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import com.mellalia.basiclibrary.R

abstract class BaseDialog<VB : ViewBinding> : DialogFragment() {

    /**
     * Assigned only when bindingView returns non-null; in the layout-id case reading it throws,
     * because a lateinit property is still uninitialized.
     */
    protected lateinit var binding: VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.BaseDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A non-null binding wins; otherwise a subclass has to override getLayoutId so there is a
        // layout to inflate.
        val binding = bindingView()
        if (binding != null) {
            this.binding = binding
            return this.binding.root
        }
        return inflater.inflate(getLayoutId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initView()
        setListener()

        dialog?.apply {
            setCancelable(isCancelable)
            setCanceledOnTouchOutside(isCancelableOutside())
            // Consumes Back key-downs only while not cancelable, so Back cannot close the dialog;
            // otherwise it returns false and normal key handling proceeds.
            setOnKeyListener { _, keyCode, event ->
                keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_DOWN && !isCancelable
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // A missing window leaves the layout untouched; these returns exit onStart itself, because
        // let is inline.
        dialog?.let { dialog ->
            dialog.window?.setWindowAnimations(getAnimRes()) ?: return
            val window = dialog.window ?: return
            val lp = dialog.window?.attributes ?: return
            lp.width = getDialogWidth()
            lp.height = getDialogHeight()
            lp.dimAmount = getDimAmount()
            lp.gravity = getGravity()
            window.attributes = lp
        }

    }

    /**
     * Return null to fall back to inflating getLayoutId.
     */
    abstract fun bindingView(): VB?

    /**
     * setContentView的资源id
     */
    @LayoutRes
    open fun getLayoutId(): Int = 0

    /**
     * Dialog宽度
     */
    protected open fun getDialogWidth() = WindowManager.LayoutParams.WRAP_CONTENT

    /**
     * Dialog高度
     */
    protected open fun getDialogHeight() = WindowManager.LayoutParams.WRAP_CONTENT

    /**
     * Dialog背景颜色
     */
    protected open fun getDimAmount() = 0.4f

    /**
     * 动画
     */
    @StyleRes
    protected open fun getAnimRes() = R.style.dialogAnim

    /**
     * Dialog位置
     */
    protected open fun getGravity() = Gravity.CENTER

    /**
     * 点击Dialog外区域是否关闭Dialog
     */
    protected open fun isCancelableOutside() = false

    /**
     * 初始化数据
     */
    open fun initData() {

    }

    /**
     * 初始化视图
     */
    open fun initView() {

    }

    /**
     * 设置监听器
     */
    open fun setListener() {

    }
}
