/*
 * Carries one touch on a string: the entity it hit, the unprojected x and y, and an active flag.
 * Reset clears all four fields, and pooled reuse depends on that.
 */
package com.dradario.guitar.game.input;

import com.badlogic.gdx.utils.Pool;

public class TouchEvent<T> implements Pool.Poolable {

    public boolean active;
    public T entity;
    public int x;
    public int y;

    public TouchEvent() {
        reset();
    }

    /**
     * Marks the event active; the pointer argument is not stored.
     */
    public void set(T entity, int x, int y, int pointer) {
        this.entity = entity;
        this.active = true;
        this.x = x;
        this.y = y;
    }

    /**
     * A null source leaves this event unchanged and still returns it.
     */
    public TouchEvent copyFrom(final TouchEvent<T> event) {
        if (event != null) {
            entity = event.entity;
            active = event.active;
            x = event.x;
            y = event.y;
        }
        return this;
    }

    @Override
    public void reset() {
        entity = null;
        active = false;
        x = 0;
        y = 0;
    }
}
