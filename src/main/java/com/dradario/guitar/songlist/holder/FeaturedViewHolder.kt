/*
 * Shows the featured song as a larger card. It reuses SongViewHolder's cover loading and click
 * handling but replaces its bind. That bind records the song for clicks, restyles the card, and
 * loads the cover through a circle crop followed by the featured vinyl transformation.
 */
package com.dradario.guitar.songlist.holder

import android.graphics.Bitmap
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.dradario.guitar.game.player.R
import com.dradario.guitar.strings.ViewIds
import com.dradario.guitar.splitscreen.songlist.model.SongItemVo
import com.dradario.guitar.ui.utils.FeaturedVinylTransformation
import me.zhanghai.android.materialratingbar.MaterialRatingBar

class FeaturedViewHolder(
    view: View,
    transformation: FeaturedVinylTransformation
) : SongViewHolder(view, transformation) {

    private fun styleAsFeatured() {
        val context = rootView.context
        val resources = context.resources

        // Assumes the item root is a CardView and that content sits in a FrameLayout; either cast
        // throws otherwise. Restyling runs on every bind and sets the same values each time.
        with(rootView as CardView) {
            setCardBackgroundColor(Color.TRANSPARENT)
            cardElevation = 0f
            clipToOutline = false
            minimumHeight = resources.getDimensionPixelSize(R.dimen.song_list_featured_min_height)

            findViewById<ConstraintLayout>(ViewIds.content).apply {
                (layoutParams as FrameLayout.LayoutParams).also { params ->
                    params.gravity = Gravity.TOP
                    params.topMargin = resources.getDimensionPixelSize(R.dimen.song_list_featured_top_margin)
                }
            }

            findViewById<MaterialRatingBar>(ViewIds.rating).visibility = View.GONE
            findViewById<TextView>(ViewIds.tv_score).visibility = View.GONE
            findViewById<TextView>(ViewIds.tv_title).setTextColor(Color.WHITE)
            requestLayout()
        }
    }

    override fun bind(song: SongItemVo, locked: Boolean) {
        // Only setSong is called, not super.bind, so score and rating are never filled.
        // styleAsFeatured hides them instead.
        super.setSong(song)
        styleAsFeatured()

        with(rootView) {
            findViewById<TextView>(ViewIds.tv_title).text = song.title
            // The ads-lock icon stays hidden for featured songs whatever isAdsLocked holds.
            findViewById<ImageView>(ViewIds.iv_ads_locked).visibility = View.INVISIBLE

            // CircleCrop runs first, and the featured transformation then works on the circular
            // bitmap.
            val transformations = arrayOf<Transformation<Bitmap>>(CircleCrop(), transformation)
            val imageView = findViewById<ImageView>(ViewIds.iv_cover)
            loadCover(imageView, song.imageUrl, R.drawable.ic_featured_vinyl, *transformations)
        }
    }

}
