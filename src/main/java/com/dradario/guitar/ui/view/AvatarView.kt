/*
 * Image view that loads a circle-cropped avatar with Glide, with a placeholder and a cross-fade. A
 * load starts in the constructor, while avatarUrl is still null, and again on every assignment to
 * avatarUrl. Each load targets this same view.
 */
package com.dradario.guitar.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.dradario.guitar.game.player.R

class AvatarView : AppCompatImageView {

    var avatarUrl: String? = null
        set(value) {
            field = value
            // Runs on every assignment, even when the value is the same, so each assignment starts
            // a new request.
            loadAvatar()
        }

    @JvmOverloads
    constructor(context: Context, set: AttributeSet? = null, styleAttr: Int = 0) : super(context, set, styleAttr) {
        loadAvatar()
    }

    private fun loadAvatar() {
        Glide.with(this)
            .load(avatarUrl)
            .apply(RequestOptions().circleCrop().placeholder(R.drawable.ic_avatar_placeholder))
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(this)
    }
}
