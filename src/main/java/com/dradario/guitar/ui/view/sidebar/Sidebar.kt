/*
 * Layout that, once attached to a window, wires its direct SidebarButton children so only one
 * shows as selected. Button clicks reach the listener unless they come from the selected button,
 * and a newly selected button causes the others to be deselected. The tint color it reads from
 * styled attributes is pulled by the buttons from their parent to color the selected state.
 */
package com.dradario.guitar.ui.view.sidebar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.dradario.guitar.strings.StyleableAttrs

/**
 * Sidebar with custom items.
 */
class Sidebar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private var listener: SidebarListener? = null
    private var selectedView: View? = null
    private val buttons: MutableList<SidebarButton> = mutableListOf()

    var tintColor: Int = 0
        internal set

    init {
        context.obtainStyledAttributes(
            attrs,
            StyleableAttrs.Sidebar,
            defStyle,
            0
        ).apply {
            // Index 1 of the styleable array, defaulting to 0 when the attribute is absent; each
            // child button reads this value when it becomes selected.
            tintColor = getColor(1, 0)
            recycle()
        }
    }

    private fun deselectOthers(view: View) {
        buttons.filter { it != view }.forEach { it.setButtonSelected(false) }
    }

    private fun attachButtons() {
        // Only direct children are scanned, and children that are not SidebarButton are skipped.
        repeat(childCount) {
            (getChildAt(it) as? SidebarButton)?.let { button ->
                buttons += button
                button.setSidebarCallback(object :
                    SidebarButton.SidebarButtonCallback {
                    override fun onItemClicked(index: Int) {
                        // This compares against the selection made before this click, because the
                        // button's click listener calls onItemClicked before
                        // setButtonSelected(true).
                        if (button != selectedView) listener?.onIndexSelected(index)
                    }

                    override fun onSelected(view: View) {
                        deselectOthers(view)
                        selectedView = view
                    }
                })
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        attachButtons()
    }

    fun setListener(listener: SidebarListener) {
        this.listener = listener
    }

    fun setPremiumButtonVisibility(isVisible: Boolean) {
        val visibility = if (isVisible) View.VISIBLE else View.GONE
        buttons.filterIsInstance<PremiumButton>().forEach { it.visibility = visibility }
    }

    /**
     * Callback from [Sidebar].
     */
    interface SidebarListener {

        /**
         * Called when a button other than the selected one is clicked.
         * @param index the id of the clicked button.
         */
        fun onIndexSelected(index: Int)
    }
}
