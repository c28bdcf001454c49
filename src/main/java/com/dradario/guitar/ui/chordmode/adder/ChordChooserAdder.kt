/*
 * A two-column grid of ten chord item views in which one index is tracked as the selected one. A
 * click moves the selected mark to the clicked item and reports that item to the listener.
 * clearCurrentChord, restoreCurrentChord and setChord all act on the item at selectedIndex. After
 * the first layout the grid widens itself so that each column is as wide as one item is tall.
 */
package com.dradario.guitar.ui.chordmode.adder

import android.content.Context
import android.util.AttributeSet
import androidx.gridlayout.widget.GridLayout
import app.chords.model.Chord
import com.dradario.guitar.ui.utils.DimensionsKt.convertDpToPixel

/**
 * GridLayout with 10 chords. Has single selected item at a time
 */
class ChordChooserAdder @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) :
        GridLayout(context, attrs, defStyleAttr) {
    /**
     * Index into items of the one selected cell, from 0 to 9.
     */
    private var selectedIndex = 0

    /**
     * mapIndexed over 1..10 gives i from 0 to 9, which matches each view's position in items and
     * in the grid.
     */
    private val items: List<ChordAdderItemView> = (1..10).mapIndexed { i, _ ->
        ChordAdderItemView(context).apply {
            setOnClickListener {
                updateSelection(this, i)
                listener?.onItemSelected(this)
            }
        }
    }

    private fun addItem(view: ChordAdderItemView) {
        val layoutParams = LayoutParams().apply {
            // Equal weights with a zero width and height make every cell share the row and column
            // space evenly.
            columnSpec = spec(UNDEFINED, 1f)
            rowSpec = spec(UNDEFINED, 1f)
            width = 0
            height = 0
        }
        addView(view, layoutParams)
        val padding = convertDpToPixel(context, 2f).toInt()
        view.setPadding(padding * 2, 0, 0, padding)
        view.requestLayout()
    }

    /**
     * The old item is deselected before the new one is selected. So when newIndex equals
     * selectedIndex, as it does from setChord, the item still ends up selected.
     */
    private fun updateSelection(view: ChordAdderItemView, newIndex: Int) {
        val prevItem = items[selectedIndex]
        prevItem.setChordSelected(false)
        view.setChordSelected(true)
        selectedIndex = newIndex
    }

    interface OnItemSelectedListener {
        fun onItemSelected(view: ChordAdderItemView)
    }

    private var listener: OnItemSelectedListener? = null

    init {
        columnCount = 2
        items.forEach {
            addItem(it)
        }

        // Posted so that the first child has already been measured. With an item height of 100 px,
        // the grid becomes 200 px wide.
        post {
            val firstItemHeight = getChildAt(0).height
            layoutParams.width = firstItemHeight * columnCount
            requestLayout()
        }
    }

    fun clearCurrentChord() {
        val view = items[selectedIndex]
        view.clearChord()
        listener?.onItemSelected(view)
    }

    fun restoreCurrentChord() {
        val view = items[selectedIndex]
        view.restorePrevChord()
        listener?.onItemSelected(view)
    }

    /**
     * Unlike the clear and restore calls, this one does not notify the listener.
     */
    fun setChord(chord: Chord) {
        val view = items[selectedIndex]
        view.chord = chord
        updateSelection(view, selectedIndex)
    }

    fun setListener(listener: OnItemSelectedListener) {
        this.listener = listener
    }
}
