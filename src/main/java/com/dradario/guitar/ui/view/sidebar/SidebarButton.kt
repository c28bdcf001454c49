/*
 * Base image button for the sidebar: setSidebarCallback installs a click listener that first
 * reports the view id and then asks the subclass to select itself; each subclass decides whether
 * to call updateSelectedState and report back.
 */
package com.dradario.guitar.ui.view.sidebar

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton

/**
 * Sidebar button.
 */
abstract class SidebarButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageButton(context, attrs, defStyleAttr) {

    private var callback: SidebarButtonCallback? = null

    /**
     * Falls back to -1, opaque white as an ARGB int, when the parent is not a Sidebar, so the
     * multiply filter leaves the image colors unchanged.
     */
    private val indexProvider: () -> Int = {
        (parent as? Sidebar)?.tintColor ?: -1
    }

    protected val sidebarCallback get() = callback

    protected fun updateSelectedState(isSelected: Boolean) {
        val filter = if (isSelected) PorterDuffColorFilter(
            indexProvider(),
            PorterDuff.Mode.MULTIPLY
        )
        else null
        // Selected buttons animate up to 120% size, and deselected ones animate back to normal
        // size.
        val scale = if (isSelected) 1.2f else 1f
        colorFilter = filter
        animate().scaleX(scale).scaleY(scale).start()
    }

    fun setSidebarCallback(callback: SidebarButtonCallback) {
        this.callback = callback
        setOnClickListener {
            sidebarCallback?.onItemClicked(id)
            setButtonSelected(true)
        }
    }

    abstract fun setButtonSelected(isSelected: Boolean)

    /**
     * Callback from [SidebarButton].
     */
    interface SidebarButtonCallback {

        /**
         * @param index the id of the clicked button.
         */
        fun onItemClicked(index: Int)
        /**
         * Called when view is selected.
         * @param view the selected view.
         */
        fun onSelected(view: View)
    }
}
