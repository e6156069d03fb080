/*
 * Base activity that replaces the system font scale with the app scale from AppFontSizeUtil.
 * attachBaseContext wraps the incoming context in a configuration context carrying the app scale,
 * and getResources does the same for resources fetched later. Both store the system's original
 * scale in AppFontSizeUtil.systemDefaultScale the first time the two scales differ. A scale of 0.5
 * or less leaves the system configuration in place.
 */
package com.mellalia.basiclibrary.ui

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources

import androidx.appcompat.app.AppCompatActivity

import com.mellalia.basiclibrary.util.ALogger
import com.mellalia.basiclibrary.util.AppFontSizeUtil

open class BaseActivity : AppCompatActivity() {

    protected val simpleClassName = this::class.java.simpleName
    val logger = ALogger(simpleClassName)

    override fun getResources(): Resources {
        val appScale = AppFontSizeUtil.getCurrentFontScale()
        // A value of 0.5 or less means no override, so for example 0 falls through to
        // super.getResources().
        if (appScale>0.5f) {
            val res = super.getResources()
            val fontScale = res.configuration.fontScale
            if (fontScale != appScale) {
                // 0 marks the default as not captured yet, so only the first differing system
                // scale is stored.
                if (AppFontSizeUtil.systemDefaultScale==0f) {
                    AppFontSizeUtil.systemDefaultScale = res.configuration.fontScale
                }
                // Copies the configuration so the one owned by super's resources is not changed in
                // place.
                val configuration = Configuration(res.configuration)
                configuration.fontScale = appScale
                // A new configuration context is created on every call while the scales differ.
                val ctx = createConfigurationContext(configuration)
                return ctx.resources
            }
        }
        return super.getResources()
    }

    override fun attachBaseContext(newBase: Context) {
        val appScale = AppFontSizeUtil.getCurrentFontScale()
        if (appScale>0.5f) {
            val myResources = newBase.resources
            val configuration = Configuration(myResources.configuration)
            val fontScale = configuration.fontScale
            if (fontScale != appScale) {
                if (AppFontSizeUtil.systemDefaultScale==0f) {
                    AppFontSizeUtil.systemDefaultScale = configuration.fontScale
                }
                configuration.fontScale = appScale
                val ctx = newBase.createConfigurationContext(configuration)
                logger.d("attachBaseContext 1=>"+newBase.resources.configuration.fontScale)
                super.attachBaseContext(ctx)
                return
            }
        }
        logger.d("attachBaseContext 2=>"+newBase.resources.configuration.fontScale)
        super.attachBaseContext(newBase)
    }
}
