/*
 * A grid cell view that shows either a chord name or an empty placeholder, and pairs that with a
 * selected flag to form one of four states. Assigning chord recomputes the state but keeps the
 * selection flag, and setChordSelected changes only the flag. Both paths end in updateVisibility,
 * which picks one of the two images to show and marks it selected. The previous chord is
 * remembered, so one clear can be undone.
 */
package com.dradario.guitar.ui.chordmode.adder

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.chords.model.Chord
import com.dradario.core.extensions.empty
import com.dradario.guitar.game.player.R
import kotlinx.android.synthetic.main.item_add_chord.view.*

class ChordAdderItemView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
        FrameLayout(context, attrs, defStyleAttr) {
    // The four states combine has-chord with selected, and each change to one part keeps the other
    // part as it was.
    enum class ItemState {
        EMPTY, EMPTY_SELECTED, CHORD, CHORD_SELECTED
    }

    private var state: ItemState = ItemState.EMPTY

    private var prevChord: Chord? = null
    var chord: Chord = Chord.companion.emptyChord()
        set(value) {
            // The old value is saved before the new one is stored, so after clearChord the old
            // chord is still there for restorePrevChord.
            prevChord = chord
            field = value
            val selected = state == ItemState.CHORD_SELECTED || state == ItemState.EMPTY_SELECTED
            if (value.isEmpty) {
                state = if (selected) ItemState.EMPTY_SELECTED else ItemState.EMPTY
                tv_chord.text = String.empty
            } else {
                state = if (selected) ItemState.CHORD_SELECTED else ItemState.CHORD
                tv_chord.text = value.name
            }
            updateVisibility()
        }

    init {
        FrameLayout.inflate(context, R.layout.item_add_chord, this)
        isClickable = true
        isFocusable = true
    }

    // The two checks between them cover all four states, so exactly one of the two images is
    // visible afterwards.
    private fun updateVisibility() {
        if (state == ItemState.CHORD || state == ItemState.CHORD_SELECTED) {
            iv_empty.visibility = View.INVISIBLE
            iv_chord.visibility = View.VISIBLE
            iv_chord.isSelected = state == ItemState.CHORD_SELECTED
        }
        if (state == ItemState.EMPTY || state == ItemState.EMPTY_SELECTED) {
            iv_empty.visibility = View.VISIBLE
            iv_chord.visibility = View.INVISIBLE
            iv_empty.isSelected = state == ItemState.EMPTY_SELECTED
        }
    }

    fun clearChord() {
        chord = Chord.companion.emptyChord()
    }

    // Assigning chord makes the setter store the current chord as prevChord, which is why
    // prevChord is nulled right after, and a second call then does nothing. For example, chord A,
    // then clearChord, then restorePrevChord gives back A with prevChord null.
    fun restorePrevChord() {
        prevChord?.let {
            chord = it
            prevChord = null
        }
    }

    fun setChordSelected(selected: Boolean) {
        state = if (selected) {
            if (state == ItemState.CHORD || state == ItemState.CHORD_SELECTED)
                ItemState.CHORD_SELECTED
            else
                ItemState.EMPTY_SELECTED
        } else {
            if (state == ItemState.CHORD_SELECTED || state == ItemState.CHORD)
                ItemState.CHORD
            else
                ItemState.EMPTY
        }
        updateVisibility()
    }

    fun setPrevChord(chord: Chord?) {
        prevChord = chord
    }
}
