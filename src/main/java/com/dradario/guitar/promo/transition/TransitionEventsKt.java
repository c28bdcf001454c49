/*
 * Builds the analytics events for a move from one screen to another. ScreenTransitions resolves
 * the pair of screens into a navigation action, and that action picks a push or a pop event. The
 * pick is returned after a generic screen-transition event.
 */
package com.dradario.guitar.promo.transition;

import androidx.annotation.NonNull;

import kotlin.NoWhenBranchMatchedException;

import app.events.AnalyticsEvent;
import app.events.EventData;
import app.navigation.NavigationAction;
import app.navigation.ScreenTransitions;
import app.screens.Screen2;

public final class TransitionEventsKt {

    private static final EventData transitionEvent(Screen2 from, Screen2 to) {
        // ScreenTransitions decides whether the move counts as a push or a pop.
        return screenTransitionEvent(ScreenTransitions.Companion.resolve(from, to));
    }

    private static final EventData screenTransitionEvent(NavigationAction action) {
        EventData event;
        switch (action) {
            case PUSH:
                event = pushEvent();
                break;
            case POP:
                event = popEvent();
                break;
            // Only PUSH and POP are mapped. Any other action throws, and the exception reaches
            // transitionEvents and its callers.
            default:
                throw new NoWhenBranchMatchedException();
        }
        return event;
    }

    private static final EventData pushEvent() {
        return AnalyticsEvent.OnPushScreen.obtain();
    }

    private static final EventData popEvent() {
        return AnalyticsEvent.OnPopScreen.obtain();
    }

    private static final EventData baseEvent() {
        return AnalyticsEvent.OnScreenTransition.obtain();
    }

    @NonNull
    public static final EventData[] transitionEvents(@NonNull Screen2 from, @NonNull Screen2 to) {
        // The array always has length two: index 0 holds the base event and index 1 the action
        // event. For example, a PUSH resolution gives [OnScreenTransition, OnPushScreen].
        EventData[] eventDataArr = new EventData[2];
        EventData baseEvent = baseEvent();
        eventDataArr[0] = baseEvent;
        eventDataArr[1] = transitionEvent(from, to);
        return eventDataArr;
    }
}
