/*
 * On touch release, plays the inner notes of a span event that lie on the touched strings, and
 * reports each note to the listener with its string; other touch callbacks are left to
 * TouchListenerAdapter.
 */
package com.dradario.guitar.hold.player;

import app.audio.AudioEngine;
import com.dradario.guitar.effects2.TouchListenerAdapter;
import com.dradario.guitar.playback.event.NoteEvent;

import java.util.List;

public final class ChordNoteHandler extends TouchListenerAdapter {

    private final AudioEngine notePlayer;
    private final NoteEventRouter.NoteListener listener;

    public ChordNoteHandler(final AudioEngine notePlayer, final NoteEventRouter.NoteListener listener) {
        super();
        this.notePlayer = notePlayer;
        this.listener = listener;
    }

    private void playNote(NoteEvent match, int string) {
        notePlayer.playChord(match.getEventId(), match.getDuration(), match.getInstrument(), match.getVelocity());
        listener.onNoteFired(match, string);
    }

    @Override
    public void onTouchUp(NoteEvent event, float rawVelocity, List<Integer> strings) {
        // The router sends only span events here, so the cast holds for its calls; any other event
        // type would throw ClassCastException.
        NoteEvent.SpanEvent multi = (NoteEvent.SpanEvent) event;
        if (strings != null) {
            // A null list plays nothing, a string with no inner event is skipped, and a repeated
            // index plays its note again; with inner events on strings 0 and 2, touching [2, 3]
            // plays only the string-2 event.
            for (int stringIndex : strings) {
                // first inner event on the touched string
                NoteEvent match = null;
                for (NoteEvent e : multi.getEvents()) {
                    if (e.getString() == stringIndex) {
                        match = e;
                        break;
                    }
                }
                
                if (match != null) {
                    playNote(match, stringIndex);
                }
            }
        }
    }
}
