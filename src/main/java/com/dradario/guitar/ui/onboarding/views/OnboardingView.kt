/*
 * A base onboarding page that inflates a background image, a title and a description into itself,
 * and subclasses add their own layouts on top. setImage loads a Uri into the background with
 * Glide, cropped by LeftCropTransformation and shown with a cross-fade. setLineSpacing sets the
 * extra spacing of the title and the description from dimension resources.
 */
package com.dradario.guitar.ui.onboarding.views

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DimenRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.dradario.guitar.ui.transform.LeftCropTransformation
import com.dradario.guitar.game.player.R
import com.dradario.guitar.strings.ViewIds

open class OnboardingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    init {
        inflate(context, R.layout.view_onboarding, this)
    }

    fun setImage(imageUri: Uri) {
        // Passing the view ties the request to the lifecycle of the view's host.
        Glide.with(findViewById<ImageView>(ViewIds.iv_bg))
            .asDrawable()
            .apply(RequestOptions().transform(LeftCropTransformation()))
            .transition(DrawableTransitionOptions.withCrossFade())
            .load(imageUri)
            .into(findViewById<ImageView>(ViewIds.iv_bg))
    }

    fun setLineSpacing(@DimenRes titleSpacingRes: Int, @DimenRes descriptionSpacingRes: Int) {
        // Rounded to whole pixels; with a multiplier of 1 only the added spacing changes.
        val titleSpacing = resources.getDimensionPixelSize(titleSpacingRes).toFloat()
        val descriptionSpacing = resources.getDimensionPixelSize(descriptionSpacingRes).toFloat()
        findViewById<TextView>(ViewIds.tv_title).setLineSpacing(titleSpacing, 1f)
        findViewById<TextView>(ViewIds.tv_description).setLineSpacing(descriptionSpacing, 1f)
    }
}
