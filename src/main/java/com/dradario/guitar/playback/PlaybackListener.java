/*
 * Callbacks a Player makes from its loop thread: each note, count-in at start, and the end of a
 * run.
 */
package com.dradario.guitar.playback;

import com.dradario.guitar.playback.event.NoteEvent;

public interface PlaybackListener {

    void onNote(NoteEvent event);

    void onRunning(boolean completed);

    void onCountIn(boolean fromStart);
}
