/*
 * Defines the callbacks for a touch that goes down, drags and lifts, each tied to the note event
 * being played.
 */
package com.dradario.guitar.effects2;

import com.dradario.guitar.playback.event.NoteEvent;

import java.util.List;

public interface TouchListener {
    void onTouchDown(NoteEvent event, float x);

    void onTouchDrag(NoteEvent event, float dx);

    void onTouchUp(NoteEvent event, float dx, List<Integer> list);
}
