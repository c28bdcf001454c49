/*
 * Keeps TouchEvents in a growable libGDX Array addressed by pointer number. An unordered array
 * starting with capacity 20 holds them, and free only resets an event, so events stay in the array
 * for reuse.
 */
package com.dradario.guitar.game.input;

import com.badlogic.gdx.utils.Array;

public class TouchEventPool<T> {

    private final Array<TouchEvent<T>> events;

    public TouchEventPool() {
        events = new Array<>(false, 20);
    }

    public void free(TouchEvent event) {
        if (event != null) {
            event.reset();
        }
    }

    /**
     * When the pointer is a valid index, returns the stored event; otherwise appends one fresh
     * event at index size and returns that.
     */
    public TouchEvent<T> obtain(final int pointer) {
        final Array<TouchEvent<T>> events = this.events;
        // A pointer past the end gets a new event appended at the end
        if (pointer >= events.size) {
            events.ensureCapacity(events.size);
            events.insert(events.size, new TouchEvent<T>());
            return events.get(events.size - 1);
        }
        return events.get(pointer);
    }
}
