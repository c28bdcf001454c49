package app.util.prefs

import android.content.SharedPreferences
import kotlin.reflect.KProperty

/**
 * An Int kept in [prefs] under [key], [defaultValue] until first written.
 */
class PrefsIntProperty(
    private val prefs: SharedPreferences,
    private val key: String,
    private val defaultValue: Int
) {
    operator fun getValue(thisRef: Any, property: KProperty<*>): Int = prefs.getInt(key, defaultValue)

    operator fun setValue(thisRef: Any, property: KProperty<*>, value: Int) {
        prefs.edit().putInt(key, value).apply()
    }
}
