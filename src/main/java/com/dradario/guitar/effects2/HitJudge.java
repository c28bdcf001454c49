/*
 * Decides whether a note event was hit by comparing the player's accuracy with a threshold taken
 * from a score tier chosen by event type. It reports the result by invoking exactly one of the two
 * callbacks with the same event.
 */
package com.dradario.guitar.effects2;

import com.dradario.guitar.playback.event.NoteEvent;
import com.dradario.guitar.game.instrument.ScoreTier;
import com.dradario.guitar.score.feedback.TouchArea;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class HitJudge {
    /**
     * Chords use the normal tier and span events use the hard tier. Every other event type falls
     * back to the easy tier.
     */
    private final ScoreTier resolveZone(NoteEvent event) {
        if (event instanceof NoteEvent.Chord) {
            return ScoreTier.NormalTier.instance;
        }
        if (event instanceof NoteEvent.SpanEvent) {
            return ScoreTier.HardTier.instance;
        }
        return ScoreTier.EasyTier.instance;
    }

    public final void judge(NoteEvent event, float accuracy, TouchArea area, Function1<? super NoteEvent, Unit> onSuccess, Function1<? super NoteEvent, Unit> onError) {
        Intrinsics.checkNotNullParameter(event, "event");
        Intrinsics.checkNotNullParameter(area, "area");
        Intrinsics.checkNotNullParameter(onSuccess, "onSuccess");
        Intrinsics.checkNotNullParameter(onError, "onError");
        // A touch in the fail area is an error whatever the accuracy. Otherwise an accuracy equal
        // to the tier multiplier already counts as a hit, because the comparison is >=.
        if (area == TouchArea.AREA_FAIL) {
            onError.invoke(event);
        } else if (accuracy >= resolveZone(event).getMultiplier()) {
            onSuccess.invoke(event);
        } else {
            onError.invoke(event);
        }
    }
}
