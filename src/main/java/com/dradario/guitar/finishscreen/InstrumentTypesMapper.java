/*
 * Turns a parsed MIDI file into a list of guitar tones, one per track and in track order, for
 * SongPlayInteractor.getInstruments.
 */
package com.dradario.guitar.finishscreen;

import app.audio.GuitarTone;
import midi.MidiFile;

import java.util.ArrayList;
import java.util.List;

final class InstrumentTypesMapper<T, R> implements io.reactivex.functions.Function<MidiFile, List<? extends GuitarTone>> {
    public static final InstrumentTypesMapper INSTANCE = new InstrumentTypesMapper();

    InstrumentTypesMapper() {
    }

    // One tone per track, chosen by the track's index
    @Override
    public final List<GuitarTone> apply(MidiFile file) {
        GuitarTone guitarTone;
        Iterable iterable = file.getTracks();
        // Capacity hint: the track count when the tracks form a collection, otherwise 10.
        ArrayList<GuitarTone> collection = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
        int index = 0;
        for (Object item : iterable) {
            int nextIndex = index + 1;
            GuitarTone fromIndex = GuitarTone.Companion.findByTrack(index);
            // An index with no matching tone falls back to ACOUSTIC; for example, three tracks
            // where index 2 has no match give the tones for 0 and 1 followed by ACOUSTIC.
            if (fromIndex == null) {
                guitarTone = GuitarTone.ACOUSTIC;
            } else {
                guitarTone = fromIndex;
            }
            collection.add(guitarTone);
            index = nextIndex;
        }
        return collection;
    }
}
