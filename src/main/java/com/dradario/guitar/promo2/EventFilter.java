/*
 * Promo filters that accept or reject events by name: one accepts every event, one rejects every
 * event, and one accepts only two completion-related names. The private constructor limits
 * subclasses to these nested ones, each used through its shared INSTANCE.
 */
package com.dradario.guitar.promo2;

import lib.common.promo.ui.filter.PromoFilter;

import kotlin.jvm.internal.Intrinsics;

public abstract class EventFilter implements PromoFilter {

    private EventFilter() {}

    public static final class PassAllFilter extends EventFilter {

        public static final PassAllFilter INSTANCE = new PassAllFilter();

        private PassAllFilter() {
            super();
        }

        @Override
        public boolean accept(String eventName) {
            // Even this always-true filter throws on a null event name.
            Intrinsics.checkNotNullParameter(eventName, "eventName");
            return true;
        }
    }

    public static final class BlockAllFilter extends EventFilter {

        public static final BlockAllFilter INSTANCE = new BlockAllFilter();

        private BlockAllFilter() {
            super();
        }

        @Override
        public boolean accept(String eventName) {
            Intrinsics.checkNotNullParameter(eventName, "eventName");
            return false;
        }
    }

    public static final class CompletionEventFilter extends EventFilter {

        public static final CompletionEventFilter INSTANCE = new CompletionEventFilter();

        private CompletionEventFilter() {
            super();
        }

        @Override
        public boolean accept(String eventName) {
            Intrinsics.checkNotNullParameter(eventName, "eventName");
            // Matching is exact and case-sensitive, so only these two names pass.
            return Intrinsics.areEqual(eventName, "complete_screen_get_trial_tap")
                    || Intrinsics.areEqual(eventName, "song_finished");
        }
    }
}
