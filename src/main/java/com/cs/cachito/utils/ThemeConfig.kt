/*
 * Maps a stored theme choice (0 system, 1 light, 2 dark) to an AppCompat night mode and keeps it
 * in the MMKV store "theme_related". apply only sets the default night mode, so a caller that
 * wants the choice kept also sets currentMode. applyCurrentMode reapplies the saved value.
 */
package com.cs.cachito.utils

import androidx.appcompat.app.AppCompatDelegate

import com.tencent.mmkv.MMKV

/**
 * AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM：跟随系统主题
 * AppCompatDelegate.MODE_NIGHT_NO：浅色主题（日间模式）
 * AppCompatDelegate.MODE_NIGHT_YES：深色主题（夜间模式）
 */
object ThemeConfig {
    const val THEME_RELATED = "theme_related"
    const val KEY_MODE = "theme_mode"
    const val MODE_SYSTEM = 0
    const val MODE_LIGHT = 1
    const val MODE_DARK = 2

    // 应用模式
    fun apply(themeMode: Int) {
        // Any value other than 1 or 2, including unknown stored ints, falls back to following the
        // system.
        val nightMode = when (themeMode) {
            MODE_LIGHT -> AppCompatDelegate.MODE_NIGHT_NO
            MODE_DARK -> AppCompatDelegate.MODE_NIGHT_YES
            else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
        }
        AppCompatDelegate.setDefaultNightMode(nightMode)
    }

    // 保存的模式
    var currentMode: Int
        get() = MMKV.mmkvWithID(THEME_RELATED).decodeInt(KEY_MODE, MODE_SYSTEM)
        set(mode) {
            // Stores the raw int without range checks.
            MMKV.mmkvWithID(THEME_RELATED).encode(KEY_MODE, mode)
        }

    // 应用当前保存的模式
    fun applyCurrentMode() {
        apply(currentMode)
    }

    /**
     * The index equals the constant for light and dark, and out-of-range stored values map to 0,
     * the same fallback apply uses.
     */
    fun getCurrentModeIndex(): Int {
        return when (currentMode) {
            MODE_LIGHT -> 1
            MODE_DARK -> 2
            else       -> 0
        }
    }

    /**
     * Labels follow the same fallback: any unknown stored value is shown as following the system.
     */
    fun getCurrentModeName(): String {
        return when (currentMode) {
            MODE_LIGHT -> "浅色模式"
            MODE_DARK  -> "深色模式"
            else       -> "跟随系统"
        }
    }

}
