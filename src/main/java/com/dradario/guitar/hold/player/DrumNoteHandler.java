/*
 * On a nonzero drag, plays a fixed sound with the event's instrument and reports the event on its
 * own string.
 */
package com.dradario.guitar.hold.player;

import app.audio.AudioEngine;
import com.dradario.guitar.effects2.TouchListenerAdapter;
import com.dradario.guitar.playback.event.NoteEvent;

public final class DrumNoteHandler extends TouchListenerAdapter {

    private final AudioEngine notePlayer;
    private final NoteEventRouter.NoteListener listener;

    public DrumNoteHandler(final AudioEngine notePlayer, final NoteEventRouter.NoteListener listener) {
        super();
        this.notePlayer = notePlayer;
        this.listener = listener;
    }

    @Override
    public void onTouchDrag(NoteEvent event, float dragDelta) {
        if (dragDelta != 0) {
            // Note 37, length 300 and velocity 127 are constants here, so the event's own id,
            // duration and velocity are ignored.
            notePlayer.playChord(37, 300L, event.getInstrument(), 127);
            listener.onNoteFired(event, event.getString());
        }
    }
}
