package app.texture

import kotlin.i0.d.n0

/** String.empty() for Kotlin callers; the same value as [EmptyStringKt.empty]. */
fun String.Companion.empty(): String = EmptyStringKt.empty(n0.INSTANCE)
