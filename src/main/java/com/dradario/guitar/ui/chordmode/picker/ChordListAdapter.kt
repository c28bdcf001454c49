/*
 * Recycler adapter that shows a list of strings, one TextView row each, and reports taps by
 * adapter position to itemClickListener. setItems replaces the whole list and redraws every row.
 */
package com.dradario.guitar.ui.chordmode.picker

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dradario.guitar.game.player.R

class ChordListAdapter : RecyclerView.Adapter<ChordListAdapter.ChordViewHolder>() {

    private val items: ArrayList<String> = ArrayList()

    var itemClickListener: ItemClickListener? = null

    override fun onBindViewHolder(holder: ChordViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(root: ViewGroup, viewType: Int): ChordViewHolder {
        // Inflated without a parent, so the layout params are set by hand: full width, and height
        // of the text.
        val view: View = LayoutInflater.from(root.context).inflate(R.layout.item_chord, null, false)
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return ChordViewHolder(view)
    }

    fun setItems(items: List<String>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    inner class ChordViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(text: String) {
            (itemView as TextView).text = text
            itemView.setOnClickListener {
                // A row that is being removed or not yet laid out has no position and is ignored.
                // The listener is read at click time, so a later assignment still applies.
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    itemClickListener?.onItemClicked(adapterPosition)
                }
            }
        }
    }

    fun interface ItemClickListener {
        fun onItemClicked(position: Int)
    }
}
