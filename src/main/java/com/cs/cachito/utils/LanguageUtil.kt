package com.cs.cachito.utils

import android.content.Context
import java.util.Locale

object LanguageUtil {
    // 应用语言设为简体中文，并记入 MMKV（language）
    fun setAppLanguageChinese(context: Context) {
        val locale = Locale.SIMPLIFIED_CHINESE
        Locale.setDefault(locale)
        val resources = context.applicationContext.resources
        val configuration = resources.configuration
        configuration.setLocale(locale)
        resources.updateConfiguration(configuration, resources.displayMetrics)
        MMKVUtil.language = locale.toLanguageTag()
    }
}
