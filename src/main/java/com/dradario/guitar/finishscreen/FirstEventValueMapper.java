/*
 * Reads a MIDI file's first track and returns the microseconds-per-quarter value of its first
 * NoteOnEvent, as the first step of the tempo chain in SongPlayInteractor, whose next mapper turns
 * it into seconds.
 */
package com.dradario.guitar.finishscreen;

import midi.MidiFile;
import midi.Track;
import lib.core.midi.event.meta.NoteOnEvent;

import java.util.ArrayList;

final class FirstEventValueMapper<T, R> implements io.reactivex.functions.Function<MidiFile, Integer> {
    public static final FirstEventValueMapper INSTANCE = new FirstEventValueMapper();

    FirstEventValueMapper() {
    }

    @Override
    public final Integer apply(MidiFile it) {
        ArrayList<Track> arrayList = it.getTracks();
        // Kotlin's first throws NoSuchElementException when the file has no tracks, and the
        // enclosing Rx map passes that on as an error signal.
        Object first = kotlin.collections.CollectionsKt.first(arrayList);
        Iterable iterable = ((Track) first).getEvents();
        ArrayList collection = new ArrayList();
        for (Object element : iterable) {
            if (element instanceof NoteOnEvent) {
                collection.add(element);
            }
        }
        NoteOnEvent firstOrNull = (NoteOnEvent) kotlin.collections.CollectionsKt.firstOrNull(collection);
        // Falls back to 500000 microseconds per quarter note when the first track has no such event
        return Integer.valueOf(firstOrNull != null ? firstOrNull.getMicrosecondsPerQuarter() : 500000);
    }
}
