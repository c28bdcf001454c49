package com.dradario.guitar.ui.chordmode.picker

import app.chords.model.Chord
import com.dradario.core.extensions.empty

class ChordGrouper {
    /**
     * Roots keep the order of their first appearance. The octave count is the number of that
     * root's chords with a blank mod, or more if another mod occurs more often.
     */
    fun groupChords(chords: List<Chord>): List<OctaveChord> =
        chords.groupBy { it.root }
            .flatMap { buildOctaves(it.key, it.value, it.value.count { chord -> chord.mod.isBlank() }) }

    // Spreads the chords of each modifier over the octaves in their original order.
    private fun buildOctaves(root: String, chords: List<Chord>, octaves: Int): List<OctaveChord> {
        // Example: C, C7, C, C7 gives octave 1 [C, C7] and octave 2 [C, C7].
        val octaveCount = maxOf(octaves, chords.groupingBy { it.mod }.eachCount().values.maxOrNull() ?: 0)
        val result: MutableList<OctaveChord> = (1..octaveCount)
            .map { octave -> OctaveChord(root, octave, ArrayList()) }
            .toMutableList()
        val fullListForModification = result.map { it.chords as MutableList }

        // The n-th chord of each mod goes to octave n+1. The octave list is long enough for the
        // mod that occurs most often.
        chords.groupBy { it.mod }.values.forEach { octaveChords ->
            octaveChords.forEachIndexed { index, chord ->
                fullListForModification[index].add(chord)
            }
        }

        return result
    }

    data class OctaveChord(
        val root: String = String.empty,
        val octave: Int = 0,
        val chords: List<Chord> = emptyList()
    ) {
        val isNoChord: Boolean
            get() = root == String.empty
    }
}
