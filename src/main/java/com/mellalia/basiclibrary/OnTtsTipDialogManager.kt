package com.mellalia.basiclibrary

import android.content.Context

import androidx.annotation.DrawableRes

import com.mellalia.basiclibrary.ui.dialog.dialogview.DialogHelper

/**
 * Set through BaseLib.setTtsTipDialogManager; BaseLib.dialogManager is null until then. Both
 * button icon ids default to 0 when left out.
 */
interface OnTtsTipDialogManager {
    /**
     * @param context 上下文
     * @param tipText 提示文字
     * @param ttsText 朗读内容
     * @param showOkBt 是否显示确定BT
     * @param okText 确定BT文字
     * @param okLeftDrawableRes 确定BT左侧图标
     * @param showCancelBt 是否显示取消BT
     * @param cancelText 取消BT文字
     * @param cancelLeftDrawableRes 取消BT左侧图标
     * @param showSingleButton 只显示确定BT
     * @param cancelable 返回键能否关闭
     */
    fun showDialog(context: Context?, tipText: String?, ttsText: String?, okClick:(()->Unit)?=null,cancelClick:(()->Unit)?=null,
                   showOkBt: Boolean=true, okText: String?=null, @DrawableRes okLeftDrawableRes: Int=0,
                   showCancelBt: Boolean=true, cancelText: String?=null, @DrawableRes cancelLeftDrawableRes: Int=0, showSingleButton: Boolean=false, cancelable: Boolean=true):DialogHelper?
}
