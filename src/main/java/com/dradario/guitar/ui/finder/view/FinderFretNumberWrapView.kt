/*
 * Puts a fixed-width text label before a fret view in a horizontal LinearLayout. The fret property
 * forwards to the wrapped view, so its cell-count check and rescaling still apply. setText changes
 * only the label.
 */
package com.dradario.guitar.ui.finder.view

import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.dradario.guitar.finder.fret.FretPattern
import com.dradario.guitar.game.player.R

internal class FinderFretNumberWrapView(private val fretView: BaseFretView) : LinearLayout(fretView.context) {

    private val numberLabel: TextView = TextView(fretView.context)

    init {
        orientation = LinearLayout.HORIZONTAL
        val numbersWidth = context.resources.getDimensionPixelSize(R.dimen.chord_chooser_neck_number_width)
        val numbersLParams = LayoutParams(numbersWidth, LayoutParams.MATCH_PARENT)
        numberLabel.gravity = Gravity.CENTER_VERTICAL or Gravity.START
        TextViewCompat.setTextAppearance(numberLabel, R.style.TextAppearance_Guitar_ChordChooserNeck)
        // The label is added first, so it sits at the start of the row, ahead of the fret view.
        addView(numberLabel, numbersLParams)
        addView(fretView)
    }

    var fret: FretPattern
        get() = fretView.fret
        set(value) {
            fretView.fret = value
        }

    fun setText(text: String) {
        numberLabel.text = text
    }

}
