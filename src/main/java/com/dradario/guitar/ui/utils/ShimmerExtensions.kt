/*
 * Extension wrappers that let Kotlin start and stop ShimmerPriceKt's price shimmer directly on a
 * ShimmerFrameLayout.
 */
package com.dradario.guitar.ui.utils

import com.facebook.shimmer.ShimmerFrameLayout

/** Kotlin extension forms of [ShimmerPriceKt]. */
fun ShimmerFrameLayout.startShimmerForPrice() = ShimmerPriceKt.startShimmerForPrice(this)

fun ShimmerFrameLayout.stopShimmerForPrice() = ShimmerPriceKt.stopShimmerForPrice(this)
