/*
 * Turns libGDX pointer input into string-touch notifications for a guitar. A press or drag is
 * unprojected through the viewport, hit-tested against the string actors in list order, and stored
 * in a per-pointer TouchEvent. The listener hears only when a pointer lands on a string other than
 * the one it last reported. The pressed-pointer set and the shared touching flag gate drags, and
 * releasing a pointer resets its event so the same string can fire again.
 */
package com.dradario.guitar.game.input;

import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.IntSet;
import com.dradario.guitar.ui.feedback.StringHitActor;
import com.dradario.core.ui.viewport.CorrectedWidthViewport;

import java.util.List;
import java.util.Objects;

public final class StringTouchHandler extends InputAdapter {

    public interface StringListener {
        void onStringTouched(int string);
    }

    private final List<StringHitActor> strings;
    private final CorrectedWidthViewport viewport;
    private final StringListener listener;
    /**
     * Reused for every unprojection; callers read its coordinates at once because the next touch
     * overwrites them.
     */
    private final Vector2 touchPoint;
    /**
     * One flag is shared by all pointers. Any press sets it and it is cleared only when the last
     * pressed pointer is released.
     */
    private boolean touching;
    /**
     * Holds the ids of pressed pointers; the touching flag is recomputed from its size on each
     * release.
     */
    private final IntSet pointersDown = new IntSet();
    private final TouchEventPool<Integer> eventPool;
    /**
     * Scratch event reused for each hit before it is compared with, and copied into, the pointer's
     * own event.
     */
    private final TouchEvent<Integer> tempEvent;

    public StringTouchHandler(List<StringHitActor> strings, CorrectedWidthViewport viewport, StringListener listener) {
        this.strings = strings;
        this.viewport = viewport;
        this.listener = listener;
        touchPoint = new Vector2(0f, 0f);
        eventPool = new TouchEventPool<>();
        tempEvent = new TouchEvent<>();
    }

    /**
     * Returns the first string whose hitTest passes, so overlapping actors resolve to the lowest
     * index, or -1 when none is hit.
     */
    private int findStringIndex(final int x, final int y) {
        int index = 0;
        for (StringHitActor el : strings) {
            if (el.hitTest(x, y)) {
                return index;
            }
            index++;
        }
        return -1;
    }

    private void releasePointer(int pointer) {
        eventPool.free(obtainEvent(pointer));
    }

    private void releaseEvent(TouchEvent<Integer> event) {
        eventPool.free(event);
    }

    private TouchEvent<Integer> obtainEvent(int pointer) {
        return eventPool.obtain(pointer);
    }

    /**
     * Example: pointer 0 presses string 2, so the listener gets 2. Dragging within string 2
     * reports nothing, dragging onto string 3 reports 3, and leaving every string resets the event
     * so returning to 3 reports again.
     */
    private boolean handleTouch(int screenX, int screenY, int pointer) {
        touching = true;
        final TouchEvent<Integer> temp = tempEvent;
        final TouchEvent<Integer> event = obtainEvent(pointer);
        final Vector2 screenCoords = unprojectTouch(screenX, screenY);
        // Coordinates are truncated toward zero before hit-testing.
        final int x = (int) screenCoords.x;
        final int y = (int) screenCoords.y;
        final int string = findStringIndex(x, y);
        if (string != -1) {
            temp.reset();
            temp.set(string, x, y, 0);
            // Notify only when the pointer reaches a different string
            if (!isSameString(event, temp)) {
                event.copyFrom(temp);
                notifyTouched(event);
            }
        } else {
            releaseEvent(event);
        }
        // Returning false leaves touch-down and drag events unconsumed, so later input processors
        // still receive them.
        return false;
    }

    private boolean handleRelease(int pointer) {
        pointersDown.remove(pointer);
        // Stays true while any other pointer is still pressed.
        touching = pointersDown.size > 0;
        releasePointer(pointer);
        // Returning true consumes touch-up.
        return true;
    }

    private Vector2 unprojectTouch(int x, int y) {
        return viewport.unproject(touchPoint.set(x, y));
    }

    public void notifyTouched(final TouchEvent<Integer> event) {
        event.active = true;
        listener.onStringTouched(event.entity);
    }

    /**
     * An inactive old event never matches, which is what makes the first hit after a reset notify.
     */
    public boolean isSameString(final TouchEvent<Integer> oldEvent, final TouchEvent<Integer> newEvent) {
        return oldEvent.active && Objects.equals(oldEvent.entity, newEvent.entity);
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        pointersDown.add(pointer);
        return handleTouch(screenX, screenY, pointer);
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        // Drags are ignored while no pressed pointer is still down.
        if (!touching) return false;
        return handleTouch(screenX, screenY, pointer);
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        return handleRelease(pointer);
    }
}
