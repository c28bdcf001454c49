package com.dradario.guitar.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.b
import com.bumptech.glide.load.r.f.c
import com.bumptech.glide.q.h_2
import com.dradario.guitar.game.player.R

class AvatarView : AppCompatImageView {

    /**
     * Every assignment starts a new load, even when the URL is unchanged.
     */
    var avatarUrl: String? = null
        set(value) {
            field = value
            loadAvatar()
        }

    /**
     * The first load runs here while avatarUrl is still null; setting the URL later reloads.
     */
    @JvmOverloads
    constructor(context: Context, set: AttributeSet? = null, styleAttr: Int = 0) : super(context, set, styleAttr) {
        loadAvatar()
    }

    private fun loadAvatar() {
        b.v(this)
            .load(avatarUrl)
            .apply(h_2().e().U(R.drawable.ic_avatar_placeholder))
            .transition(c.j())
            .into(this)
    }
}
