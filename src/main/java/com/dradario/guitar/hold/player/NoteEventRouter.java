/*
 * Dispatches each touch callback to one of five handlers chosen by the runtime type of the note
 * event; all five share the audio engine and listener given to the constructor. The resolution
 * reaches the hold handler at construction and again on each setResolution call.
 */
package com.dradario.guitar.hold.player;

import app.audio.AudioEngine;
import com.dradario.guitar.effects2.TouchListener;
import com.dradario.guitar.playback.event.NoteEvent;

import java.util.List;

public final class NoteEventRouter implements TouchListener {
    
    private final HoldNoteHandler tickHandler;
    private final ChordNoteHandler chordHandler;
    private final PlainNoteHandler plainHandler;
    private final DrumNoteHandler drumHandler;
    private final OctaveNoteHandler octaveHandler;
    
    /**
     * Read only by the constructor, so later values reach the hold handler solely through
     * setResolution.
     */
    private int resolution = 480;

    public NoteEventRouter(final AudioEngine notePlayer, final NoteListener listener) {
        tickHandler = new HoldNoteHandler(notePlayer, resolution, listener);
        chordHandler = new ChordNoteHandler(notePlayer, listener);
        plainHandler = new PlainNoteHandler(notePlayer, listener);
        drumHandler = new DrumNoteHandler(notePlayer, listener);
        octaveHandler = new OctaveNoteHandler(notePlayer, listener);
    }

    public final void setResolution(int value) {
        resolution = value;
        tickHandler.setChannel(value);
    }
    
    /**
     * Types are tested in order and the first match wins, so if one event class extends another,
     * reordering branches changes which handler gets it. Any other type throws
     * UnsupportedOperationException on every touch callback.
     */
    private TouchListener handlerFor(NoteEvent event) {
        if (event instanceof NoteEvent.SpanEvent) {
            return chordHandler;
        } else if (event instanceof NoteEvent.Chord) {
            return tickHandler;
        } else if (event instanceof NoteEvent.Release) {
            return plainHandler;
        } else if (event instanceof NoteEvent.Sustain) {
            return drumHandler;
        } else if (event instanceof NoteEvent.NoteOn) {
            return octaveHandler;
        } else {
            throw new java.lang.UnsupportedOperationException();
        }
    }

    @Override
    public void onTouchDown(NoteEvent event, float rawVelocity) {
        handlerFor(event).onTouchDown(event, rawVelocity);
    }

    @Override
    public void onTouchDrag(NoteEvent event, float dragDelta) {
        handlerFor(event).onTouchDrag(event, dragDelta);
    }

    @Override
    public void onTouchUp(NoteEvent event, float rawVelocity, List<Integer> strings) {
        handlerFor(event).onTouchUp(event, rawVelocity, strings);
    }

    /**
     * Called by the chord, drum, octave and plain handlers after each note sent to the audio
     * engine, with the event and the string it was played on.
     */
    public interface NoteListener {
        void onNoteFired(NoteEvent event, int string);
    }
}
