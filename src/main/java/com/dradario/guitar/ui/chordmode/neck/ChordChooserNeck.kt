/*
 * A guitar-neck view that marks a chord on a vertical list of fret patterns plus a separate nut
 * row, and holds a switch between note mode and fingers mode. showChord first clears all
 * highlights, mutes and dots. It then marks each fingered string and highlights muted strings on
 * the nut, then draws barres, refreshes the list and smooth-scrolls to the chord's lowest fingered
 * fret. The fret list is shared with the adapter and must be given through setFrets before
 * showChord is called.
 */
package com.dradario.guitar.ui.chordmode.neck

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.chords.model.BarreChord
import app.chords.model.Chord
import app.chords.model.DiagramMark
import app.chords.model.GuitarString
import com.dradario.guitar.game.player.R
import com.dradario.guitar.finder.fret.FretPattern
import com.dradario.guitar.finder.fret.FretPattern.DotPattern
import com.dradario.guitar.finder.fret.FretPattern.FretCell
import com.dradario.guitar.ui.finder.view.FretSizing
import kotlinx.android.synthetic.main.guitar_neck.view.*
import kotlin.math.max

class ChordChooserNeck @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

	interface ModeListener {
		fun onNoteModeClicked()
		fun onFingersModeClicked()
	}

	private var listener: ModeListener? = null

	private lateinit var frets: List<FretPattern>
	/**
	 * This fret 0 pattern is drawn in nut_view rather than in the list, and muted strings are
	 * highlighted on it.
	 */
	private val nutFret: FretPattern.ItemPattern = FretPattern.createPattern(0) as FretPattern.ItemPattern
	private val smoothScroller = NeckSmoothScroller(context, context)
	private val adapter = FretAdapter()

	init {
		ViewGroup.inflate(context, R.layout.guitar_neck, this)
		nut_view.layoutManager = FretSizing.RotatedFretSizing()
		nut_view.fret = nutFret
		nut_view.borderEnabled = false
		rv_neck.adapter = adapter
		rv_neck.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

		// Turns the switch's selected child into the matching listener call, and children other
		// than the two buttons are ignored.
		sv_mode.setSelectListener {
			if (it == btn_note)
				listener?.onNoteModeClicked()
			else if (it == btn_fingers)
				listener?.onFingersModeClicked()
		}
		// The model starts in finger mode.
		btn_fingers.isSelected = true
	}

	private fun resetFretStates() {
		frets.forEach {
			if (it is DotPattern) {
				it.clearDot()
			}
			it.cells.forEach { cell ->
				cell.isHighlighted = false
				cell.isMuted = false
			}
		}

		nutFret.cells.forEach {
			it.isHighlighted = false
		}

		nut_view.invalidate()
	}

	/**
	 * Strings with finger ANY are left out, so open or unfingered strings don't pull the scroll to
	 * the top. With fingered frets 3 and 5 the target is position 2, and with no fingered string
	 * it is 0.
	 */
	private fun scrollToChord(chord: Chord) {
		val startingFret = chord.strings
			.filter { it.finger != GuitarString.Finger.ANY }
			.minByOrNull { it.fret }
		val layoutManager = rv_neck.layoutManager as LinearLayoutManager
		val position = (startingFret?.fret ?: 1) - 1
		// Skips restarting the scroll when the scroller already targets that position.
		if (smoothScroller.targetPosition != position) {
			smoothScroller.targetPosition = position
			layoutManager.startSmoothScroll(smoothScroller)
		}
	}

	/**
	 * This runs after applyNotes, which clears the dot of each fret it touches, so the barre dot
	 * is kept. The finger number replaces every cell title in that fret, in note mode as well.
	 */
	private fun applyFingering(chord: BarreChord) {
		chord.barres.forEach { barre ->
			val fretPattern = frets[max(0, barre.fret - 1)] as? DotPattern

			fretPattern?.let { pattern ->
				pattern.setDot(barre.start, barre.end)
				pattern.cells.forEach {
					it.title = barre.finger.number.toString()
				}
			}
		}
	}

	private fun applyNotes(chord: Chord, mode: DiagramMark) {
		chord.strings.forEachIndexed { index, guitarString ->
			val fret = frets[max(0, guitarString.fret - 1)]
			val cell = fret.cells[index]
			(fret as? DotPattern)?.clearDot()
			applyNote(cell, guitarString, mode)
			if (guitarString.sound == GuitarString.Sound.MUTE) {
				nutFret.cells[index].isHighlighted = true
			}
		}

		nut_view.invalidate()
	}

	private fun applyNote(cell: FretCell, guitarString: GuitarString, mode: DiagramMark) {
		// Strings with finger ANY get no title or highlight here.
		if (guitarString.finger != GuitarString.Finger.ANY) {
			val finger = guitarString.finger.number.toString()
			cell.title = when (mode) {
				DiagramMark.NOTE -> guitarString.note
				else -> finger
			}
			cell.isHighlighted = true
			if (guitarString.sound == GuitarString.Sound.OPTIONAL) {
				cell.isMuted = true
			}
		}
	}

	fun showChord(chord: Chord, mode: DiagramMark) {
		resetFretStates()
		applyNotes(chord, mode)
		if (chord is BarreChord) {
			applyFingering(chord)
		}
		adapter.notifyDataSetChanged()
		scrollToChord(chord)
	}

	fun setFrets(frets: List<FretPattern>) {
		this@ChordChooserNeck.frets = frets
		adapter.setFrets(frets)
		adapter.notifyDataSetChanged()
	}

	fun setListener(listener: ModeListener) {
		this.listener = listener
	}
}
