/*
 * A button that reads four optional drawables from its XML attributes and places them at the
 * start, top, end and bottom of its text, each at its intrinsic size. On Lollipop and later the
 * typed array returns the drawables directly. On older versions it reads resource ids and resolves
 * them through AppCompatResources. If no drawable attribute is set, the button is left unchanged.
 */
package com.dradario.guitar.ui.onboarding.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatButton
import com.dradario.guitar.strings.StyleableAttrs
import com.google.android.gms.common.util.PlatformVersion

class ButtonWithDrawables @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatButton(context, attrs, defStyleAttr) {
    init {
        // Views created from code pass no attributes, so there is nothing to read.
        if (attrs != null) {
            loadDrawablesFromAttributes(attrs)
        }
    }

    private fun loadDrawablesFromAttributes(attrs: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.ButtonWithDrawables)
        var startDrawable: Drawable? = null
        var topDrawable: Drawable? = null
        var endDrawable: Drawable? = null
        var bottomDrawable: Drawable? = null
        try {
            if (PlatformVersion.isAtLeastLollipop()) {
                // Indices of the styleable array: 2 is start, 1 is end, 0 is bottom and 3 is top.
                startDrawable = typedArray.getDrawable(2)
                endDrawable = typedArray.getDrawable(1)
                bottomDrawable = typedArray.getDrawable(0)
                topDrawable = typedArray.getDrawable(3)
            } else {
                // A default of 0 marks an absent attribute, because 0 is never a valid resource
                // id.
                var resourceId = typedArray.getResourceId(2, 0)
                if (resourceId != 0) {
                    startDrawable = AppCompatResources.getDrawable(context, resourceId)
                }
                resourceId = typedArray.getResourceId(1, 0)
                if (resourceId != 0) {
                    endDrawable = AppCompatResources.getDrawable(context, resourceId)
                }
                resourceId = typedArray.getResourceId(0, 0)
                if (resourceId != 0) {
                    bottomDrawable = AppCompatResources.getDrawable(context, resourceId)
                }
                resourceId = typedArray.getResourceId(3, 0)
                if (resourceId != 0) {
                    topDrawable = AppCompatResources.getDrawable(context, resourceId)
                }
            }
        } finally {
            // Recycled in finally so the typed array is released even if loading a drawable
            // throws.
            typedArray.recycle()
        }
        // Calling the setter with four nulls would clear any compound drawables set through the
        // standard attributes, so it is skipped when none was found.
        if (startDrawable != null || topDrawable != null || endDrawable != null || bottomDrawable != null) {
            setCompoundDrawablesRelativeWithIntrinsicBounds(startDrawable, topDrawable, endDrawable, bottomDrawable)
        }
    }
}
