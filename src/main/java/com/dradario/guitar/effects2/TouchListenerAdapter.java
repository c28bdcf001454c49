/*
 * Provides an implementation of every touch callback that does nothing, so subclasses override
 * only the ones they need.
 */
package com.dradario.guitar.effects2;

import com.dradario.guitar.playback.event.NoteEvent;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public class TouchListenerAdapter implements TouchListener {
    /**
     * Each callback only rejects a null event and otherwise ignores its arguments, so overriding
     * methods need not call super.
     */
    @Override
    public void onTouchDown(NoteEvent event, float x) {
        Intrinsics.checkNotNullParameter(event, "event");
    }

    @Override
    public void onTouchDrag(NoteEvent event, float dx) {
        Intrinsics.checkNotNullParameter(event, "event");
    }

    @Override
    public void onTouchUp(NoteEvent event, float dx, List<Integer> list) {
        Intrinsics.checkNotNullParameter(event, "event");
    }
}
