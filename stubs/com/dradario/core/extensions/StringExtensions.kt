// Stand-in: the maker's core Kotlin extensions (String.EMPTY, String.empty), which can't be had.
package com.dradario.core.extensions

/** The empty string. */
val String.Companion.EMPTY: String
    get() = ""

/** The empty string, as the chord chooser spells it. */
val String.Companion.empty: String
    get() = ""
