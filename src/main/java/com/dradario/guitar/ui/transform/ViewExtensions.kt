/*
 * Extension wrappers that let Kotlin call ViewUtilsKt's helpers directly on a View or an array of
 * views.
 */
package com.dradario.guitar.ui.transform

import android.view.View

/** Kotlin extension forms of [ViewUtilsKt]. */
fun View.makeInvisible() = ViewUtilsKt.makeInvisible(this)

fun Array<View>.makeAllInvisible() = ViewUtilsKt.makeAllInvisible(this)

fun View.startAlphaAnimation(startDelay: Long, duration: Long) =
    ViewUtilsKt.startAlphaAnimation(this, startDelay, duration)
