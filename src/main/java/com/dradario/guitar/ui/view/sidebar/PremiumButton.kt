/*
 * Sidebar button for premium items that ignores selection, so its look and the sidebar's current
 * selection stay unchanged.
 */
package com.dradario.guitar.ui.view.sidebar

import android.content.Context
import android.util.AttributeSet

/**
 * Sidebar button for premium items.
 */
class PremiumButton @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : SidebarButton(context, attrs, defStyleAttr) {

    override fun setButtonSelected(isSelected: Boolean) {}
}
