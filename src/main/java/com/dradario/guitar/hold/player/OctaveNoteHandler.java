/*
 * On a nonzero drag, plays the event with its id raised by 60 but its own duration, instrument and
 * velocity, and reports the unshifted event to the listener on its string.
 */
package com.dradario.guitar.hold.player;

import app.audio.AudioEngine;
import com.dradario.guitar.effects2.TouchListenerAdapter;
import com.dradario.guitar.playback.event.NoteEvent;

public final class OctaveNoteHandler extends TouchListenerAdapter {

    private final AudioEngine notePlayer;
    private final NoteEventRouter.NoteListener listener;

    public OctaveNoteHandler(final AudioEngine notePlayer, final NoteEventRouter.NoteListener listener) {
        super();
        this.notePlayer = notePlayer;
        this.listener = listener;
    }

    @Override
    public void onTouchDrag(NoteEvent event, float dragDelta) {
        if (dragDelta != 0) {
            // Example: an event id of 40 is sent to the engine as 100.
            notePlayer.playChord(event.getEventId() + 60, event.getDuration(), event.getInstrument(), event.getVelocity());
            listener.onNoteFired(event, event.getString());
        }
    }
}
