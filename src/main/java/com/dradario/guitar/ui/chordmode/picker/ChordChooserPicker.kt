/*
 * Two-wheel chord picker: the left wheel lists groups built by ChordGrouper, labelled root plus
 * octave, and the right wheel lists the mods of the chords in the group the left wheel has settled
 * on. When the left wheel settles it calls showGroup, which fills the right wheel; when the right
 * wheel settles it calls selectChord, which reports the chord to the Listener. scrollToChord
 * drives both wheels from code, and suppressScroll keeps the left wheel's settle callback from
 * resetting the right wheel to its first entry.
 */
package com.dradario.guitar.ui.chordmode.picker

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.chords.model.Chord
import com.dradario.core.extensions.empty
import com.dradario.guitar.game.player.R
import kotlinx.android.synthetic.main.chord_picker.view.*

class ChordChooserPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val leftAdapter = ChordListAdapter()
    private val rightAdapter = ChordListAdapter()
    private val grouper = ChordGrouper()
    private var currentGroup: ChordGrouper.OctaveChord = ChordGrouper.OctaveChord()
    private var groups: List<ChordGrouper.OctaveChord> = emptyList()
    private var suppressScroll = false
    private var listener: Listener? = null
    // Last chord reported to the listener; scrollToChord does nothing when asked for this chord
    // again.
    private var selectedChord = Chord()

    init {
        ViewGroup.inflate(context, R.layout.chord_picker, this)

        rv_left.setupWheel(leftAdapter) { index ->
            if (!suppressScroll) {
                showGroup(index)
            }
            suppressScroll = false
        }
        rv_right.setupWheel(rightAdapter, ::selectChord)
        // Posted so the height is already measured. Half of it as top and bottom padding lets the
        // first and last rows reach the center, e.g. a 400 px wheel gets 200 px on each side.
        rv_left.post {
            val padding = rv_left.height / 2
            rv_left.setPadding(0, padding, 0, padding)
            rv_right.setPadding(0, padding, 0, padding)
        }

        btn_listen.setOnClickListener { listener?.onListen() }
        tv_revert.setOnClickListener { listener?.onRevert() }
        tv_clear.setOnClickListener { listener?.onClear() }
        tv_done.setOnClickListener { listener?.onDone() }
    }

    fun setChords(chords: List<Chord>) {
        val newGroups = grouper.groupChords(chords)

        groups = newGroups
        leftAdapter.setItems(newGroups.map {
            // Groups with an empty root get the localized none label; others read like C2 for root
            // C in octave 2.
            if (it.isNoChord) {
                context.getString(R.string.chord_picker_none)
            } else {
                it.root + it.octave
            }
        })
        rv_left.smoothScrollToPosition(0)
    }

    fun setListener(listener: Listener? = null) {
        this.listener = listener
    }

    fun scrollToChord(chord: Chord) {
        if (chord == selectedChord) {
            return
        }
        groups.forEachIndexed { groupIndex, group ->
            val chordIndex = group.chords.indexOf(chord)
            if (chordIndex != -1) {
                // True only when the left wheel will actually move, so its one settle callback is
                // skipped and the group opens at chordIndex instead of at 0.
                suppressScroll = (rv_left.layoutManager as WheelLayoutManager).selectedPosition != groupIndex
                rv_left.smoothScrollToPosition(groupIndex)
                showGroup(groupIndex, chordIndex)
            }
        }
    }

    private fun selectChord(index: Int) {
        val selectedChord = currentGroup.chords[index]
        this.selectedChord = selectedChord
        listener?.onChordSelected(selectedChord)
    }

    private fun showGroup(index: Int, subIndex: Int = 0) {
        currentGroup = groups[index]
        rightAdapter.setItems(currentGroup.chords.map {
            when {
                it.isEmpty -> String.empty
                it.mod.isBlank() -> context.getString(R.string.chord_picker_none)
                else -> it.mod
            }
        })

        val layoutManager = rv_right.layoutManager as WheelLayoutManager
        // If the right wheel already rests on subIndex, scrolling would not fire its settle
        // callback, so the chord is selected directly. Otherwise clearing the selection makes the
        // callback fire even when the scroll ends on the old index.
        if (layoutManager.selectedPosition != subIndex) {
            layoutManager.clearSelection()
            rv_right.smoothScrollToPosition(subIndex)
        } else {
            selectChord(subIndex)
        }
    }

    private fun RecyclerView.setupWheel(
        adapter: ChordListAdapter,
        onSelected: (Int) -> Unit
    ) {
        adapter.itemClickListener = ChordListAdapter.ItemClickListener {
            smoothScrollToPosition(it)
        }
        this.adapter = adapter
        layoutManager = WheelLayoutManager(this@ChordChooserPicker.context, RecyclerView.VERTICAL).apply {
            scrollListener = onSelected
        }
        LinearSnapHelper().apply {
            attachToRecyclerView(this@setupWheel)
            setOnFlingListener(this)
        }
    }

    interface Listener {
        fun onChordSelected(chord: Chord)
        fun onDone()
        fun onClear()
        fun onListen()
        fun onRevert()
    }
}
