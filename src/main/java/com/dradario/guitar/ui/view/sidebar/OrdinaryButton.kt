/*
 * Selectable sidebar button: it applies or clears the tinted, enlarged look, and only on selection
 * does it report to the sidebar so the other buttons get deselected.
 */
package com.dradario.guitar.ui.view.sidebar

import android.content.Context
import android.util.AttributeSet

/**
 * Sidebar button.
 */
class OrdinaryButton @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : SidebarButton(context, attrs, defStyleAttr) {

    override fun setButtonSelected(isSelected: Boolean) {
        updateSelectedState(isSelected)
        if (isSelected) sidebarCallback?.onSelected(this)
    }
}
