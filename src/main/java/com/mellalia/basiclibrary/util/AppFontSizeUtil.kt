/*
 * Holds the app's chosen font scale level, saves it through SpUtil and maps levels 0 to 4 to scale
 * factors. init must run to load the saved level. Until then, and whenever the level is
 * LEVEL_SYSTEM, fontScale stays 0 and callers fall back to systemDefaultScale.
 */
package com.mellalia.basiclibrary.util

object AppFontSizeUtil {

    private const val SP_APP_FONT_SCALE_LEVEL = "app_font_scale_level"
    const val SIZE = 5
    const val MIN = 0.8f
    const val MAX = 1.6f

    var fontScale = 0f
        private set//字体缩放系数
    var systemDefaultScale = 0f//系统默认缩放系数
        set(value) {
            field = value
            LogUtil.d(" AppFont", "systemDefaultScale:$field")
        }

    const val LEVEL_SYSTEM = -1//跟随系统
    private var fontScaleLevel = LEVEL_SYSTEM//0 最小， 4 最大

    fun init() {
        fontScaleLevel = SpUtil.getInt(SP_APP_FONT_SCALE_LEVEL, LEVEL_SYSTEM)
        fontScale = getLevelValue(fontScaleLevel)
        LogUtil.d(" AppFont", "init:$fontScaleLevel,$fontScale")
    }

    fun saveFontScale(level: Int) {
        fontScaleLevel = level
        fontScale = getLevelValue(fontScaleLevel)
        SpUtil.putInt(SP_APP_FONT_SCALE_LEVEL, fontScaleLevel)
        LogUtil.d(" AppFont", "saveFontScale:$fontScaleLevel,$fontScale")
    }

    fun getLevelText(level: Int): String {
        return when (level) {
            0 -> "小"
            1 -> "中"
            2 -> "大"
            3 -> "超大"
            4 -> "特大"
            else -> ""
        }
    }

    fun getLevelValue(level: Int): Float {
        return when (level) {
            // Any level outside 0..4, including LEVEL_SYSTEM, maps to 0f, which isAppFont and
            // getCurrentFontScale treat as having no app scale.
            0 -> 0.80f; 1 -> 1f; 2 -> 1.1f; 3 -> 1.2f; 4 -> 1.35f; else -> 0f
        }
    }

    fun isAppFont(): Boolean {
        return fontScale > 0.5f
    }

    fun getCurrentFontScale(): Float {
        // For example, level 3 gives 1.2f, which wins. Level -1 gives 0f, so a systemDefaultScale
        // of 1.0f is returned instead. The result is 0f only when neither value exceeds 0.5.
        return when {
            fontScale > 0.5f -> fontScale
            systemDefaultScale > 0.5f -> systemDefaultScale
            else -> 0f
        }
    }

    fun getLevel(): Int {
        return fontScaleLevel
    }

}
