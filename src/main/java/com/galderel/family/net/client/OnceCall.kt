/*
 * Wraps a Retrofit Call so that its outcome is delivered once to an Observer tied to a
 * LifecycleOwner. observe stores the owner and observer, attaches lifeListener and enqueues the
 * call. Retrofit then calls onResponse or onFailure, which pass a value to postBody. postBody runs
 * the observer through AppWorkManager and then calls finish, which clears the observer and owner.
 * The owner's destroy event also calls finish, so a result that arrives later reaches no observer.
 */
package com.galderel.family.net.client

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.mellalia.basiclibrary.util.ALogger
import com.mellalia.basiclibrary.util.LogUtil
import com.galderel.family.net.ExceptionHandle
import com.galderel.family.util.AppWorkManager

import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

class OnceCall<R : Any>(
    val call: Call<R>
) : Callback<R> {
    private var lifecycleOwner: LifecycleOwner? = null
    private var observer: Observer<in R>? = null
    private val logger: ALogger = ALogger(
        javaClass.simpleName, true, getApiTag(call)
    )
    private val lifeListener: DefaultLifecycleObserver = object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            logger.d("onDestroy")
            finish()
        }
    }

    /**
     * Takes the last two URL path segments, so /api/user/login gives "user/login". A one-segment
     * path indexes -1, throws, and falls back to "unknow".
     */
    private fun getApiTag(call: Call<R>): String {
        try {
            val pathSegments = call.request().url().pathSegments()
            return pathSegments[pathSegments.size - 2] + "/" + pathSegments[pathSegments.size - 1]
        } catch (e: Exception) {
            LogUtil.e("Utils", "错误：", e)
        }
        return "unknow"
    }

    private fun onActive() {
        logger.d("onActive")
        call.enqueue(this)
    }

    /**
     * Call this at most once per OnceCall: a second call enqueues the same Retrofit Call again,
     * which Retrofit rejects.
     */
    fun observe(owner: LifecycleOwner, observer: Observer<in R>) {
        logger.d("observe")
        // With a destroyed owner the call is never enqueued, so the observer gets nothing.
        if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
            return
        }
        this.observer = observer
        this.lifecycleOwner = owner
        owner.lifecycle.addObserver(lifeListener)
        onActive()
    }

    override fun onResponse(call: Call<R>, response: Response<R>) {
        if (response.body() != null) {
            response.body()?.let { postBody(it) }
        } else {
            // Errors travel to the observer as a RespResult in place of a body, with realMessage
            // holding the handled text when ExceptionHandle succeeds.
            val result = RespResult<R>()
            try {
                result.realMessage = ExceptionHandle.handleException(HttpException(response))
            } catch (e: Exception) {
                logger.d("onFailure: ${e.message}")
            }
            postBody(result as R)
        }
    }

    override fun onFailure(call: Call<R>, t: Throwable) {
        val result = RespResult<R>()
        try {
            result.realMessage = ExceptionHandle.handleException(t)
        } catch (e: Exception) {
            logger.d("onFailure: ${e.message}")
        }
        postBody(result as R)
    }

    private fun postBody(body: R) {
        logger.d("postBody")
        AppWorkManager.post(Runnable {
            observer?.onChanged(body)
            finish()
        })
    }

    private fun finish() {
        observer = null
        logger.d("finish")
        lifecycleOwner?.lifecycle?.removeObserver(lifeListener)
        lifecycleOwner = null
    }

}
