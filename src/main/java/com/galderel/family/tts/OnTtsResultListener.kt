/*
 * Declares one callback that takes a task id and a string result code; the constants are the codes
 * that XFTtsUtil and SimpleTtsListener send.
 */
package com.galderel.family.tts

fun interface OnTtsResultListener {

    companion object {
        //播放成功
        const val CODE_SUCCESS = "1"
        //播放失败
        const val CODE_ERROR = "-1"
        //没有焦点，没有播放
        const val CODE_NO_FOCUS = "2"
        //取消点击事件播放
        const val CANCEL_BY_USER = "4"
        //取消UI界面退出
        const val CANCEL_BY_UI_EXIT = "5"
        //开始播放
        const val CODE_START = "3"
    }

    fun onTtsResult(id: Int, code: String)
}
