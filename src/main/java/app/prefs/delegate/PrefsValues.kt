/*
 * Exposes typed preference reads and writes through untyped Any entry points, which Java callers
 * see under the class name PrefsValues. Each public function forwards to a private generic helper.
 * The helper picks the PreferencesEditor getter or setter from the runtime type of the default or
 * stored value, and it throws IllegalArgumentException for any other type.
 */
@file:JvmName("PrefsValues")

package app.prefs.delegate

fun getPref(editor: PreferencesEditor, key: String, default: Any): Any =
    readPref(
        editor = editor,
        key = key,
        default = default
    )

fun optPref(editor: PreferencesEditor, key: String, default: Any): Any =
    readOptionalPref(
        editor = editor,
        key = key,
        default = default
    )

fun setPref(
    editor: PreferencesEditor,
    key: String,
    value: Any?,
    commit: Boolean,
    encryption: ((Any) -> Any?)?
) =
    writePref(
        editor = editor,
        key = key,
        value = value,
        commit = commit,
        encryption = encryption
    )

/**
 * The runtime class of the default selects the getter, so getPref(editor, "count", 0) calls
 * getInt. Any Set default is assumed to hold Strings, and the result is cast to T without a check.
 */
private fun <T: Any?> readPref(editor: PreferencesEditor, key: String, default: T): T =
    when (default) {
        is Boolean -> editor.getBoolean(key, default)
        is String -> editor.getString(key, default)
        is Int -> editor.getInt(key, default)
        is Long -> editor.getLong(key, default)
        is Float -> editor.getFloat(key, default)
        is Set<*> -> @Suppress("UNCHECKED_CAST") editor.getStringSet(key, default as Set<String>)
        else -> throw IllegalArgumentException("getValue: Invalid type for shared preferences!")
    } as T

/**
 * The default only chooses the type and is never returned; the result is whatever the matching
 * OrNull getter gives. Sets have no branch here and throw.
 */
private fun <T: Any?> readOptionalPref(editor: PreferencesEditor, key: String, default: T): T =
    when (default) {
        is Boolean -> editor.getBooleanOrNull(key)
        is String -> editor.getStringOrNull(key)
        is Int -> editor.getIntOrNull(key)
        is Float -> editor.getFloatOrNull(key)
        is Long -> editor.getLongOrNull(key)
        else -> throw IllegalArgumentException("optValue: Invalid type for shared preferences!")
    } as T

private fun <T: Any?> writePref(
    editor: PreferencesEditor,
    key: String,
    value: T?,
    commit: Boolean,
    encryption: ((T) -> T?)?
) {
    // Encryption runs only on a non-null value. If encryption returns null, the plain value is
    // stored instead, so "abc" is written as "abc". An encrypted result of an unsupported type
    // reaches the else branch and throws.
    val realValue = value?.let { encryption?.invoke(it) ?: it }
    // A null value is handled by the first (Boolean) branch.
    when (realValue) {
        is Boolean? ->
            editor.putBoolean(key, realValue, commit)
        is String? ->
            editor.putString(key, realValue, commit)
        is Int? ->
            editor.putInt(key, realValue, commit)
        is Long? ->
            editor.putLong(key, realValue, commit)
        is Float? ->
            editor.putFloat(key, realValue, commit)
        is Set<*>? ->
            @Suppress("UNCHECKED_CAST") editor.putStringSet(key, realValue as Set<String>?, commit)
        else ->
            throw IllegalArgumentException("Invalid type for shared preferences!")
    }
}
