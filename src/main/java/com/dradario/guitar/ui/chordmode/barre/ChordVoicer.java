/*
 * Finds the barres in a chord and builds a cached BarreChord from them. For each string,
 * computeRange collects the unmuted strings held with the same finger at the same fret. When two
 * or more strings match, getVoicing widens that index span outward with findLowerFret and
 * findUpperFret, which walk neighbouring strings while isPlayable accepts them. computeRange
 * writes into one shared Barre, so its start and end must be read before the next call overwrites
 * them.
 */
package com.dradario.guitar.ui.chordmode.barre;

import android.util.ArrayMap;

import app.chords.model.BarreChord;
import app.chords.model.Chord;
import app.chords.model.GuitarString;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntProgression;
import kotlin.ranges.RangesKt;

import org.jetbrains.annotations.NotNull;

public final class ChordVoicer {
    /**
     * Scratch Barre that every computeRange call overwrites and returns.
     */
    private final BarreChord.Barre range = new BarreChord.Barre(0, 0, 0, null, 15, null);
    private final ArrayMap cache = new ArrayMap();

    // Returns the last index of the playable run that begins at the range's first index,
    // or defaultValue when the range is empty or its first index is not playable.
    private final int scanForPlayable(Chord chord, GuitarString anchorString, IntProgression range, int defaultValue) {
        int first = range.getFirst();
        int last = range.getLast();
        int step = range.getStep();
        int result = defaultValue;

        // An ascending range with first above last, or a descending one with first below last, is
        // empty.
        if (step >= 0) {
            if (first > last) {
                return defaultValue;
            }
        } else if (first < last) {
            return defaultValue;
        }

        int i = first;

        while (true) {
            int it;
            it = i;

            if (!isPlayable(it, anchorString, chord)) {
                break;
            }

            // The scan stops at the first unplayable string, so result is the end of the unbroken
            // run and not the farthest playable string.
            result = it;

            if (it == last) {
                break;
            }

            i += step;
        }

        return result;
    }

    private final int findUpperFret(Chord chord, GuitarString anchorString, int anchorIndex) {
        int barreIndex = chord.getStrings().size();
        // getVoicing calls this with a barre's end, which always passes isPlayable, so the result
        // is at least anchorIndex.
        return this.scanForPlayable(chord, anchorString, RangesKt.until(anchorIndex, barreIndex), barreIndex - 1);
    }

    private final int findLowerFret(Chord chord, GuitarString anchorString, int anchorIndex) {
        // Scans down to string 0. For a barre starting at 1 with string 0 playable, the result is
        // 0.
        return this.scanForPlayable(chord, anchorString, RangesKt.downTo(anchorIndex, 0), anchorIndex);
    }

    private final BarreChord.Barre computeRange(Chord chord, GuitarString anchorString) {
        List<GuitarString> guitarStrings = chord.getStrings();
        int guitarStringsSize = guitarStrings.size();
        int min = guitarStringsSize;

        int barresCount;
        int max;

        if (anchorString.getFinger().getNumber() <= 0 || anchorString.getFret() <= 0 || anchorString.isMute()) {
            barresCount = 0;
            max = 0;
        } else {
            barresCount = 0;
            max = 0;

            for (int i = 0; i < guitarStringsSize; ++i) {
                GuitarString current = guitarStrings.get(i);

                // The anchor matches itself, so barresCount >= 2 needs at least one other string.
                // If strings 1 and 4 both hold finger 1 at fret 3, min is 1 and max is 4.
                if (current.getFinger() == anchorString.getFinger() && current.getFret() == anchorString.getFret() && !current.isMute()) {
                    ++barresCount;
                    min = Math.min(min, i);
                    max = Math.max(max, i);
                }
            }
        }

        if (barresCount >= 2) {
            this.range.setStart(min);
            this.range.setEnd(max);
        } else {
            // -1 bounds mark no barre, and getVoicing checks isValid before using them.
            this.range.setStart(-1);
            this.range.setEnd(-1);
        }

        return this.range;
    }

    private final boolean isPlayable(int index, GuitarString anchor, Chord chord) {
        GuitarString g = chord.getStrings().get(index);
        int calibratedFret = g.getFret();
        GuitarString.Finger assignedFinger = g.getFinger();
        // A string is playable unless it is muted at or below the barre fret, or sits below that
        // fret without being optional. At exactly the barre fret the finger must match, while
        // higher frets pass with any finger.
        return !(g.isMute() && calibratedFret <= anchor.getFret() || calibratedFret < anchor.getFret() && !g.isOptional())
                && (calibratedFret != anchor.getFret() || assignedFinger == anchor.getFinger());
    }

    @NotNull
    public final BarreChord getVoicing(@NotNull Chord chord) {
        Intrinsics.checkNotNullParameter(chord, "chord");
        // ArrayMap looks the chord up by equals and hashCode, so an equal chord gets the stored
        // result.
        BarreChord cached = (BarreChord) this.cache.get(chord);

        if (cached != null) {
            return cached;
        }

        List guitarStrings = chord.getStrings();

        int barresCount = guitarStrings.size();
        List barres = new ArrayList();

        for (int i = 0; i < barresCount; ++i) {
            BarreChord.Barre barre = this.computeRange(chord, (GuitarString) guitarStrings.get(i));
            int start = barre.getStart();
            int end = barre.getEnd();
            if (barre.isValid()) {
                int lowFret = this.findLowerFret(chord, (GuitarString) guitarStrings.get(i), start);
                int highFret = this.findUpperFret(chord, (GuitarString) guitarStrings.get(i), end);
                barres.add(new BarreChord.Barre(lowFret, highFret, ((GuitarString) guitarStrings.get(i)).getFret(), ((GuitarString) guitarStrings.get(i)).getFinger()));
            }
        }

        BarreChord result = new BarreChord(chord, barres);
        this.cache.put(chord, result);
        return result;
    }
}
