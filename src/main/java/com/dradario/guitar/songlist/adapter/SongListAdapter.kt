/*
 * Turns a list of sections into one flat RecyclerView list of headers and songs, and supplies the
 * holders for it. BaseSongListAdapter asks isHeaderPosition for each row, then creates and binds
 * either a HeaderViewHolder or one of three song holders picked by getItemType's code. The locked
 * flag from setLocked goes to every bind, so headers and songs update their lock marks together.
 */
package com.dradario.guitar.songlist.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.dradario.guitar.game.player.R
import com.dradario.guitar.strings.ViewIds
import com.dradario.guitar.splitscreen.songlist.model.Section
import com.dradario.guitar.splitscreen.songlist.model.SongHeaderVo
import com.dradario.guitar.splitscreen.songlist.model.SongItemVo
import com.dradario.guitar.songlist.holder.FeaturedViewHolder
import com.dradario.guitar.songlist.holder.HeaderViewHolder
import com.dradario.guitar.songlist.holder.SongLockedViewHolder
import com.dradario.guitar.songlist.holder.SongViewHolder
import com.dradario.guitar.ui.utils.CoverVinylTransformation
import com.dradario.guitar.ui.utils.FeaturedVinylTransformation

class SongListAdapter(
    private val context: Context,
    private val listener: OnSongClickListener?
) : BaseSongListAdapter() {

    private val items = mutableListOf<Any>()
    private val coverTransformation = CoverVinylTransformation(context)
    private val featuredTransformation = FeaturedVinylTransformation(context)

    /**
     * Holds the negation of setLocked's argument and is passed unchanged to every bind.
     */
    private var locked = false

    // View types: 0 - featured song, 1 - song locked by level, 3 - regular song
    override fun getItemType(position: Int): Int {
        // The cast throws on a header row, so this is only valid for song positions.
        val item = items[position] as SongItemVo

        // A featured song gets code 0 only at position 0. Elsewhere it falls through, getting 1
        // when isLockedByLevel is set and locked is false, and 3 otherwise.
        return when {
            item.isFeatured && position == 0 -> 0
            item.isLockedByLevel && !locked -> 1
            else -> 3
        }
    }

    override fun isHeaderPosition(position: Int) = items[position] is SongHeaderVo

    override fun bindHeader(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position] as SongHeaderVo

        (holder as? HeaderViewHolder)?.bind(item, locked)
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int) {
        // FeaturedViewHolder extends SongViewHolder, so featured rows match the first cast too and
        // get their click listeners there.
        val item = items[position] as SongItemVo

        (holder as? SongViewHolder)?.run { bind(item, locked);setClickListeners(listener) }
        (holder as? FeaturedViewHolder)?.bind(item, locked)
    }

    override fun createHeaderViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_header, parent, false)

        return HeaderViewHolder(view)
    }

    override fun createItemViewHolder(parent: ViewGroup, position: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_song, parent, false)

        // Cases 0 and 1 are the codes getItemType gives featured and level-locked songs; any other
        // value gets a plain SongViewHolder.
        return when (position) {
            1 -> SongLockedViewHolder(view, coverTransformation)
            0 -> {
                view.findViewById<ImageView>(ViewIds.iv_cover).layoutParams.height =
                        context.resources.getDimensionPixelSize(R.dimen.song_list_featured_height)
                view.findViewById<ImageView>(ViewIds.iv_cover_bg).visibility = View.VISIBLE

                FeaturedViewHolder(view, featuredTransformation)
            }

            else -> SongViewHolder(view, coverTransformation)
        }
    }

    override fun getItemCount(): Int = items.size

    fun setLocked(unlocked: Boolean) {
        // Example: setLocked(true) stores false, and returns early without a redraw if locked was
        // already false.
        if (locked == unlocked.not()) return

        locked = unlocked.not()
        notifyDataSetChanged()
    }

    fun setSections(sections: List<Section<SongHeaderVo, SongItemVo>>) {
        items.clear()

        sections.forEach {
            // A hidden header is skipped but its songs are still added, so they follow straight
            // after the previous section.
            if (it.header.isVisible)
                items.add(it.header)
            items.addAll(it.items)
        }

        notifyDataSetChanged()
    }

    fun clearNewFlag(id: String) {
        // Only the first song with this id is changed, and no match means nothing happens. It
        // clears isAdsLocked on that object and redraws just its row.
        val index = items.indexOfFirst { it is SongItemVo && it.songId == id }

        if (index == -1) return

        val song = items[index] as SongItemVo
        song.isAdsLocked = false
        notifyItemChanged(index)
    }

    interface OnSongClickListener {

        fun onSongClick(song: SongItemVo)
    }
}
