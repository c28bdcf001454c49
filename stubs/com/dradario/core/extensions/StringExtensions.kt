// Stand-in: the maker's core Kotlin extensions (String.EMPTY), which can't be had.
package com.dradario.core.extensions

/** The empty string. */
val String.Companion.EMPTY: String
    get() = ""
