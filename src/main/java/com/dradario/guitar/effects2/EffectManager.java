/*
 * Maps each kind of note event to a pooled FeedbackView subclass and manages those views:
 * obtaining, looking up, removing and clearing them. There is one ObjectPool per view class,
 * chosen through classFor, and each pool tracks the views it has handed out. Lookups search only
 * the tracked views of the matching pool. The events style must be set before the first view is
 * obtained, because both new-view creation and styling read it.
 */
package com.dradario.guitar.effects2;

import com.dradario.guitar.playback.event.NoteEvent;
import com.dradario.guitar.feedback.FeedbackView;
import com.dradario.guitar.feedback.FeedbackView.FeedbackStyles;
import com.dradario.guitar.feedback.FlareTailNote;
import com.dradario.guitar.feedback.HoldNote;
import com.dradario.guitar.feedback.MissFeedback;
import com.dradario.guitar.feedback.PlainHoldNote;
import com.dradario.guitar.feedback.SpinningNote;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class EffectManager {
    private final HashMap<Class<? extends FeedbackView>, ObjectPool<FeedbackView>> eventPools;
    public FeedbackStyles eventsStyle;

    public EffectManager() {
        this.eventPools = new HashMap<>();
        // The map starts empty, so each check passes and all five pools are created.
        if (!this.eventPools.containsKey(SpinningNote.class)) {
            this.eventPools.put(SpinningNote.class, createPool(SpinningNote.class));
        }
        if (!this.eventPools.containsKey(MissFeedback.class)) {
            this.eventPools.put(MissFeedback.class, createPool(MissFeedback.class));
        }
        if (!this.eventPools.containsKey(PlainHoldNote.class)) {
            this.eventPools.put(PlainHoldNote.class, createPool(PlainHoldNote.class));
        }
        if (!this.eventPools.containsKey(FlareTailNote.class)) {
            this.eventPools.put(FlareTailNote.class, createPool(FlareTailNote.class));
        }
        if (!this.eventPools.containsKey(HoldNote.class)) {
            this.eventPools.put(HoldNote.class, createPool(HoldNote.class));
        }
    }

    /**
     * The first matching instanceof check decides the class. Any other event type throws, which
     * also makes findEffect and obtainEffect throw for that event.
     */
    private final Class<? extends FeedbackView> classFor(NoteEvent event) {
        if (event instanceof NoteEvent.Release) {
            return SpinningNote.class;
        }
        if (event instanceof NoteEvent.NoteOn) {
            return MissFeedback.class;
        }
        if (event instanceof NoteEvent.Sustain) {
            return PlainHoldNote.class;
        }
        if (event instanceof NoteEvent.SpanEvent) {
            return FlareTailNote.class;
        }
        if (event instanceof NoteEvent.Chord) {
            return HoldNote.class;
        }
        throw new IllegalArgumentException("" + event + " is not supported");
    }

    /**
     * The pool is looked up by the view's runtime class, so a view whose class has no pool is
     * silently left unpooled.
     */
    private final void releaseEffect(FeedbackView effect) {
        ObjectPool<FeedbackView> pool = this.eventPools.get(effect.getClass());
        if (pool != null) {
            pool.free(effect);
        }
    }

    /**
     * Fails with an uninitialized-property exception until setEventsStyle has been called.
     */
    public final FeedbackStyles getEventsStyle() {
        FeedbackStyles feedbackStyles = this.eventsStyle;
        if (feedbackStyles != null) {
            return feedbackStyles;
        }
        Intrinsics.throwUninitializedPropertyAccessException("eventsStyle");
        throw null;
    }

    public final void setEventsStyle(FeedbackStyles feedbackStyles) {
        Intrinsics.checkNotNullParameter(feedbackStyles, "<set-?>");
        this.eventsStyle = feedbackStyles;
    }

    /**
     * The view is detached and reset before being freed, so a later obtain gets it back clean and
     * off the stage.
     */
    public final void removeEffect(NoteEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        FeedbackView effect = findEffect(event);
        if (effect != null) {
            effect.remove();
            effect.reset();
            releaseEffect(effect);
        }
    }

    /**
     * The tracked views are detached before releaseItems. The pool's clear override then empties
     * both the free list and the tracked list, so the next obtain builds fresh views.
     */
    public final void clearAll() {
        for (ObjectPool<FeedbackView> pool : this.eventPools.values()) {
            for (FeedbackView effect : pool.getItems()) {
                effect.remove();
            }
            pool.releaseItems();
            pool.clear();
        }
    }

    /**
     * The scan runs over the tracked views in the order they were obtained, so if two views share
     * a rank, the older one is returned.
     */
    public final FeedbackView findEffect(NoteEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        ObjectPool<FeedbackView> pool = this.eventPools.get(classFor(event));
        if (pool != null) {
            return pool.findFirst(effect -> effect.getRank() == event.getFinger());
        }
        return null;
    }

    /**
     * A fresh snapshot list is built, so changes to it do not affect the pools. The order across
     * pools follows HashMap iteration and is unspecified.
     */
    public final List<FeedbackView> getAllEffects() {
        ArrayList<FeedbackView> result = new ArrayList<>();
        for (ObjectPool<FeedbackView> pool : this.eventPools.values()) {
            CollectionsKt.addAll(result, pool.getItems());
        }
        return result;
    }

    /**
     * classFor only returns classes registered in the constructor, so the map lookup finds a pool.
     * The rank comes from the event's finger, which is what findEffect later matches on.
     */
    public final FeedbackView obtainEffect(NoteEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        FeedbackView effect = this.eventPools.get(classFor(event)).obtain();
        effect.setRank(event.getFinger());
        effect.applyStyle(FeedbackStyles.companion.resolve(effect, getEventsStyle()));
        return effect;
    }

    private final ObjectPool<FeedbackView> createPool(final Class<? extends FeedbackView> type) {
        return new ObjectPool<FeedbackView>() {
            @Override
            protected FeedbackView newObject() {
                // New views are built with whatever style is current at creation time.
                // obtainEffect then reapplies a resolved style on every obtain.
                return FeedbackView.companion.create(type, EffectManager.this.getEventsStyle());
            }

            @Override
            public void clear() {
                super.clear();
                getItems().clear();
            }
        };
    }
}
