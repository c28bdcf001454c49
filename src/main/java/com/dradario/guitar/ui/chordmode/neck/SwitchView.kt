/*
 * A row of child views that acts as a single-choice switch. Clicking a child deselects all
 * children, selects that child and reports it to the select listener.
 */
package com.dradario.guitar.ui.chordmode.neck

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

class SwitchView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

	private val childViews = mutableListOf<View>()

	private var selectListener: ((View) -> Unit)? = null

	init {
		// Posted so that the children added by layout inflation exist before the click listeners
		// are attached.
		post {
			childViews.addAll((0 until childCount).map { getChildAt(it) })
			childViews.forEach { child ->
				child.setOnClickListener { selectChild(child) }
			}
		}
	}

	private fun selectChild(child: View) {
		childViews.forEach {
			it.isSelected = false
		}
		child.isSelected = true
		selectListener?.invoke(child)
	}

	fun setSelectListener(listener: ((View) -> Unit)?) {
		selectListener = listener
	}
}
