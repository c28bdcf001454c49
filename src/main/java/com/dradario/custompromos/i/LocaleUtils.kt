package com.dradario.custompromos.i

import java.util.Locale

object LocaleUtils {

    /**
     * Chinese written in traditional characters: the Hant script, or Taiwan, Hong Kong or Macau
     * when the locale names no script.
     */
    @JvmStatic
    fun isTraditionalChinese(): Boolean {
        val locale = Locale.getDefault()
        if (locale.language != Locale.CHINESE.language) return false
        if (locale.script.isNotEmpty()) return locale.script == "Hant"
        return locale.country in setOf("TW", "HK", "MO")
    }
}
