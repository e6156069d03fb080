/*
 * Runs one text-to-speech task at a time on a single SpeechSynthesizer. init must run first, to
 * keep the context and register the app with SpeechUtility. The first start request creates the
 * synthesizer and sets its parameters, and mTtsInitListener speaks the stored task once init
 * succeeds; later requests speak at once. A new request, stop or stopByActivity first ends the
 * current task through callbackCompleted, and SimpleTtsListener calls completed when speech
 * finishes.
 */
package com.galderel.family.tts

import android.content.Context
import com.iflytek.cloud.InitListener
import com.iflytek.cloud.SpeechSynthesizer
import com.iflytek.cloud.SpeechUtility
import com.iflytek.cloud.util.ResourceUtil

object XFTtsUtil {

    private const val ID = "YOUR_APP_ID"

    private var mContext: Context? = null

    private var mTts: SpeechSynthesizer? = null

    // 默认云端发音人
    private var voicerCloud = "xiaoyan"

    // 默认本地发音人
    private var voicerLocal = "xiaoyan"

    // 引擎类型 默认使用本地合成
    private var mEngineType = "local"

    private var mInitSuccess = false

    /**
     * This is the only current task, or null. isPlaying, stop and stopByActivity all compare
     * against it.
     */
    private var mTtsTask: TtsTask? = null

    fun init(context: Context) {
        mContext = context
        val param = java.lang.StringBuffer()
        param.append("appid=$ID")
        param.append(",")
        param.append("engine_mode=msc")
        SpeechUtility.createUtility(context, param.toString());
    }

    fun startTtsWithSimpleName(
        id: Int,
        simpleName: String?,
        text: String,
        checkId: Boolean = true,
        onTtsResultListener: OnTtsResultListener
    ) {
        // With checkId, calling startTts(7, ...) a second time while task 7 is current returns
        // silently and leaves the first task in place.
        if (checkId && mTtsTask?.id == id) {
            return
        }
        // The previous task's listener gets CODE_NO_FOCUS and is detached before the new task
        // replaces it.
        callbackCompleted(OnTtsResultListener.CODE_NO_FOCUS)
        mTtsTask =
            TtsTask(id, text, SimpleTtsListener(id, onTtsResultListener), simpleName)
        if (!mInitSuccess) {
            // Until init succeeds, each request creates a synthesizer, and the task waits for
            // mTtsInitListener.
            mTts =
                SpeechSynthesizer.createSynthesizer(
                    mContext,
                    mTtsInitListener
                )
            if (null != mTts) {
                setParam()
            }
        } else {
            startTts(mTtsTask!!)
        }
    }

    fun startTts(id: Int, text: String, checkId: Boolean = true, onTtsResultListener: OnTtsResultListener) {
        startTtsWithSimpleName(id, null, text, checkId, onTtsResultListener)
    }

    /**
     * This acts only on the current id. Either way the listener is detached, so a later
     * onCompleted for this task reports nothing; only with callback does it first receive
     * CANCEL_BY_USER.
     */
    fun stop(id: Int, callback: Boolean = true) {
        if (mTtsTask?.id == id) {
            if (callback) {
                callbackCompleted(OnTtsResultListener.CANCEL_BY_USER)
            } else {
                mTtsTask?.ttsListener?.onTtsResultListener = null
                mTtsTask = null
            }
            mTts?.stopSpeaking()
        }
    }

    /**
     * The listener check stops a late completion of a replaced task, even one restarted with the
     * same id, from clearing the newer task.
     */
    internal fun completed(listener: SimpleTtsListener) {
        if (mTtsTask?.ttsListener === listener) {
            mTtsTask = null
        }
    }

    private fun startTts(ttsTask: TtsTask) {
        mTts?.startSpeaking(ttsTask.text, ttsTask.ttsListener)
    }

    /**
     * 初始化监听。
     */
    private val mTtsInitListener = InitListener { code ->
        if (code != 0) {
            // On failure, mInitSuccess stays false, so the next request tries to create a
            // synthesizer again.
            callbackCompleted(OnTtsResultListener.CODE_ERROR)
        } else {
            mInitSuccess = true
            mTtsTask?.let { startTts(it) }
        }
    }


    /**
     * It reads the id and the listener before clearing them, then calls the listener once. If
     * there is no task, or its listener was already detached, nothing is reported.
     */
    private fun callbackCompleted(code: String) {
        val id = mTtsTask?.id
        val listener = mTtsTask?.ttsListener?.onTtsResultListener
        mTtsTask?.ttsListener?.onTtsResultListener = null
        mTtsTask = null
        if (id != null && listener != null) listener.onTtsResult(id, code)
    }

    fun isPlaying(id: Int) = mTtsTask?.id == id

    fun stopByActivity(classSimpleName: String) {
        // Only a task tagged with a different name is spared. A null tag or no task makes the safe
        // call yield null rather than false, so cancelling and stopSpeaking still go ahead.
        if (mTtsTask?.classSimpleName?.equals(classSimpleName) == false) {
            return
        }
        callbackCompleted(OnTtsResultListener.CANCEL_BY_UI_EXIT)
        mTts?.stopSpeaking()
    }

    /**
     * 参数设置
     */
    private fun setParam() {
        // This clears the earlier parameters, then sets the engine type and voice for mEngineType.
        // Only the "local" branch also sets tts_res_path.
        mTts?.apply {
            // 清空参数
            setParameter("params", null)

            // 根据合成引擎设置相应参数
            if (mEngineType == "cloud") {
                setParameter(
                    "engine_type",
                    "cloud"
                )
                // 设置在线合成发音人
                setParameter(
                    "voice_name",
                    voicerCloud
                )
            } else if (mEngineType == "local") {
                setParameter(
                    "engine_type",
                    "local"
                )
                // 设置本地合成发音人
                setParameter("tts_res_path", getResourcePath())
                setParameter(
                    "voice_name",
                    voicerLocal
                )
            }
            setParameter("speed", "50")
            // 设置合成音调
            setParameter("pitch", "50")
            //设置合成音量
            setParameter("volume", "50")
            // 设置播放器音频流类型
            setParameter(
                "stream_type",
                "3"
            )
            // 设置播放合成音频打断音乐播放
            setParameter(
                "request_audio_focus",
                "true"
            )
        }
    }

    //获取发音人资源路径
    private fun getResourcePath(): String {
        // It joins asset paths with ';'. With "local" and "xiaoyan", the result is the path to
        // tts/common.jet, then ';', then the path to tts/xiaoyan.jet. With "purextts", only the
        // path to xtts/common.jet remains, followed by ';'.
        val tempBuffer = StringBuffer()
        //合成通用资源
        var resDir = "tts"
        if (mEngineType == "purextts") {
            resDir = "xtts"
        }
        tempBuffer.append(
            ResourceUtil.generateResourcePath(
                mContext,
                ResourceUtil.RESOURCE_TYPE.assets,
                "$resDir/common.jet"
            )
        )
        tempBuffer.append(";")
        if (mEngineType != "purextts") {
            //发音人资源
            tempBuffer.append(
                ResourceUtil.generateResourcePath(
                    mContext,
                    ResourceUtil.RESOURCE_TYPE.assets,
                    "$resDir/$voicerLocal.jet"
                )
            )
        }
        return tempBuffer.toString()
    }
}
