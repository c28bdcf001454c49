/*
 * Binds a regular song row and provides the cover loading and click wiring that FeaturedViewHolder
 * reuses. The last bound song is kept in a field. Clicks on the card or its play button report
 * that song to the adapter's listener, so a recycled holder reports its current song once bind or
 * setSong has run.
 */
package com.dradario.guitar.songlist.holder

import android.graphics.Bitmap
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.dradario.guitar.game.player.R
import com.dradario.guitar.strings.ViewIds
import com.dradario.guitar.songlist.adapter.SongListAdapter
import com.dradario.guitar.splitscreen.songlist.model.SongItemVo
import me.zhanghai.android.materialratingbar.MaterialRatingBar
import java.util.Locale

/**
 * The JvmName annotation exposes rootView's getter to Java as getView.
 */
open class SongViewHolder(@get:JvmName("getView") protected val rootView: View, protected val transformation: BitmapTransformation) :
    RecyclerView.ViewHolder(rootView) {

    /**
     * Null until the first bind or setSong; clicks before then are ignored.
     */
    private var song: SongItemVo? = null

    open fun bind(song: SongItemVo, locked: Boolean) {
        this.song = song

        rootView.context.getString(R.string.songlist_item_score).also { scorePattern ->
            with(rootView) {
                findViewById<TextView>(ViewIds.tv_title).text = song.title
                findViewById<TextView>(ViewIds.tv_score).text = scorePattern.format(song.score).lowercase(Locale.getDefault())
                findViewById<MaterialRatingBar>(ViewIds.rating).rating = song.stars.toFloat()
                findViewById<ImageView>(ViewIds.iv_ads_locked).apply {
                    // The ads-lock icon shows only when the song is ads-locked and the adapter's
                    // locked flag is false.
                    visibility = if (song.isAdsLocked && !locked) View.VISIBLE else View.INVISIBLE
                }
                findViewById<ImageView>(ViewIds.iv_cover).apply {
                    loadCover(this, song.imageUrl, R.drawable.ic_cover_placeholder, transformation)
                }
            }
        }
    }

    protected fun loadCover(view: ImageView, url: String?, @DrawableRes placeholder: Int, vararg transformations: Transformation<Bitmap>) {
        // The placeholder doubles as the error image, and the transformations are applied in the
        // order passed. The bitmap then cross-fades in over the placeholder.
        RequestOptions()
            .placeholder(placeholder)
            .error(placeholder)
            .transform(*transformations)
            .also {
                Glide.with(view)
                    .asBitmap()
                    .load(url)
                    .apply(it)
                    .transition(BitmapTransitionOptions.withCrossFade())
                    .into(view)
            }
    }

    protected fun notifyClick(listener: SongListAdapter.OnSongClickListener?) {
        song?.also { listener?.onSongClick(it) }
    }

    /**
     * The adapter calls this on each bind, replacing earlier listeners. Both targets report the
     * same stored song.
     */
    open fun setClickListeners(listener: SongListAdapter.OnSongClickListener?) {
        with(rootView) {
            setOnClickListener { notifyClick(listener) }
            findViewById<Button>(ViewIds.btn_play).setOnClickListener { notifyClick(listener) }
        }
    }

    protected fun setSong(song: SongItemVo) {
        this.song = song
    }

}
