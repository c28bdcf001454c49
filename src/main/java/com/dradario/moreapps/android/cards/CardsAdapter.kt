/*
 * Binds each app of a fixed list to a card, with its image loaded through Glide, and passes taps
 * to the registered listener as adapter positions. Positions run far past the list, so each bind
 * wraps them back with a modulo, but the position handed to the listener is left unwrapped.
 */
package com.dradario.moreapps.android.cards

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.dradario.guitar.game.player.R
import com.dradario.moreapps.model.entity.App

/**
 * One card per app, the list repeated without end so the cards run round; an adapter position
 * wraps to the list by `position % list.size`.
 */
internal class CardsAdapter(
    private val list: List<App>,
    private val requestManager: RequestManager
) : RecyclerView.Adapter<CardsAdapter.CardHolder>() {

    var onCardSelectedListener: OnCardSelectedListener? = null

    /**
     * An empty list reports zero items, so onBindViewHolder never takes a modulo by zero.
     * Otherwise the count is Int.MAX_VALUE, which lets the row scroll on almost without end.
     */
    override fun getItemCount(): Int = if (list.isEmpty()) 0 else Int.MAX_VALUE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardHolder =
        CardHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_more_apps_card, parent, false))

    override fun onBindViewHolder(holder: CardHolder, position: Int) {
        // With 10 apps, adapter position 23 shows list[3], and position 10 shows list[0] again.
        val app = list[position % list.size]
        holder.name.text = app.name
        holder.description.text = app.description
        requestManager.load(app.image).into(holder.image)
        // The position is read when the click happens, not captured at bind time, because a
        // recycled or moved holder may stand at another position by then. NO_POSITION means the
        // holder is being removed or is not laid out, and the click is dropped.
        holder.itemView.setOnClickListener {
            val adapterPosition = holder.bindingAdapterPosition
            if (adapterPosition != RecyclerView.NO_POSITION) {
                // The listener gets the raw adapter position, which may be far larger than
                // list.size.
                onCardSelectedListener?.onCardSelected(adapterPosition)
            }
        }
    }

    class CardHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The `!!` makes a layout that lacks any of these ids fail with a NullPointerException as
         * soon as the holder is created.
         */
        val image: ImageView = view.findViewById<ImageView>(R.id.ivAppImage)!!
        val name: TextView = view.findViewById<TextView>(R.id.tvAppName)!!
        val description: TextView = view.findViewById<TextView>(R.id.tvAppDescription)!!
    }

    interface OnCardSelectedListener {
        fun onCardSelected(position: Int)
    }
}
