/*
 * Wraps a screen change listener and adds analytics. Each change goes first to the wrapped
 * listener. The previous and current screens are then turned into transition events, which are
 * passed to the event listener one at a time in array order.
 */
package com.dradario.guitar.promo.transition;

import androidx.annotation.NonNull;

import org.jetbrains.annotations.NotNull;

import app.events.EventData;
import app.events.EventListener;
import app.navigation.ScreenChange;
import app.navigation.ScreenChangeListener;

public final class EventForwardingListener implements ScreenChangeListener {

    @Override
    public void onScreenChanged(@NotNull ScreenChange transitionParams) {
        // The wrapped listener runs first, so its handling of the change comes before any
        // transition event is sent.
        wrappedListener.onScreenChanged(transitionParams);
        // From TransitionEventsKt this is always two events: the generic transition event, then a
        // push or a pop event.
        EventData[] transitionEvents = TransitionEventsKt.transitionEvents(transitionParams.getPreviousScreen(), transitionParams.getCurrentScreen());
        final int count = transitionEvents.length;
        for (int i = 0; i < count; i++) {
            final EventData event = transitionEvents[i];
            eventListener.onEvent(event);
        }
    }

    private final ScreenChangeListener wrappedListener;
    private final EventListener eventListener;

    /**
     * @param wrappedListener Listener every screen change is passed on to first.
     * @param eventListener Receives the transition events through {@link EventListener#onEvent}.
     */
    public EventForwardingListener(@NonNull ScreenChangeListener wrappedListener, @NonNull EventListener eventListener) {
        this.wrappedListener = wrappedListener;
        this.eventListener = eventListener;
    }
}
