/*
 * A list scroller that snaps the target item to the top and moves at 80 ms per inch of screen.
 */
package com.dradario.guitar.ui.chordmode.neck

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

class NeckSmoothScroller(private val context: Context, smoothContext: Context) : LinearSmoothScroller(smoothContext) {
	private val milliSecondsPerInch = 80f

	override fun getVerticalSnapPreference(): Int {
		return SNAP_TO_START
	}

	/**
	 * At 160 dpi this gives 0.5 ms per pixel.
	 */
	override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
		return milliSecondsPerInch / displayMetrics.densityDpi
	}
}
