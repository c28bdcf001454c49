/*
 * Shows one RecyclerView row per FretPattern and keeps the chord being built in dots, with one
 * entry per string. Taps on a row reach FretViewHolder.onFretClick, which moves or clears that
 * string's highlighted fret. Taps on the separate fretView reach the adapter's own onFretClick,
 * which toggles mute. Both handlers change dots, redraw fretView and report dots to DotsListener.
 * Row lookups rely on patterns being ordered from the highest fret down.
 */
package com.dradario.guitar.finder.fret

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.chords.model.GuitarString
import com.dradario.guitar.finder.fret.FretPattern.FretCell
import com.dradario.guitar.ui.finder.view.BaseFretView
import com.dradario.guitar.ui.finder.view.FinderFretBackView

internal class FretAdapter : RecyclerView.Adapter<FretAdapter.FretViewHolder>(), BaseFretView.FretClickListener {

    private val patterns = mutableListOf<FretPattern>()

    /**
     * Each string's cell here is highlighted while that string is muted.
     */
    private var fretView: BaseFretView? = null
    private var listener: DotsListener? = null

    /**
     * Holds one entry per string, where string number n lives at index n - 1. An untouched string
     * is open: fret 0, as after a release.
     */
    val dots: MutableList<GuitarString> =
        MutableList(6) { GuitarString(0, GuitarString.Finger.ANY, "", GuitarString.Sound.REGULAR) }

    // Toggles the string between muted and open
    override fun onFretClick(fret: Int, string: Int) {
        // With no view or cell the default is true, so muted becomes false. A cell that is not
        // highlighted gives muted true.
        val muted = !(fretView?.fret?.cells?.get(string - 1)?.isHighlighted ?: true)

        fretView?.fret?.cells?.get(string - 1)?.isHighlighted = muted
        // The current fret's cell must be cleared and its row refreshed before fret is reset to 0,
        // because findCell and the row position use that fret. At fret 0, findCell returns null
        // and no row is notified.
        findDot(string).run {
            findCell(this.fret, string)?.apply {
                isHighlighted = false
                notifyItemChanged(patterns.size - this@run.fret)
            }
            this.sound = if (muted) GuitarString.Sound.MUTE else GuitarString.Sound.REGULAR
            this.fret = 0
        }

        fretView?.invalidate()
        listener?.onDotsChanged(dots)
    }

    // Patterns are listed from the highest fret down, so fret N sits N rows from the end
    private fun findCell(fret: Int, string: Int): FretCell? = if (string > 0 && fret > 0) {
        fret.let {
            // A fret above patterns.size gives a negative index and throws. Strings must be in 1
            // to 6.
            patterns[patterns.size - fret]
        }?.cells?.get(string - 1)
    } else {
        null
    }

    /**
     * Strings outside 1 to 6 throw IndexOutOfBoundsException.
     */
    private fun findDot(string: Int): GuitarString = dots[string - 1]

    /**
     * Appends rather than replaces, so calling it twice duplicates rows and shifts the index
     * arithmetic in findCell.
     */
    fun addPatterns(items: List<FretPattern>) {
        patterns.addAll(items)
        notifyDataSetChanged()
    }

    fun setFretView(view: BaseFretView) {
        fretView = view
        // Makes this adapter receive the fret view's taps, which drive the mute toggle.
        view.fretClickListener = this
    }

    fun setListener(listener: DotsListener) {
        this.listener = listener
    }

    override fun getItemCount(): Int = patterns.size

    override fun onBindViewHolder(holder: FretViewHolder, position: Int) =
        holder.bind(patterns[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FretViewHolder {
        return FretViewHolder(FinderFretBackView(parent.context))
    }

    inner class FretViewHolder(view: View) : RecyclerView.ViewHolder(view), BaseFretView.FretClickListener {

        /**
         * The listener is set on every bind because recycled views may last have served another
         * row.
         */
        fun bind(item: FretPattern) = with(itemView as FinderFretBackView) {
            fret = item
            fretClickListener = this@FretViewHolder
        }

        /**
         * For example, with string 2 at fret 3, tapping fret 5 clears cell (3, 2), sets fret 5 and
         * toggles cell (5, 2) on. Tapping fret 3 again sets fret 0 and toggles that cell off.
         */
        override fun onFretClick(fret: Int, string: Int) {
            findDot(string).also { guitar ->
                if (guitar.fret == fret) {
                    guitar.fret = 0
                } else {
                    findCell(guitar.fret, string)?.apply { isHighlighted = false }
                    guitar.fret = fret
                }
                findCell(fret, string)?.apply { isHighlighted = isHighlighted.not() }
                guitar.sound = GuitarString.Sound.REGULAR
                // Any row tap unmutes the string, in line with the REGULAR sound set above.
                fretView?.fret?.cells?.get(string - 1)?.isHighlighted = false

                fretView?.invalidate()
                listener?.onDotsChanged(dots)
                // Rebinds every row so all the highlight changes show.
                notifyDataSetChanged()
            }
        }
    }

    interface DotsListener {
        fun onDotsChanged(dots: MutableList<GuitarString>)
    }
}
