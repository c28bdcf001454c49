package app.texture

/** String.empty() for Kotlin callers; the same value as [EmptyStringKt.empty]. */
fun String.Companion.empty(): String = EmptyStringKt.empty(String.Companion)
