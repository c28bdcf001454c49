/*
 * On a nonzero drag, plays the event with its own id, duration, instrument and velocity, then
 * reports it to the listener on its string.
 */
package com.dradario.guitar.hold.player;

import app.audio.AudioEngine;
import com.dradario.guitar.effects2.TouchListenerAdapter;
import com.dradario.guitar.playback.event.NoteEvent;

public final class PlainNoteHandler extends TouchListenerAdapter {

    private final AudioEngine notePlayer;
    private final NoteEventRouter.NoteListener listener;

    public PlainNoteHandler(final AudioEngine notePlayer, final NoteEventRouter.NoteListener listener) {
        super();
        this.notePlayer = notePlayer;
        this.listener = listener;
    }

    @Override
    public void onTouchDrag(NoteEvent event, float dragDelta) {
        // Only a delta of exactly 0 is ignored; tiny or negative deltas still play the note.
        if (dragDelta != 0) {
            notePlayer.playChord(event.getEventId(), event.getDuration(), event.getInstrument(), event.getVelocity());
            listener.onNoteFired(event, event.getString());
        }
    }
}
