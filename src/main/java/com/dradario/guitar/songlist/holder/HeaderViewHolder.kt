/*
 * Binds a level section header: its uppercased caption and two lock icons, whose visibility tracks
 * the row's enabled state.
 */
package com.dradario.guitar.songlist.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dradario.guitar.game.player.R
import com.dradario.guitar.strings.ViewIds
import com.dradario.guitar.splitscreen.songlist.model.SongHeaderVo
import java.util.Locale

class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    fun bind(item: SongHeaderVo, locked: Boolean) {
        // Icons show only when the header is locked and the adapter flag is false. The isEnabled
        // line below is exactly the opposite, so a row is disabled whenever its icons show.
        val visibility = if (item.isLocked && !locked) View.VISIBLE else View.INVISIBLE
        itemView.findViewById<ImageView>(ViewIds.iv_lock_left).visibility = visibility
        itemView.findViewById<ImageView>(ViewIds.iv_lock_right).visibility = visibility

        itemView.findViewById<TextView>(ViewIds.tv_level_caption).text =
            itemView.context.getString(R.string.songlist_level_title).format(item.level).uppercase(Locale.getDefault())

        itemView.isEnabled = locked || item.isLocked.not()
    }
}
