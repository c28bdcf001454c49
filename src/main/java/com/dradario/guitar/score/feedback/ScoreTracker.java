/*
 * Keeps the running score, hit streak, current multiplier and one score tier per note of a play.
 * onNoteHit and onNoteStart append to that list, and onNoteStart also drops the streak and
 * multiplier back to the start. Each change of score or multiplier is pushed through an Rx subject
 * so that listeners can update the display. After the play, getStars compares the score with a
 * replayed perfect run, and the accuracy getters divide hits by recorded notes. The constructor
 * writes feature values into shared multiplier and tier settings, which affects other trackers
 * too.
 */
package com.dradario.guitar.score.feedback;

import com.dradario.guitar.playback.event.NoteEvent;
import com.dradario.guitar.game.instrument.ScoreTier;
import com.dradario.guitar.ui.game.score.feature.LevelsFeature;
import com.dradario.guitar.ui.game.score.feature.MultiplierFeature;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.math.MathKt;

public final class ScoreTracker {
    /**
     * Each setScore emits the pair (total score, last gain).
     */
    private final PublishSubject<Pair<Integer, Integer>> scoresSubject = PublishSubject.create();
    private final PublishSubject<ScoreMultiplier> multiplierSubject = PublishSubject.create();
    private int lastGain;
    private int score;
    private ScoreMultiplier multiplier;
    private int streak;
    private int hitCount;
    private boolean allPerfect;
    private boolean multiplierEnabled;
    /**
     * One entry per note, whether hit or not. It is the basis for the maximum score and the
     * accuracy denominator.
     */
    private List<ScoreTier> events;

    // Score for hitting every recorded note in one unbroken streak.
    private final int computeMaxScore() {
        // Replays every note as a hit at full ratio with multipliers on. With default thresholds,
        // notes 1–2 score x1, notes 3–4 x2, notes 5–9 x3 and notes from 10 on x4.
        ScoreMultiplier number = ScoreMultiplier.ScoreMultiplierX1.INSTANCE;
        int scoreSum = 0;
        int streak = 0;

        for (ScoreTier note : events) {
            streak++;
            ScoreMultiplier update = number.next(streak);
            number = update;
            scoreSum += update.scoreFor(note.getPoints());
        }

        return scoreSum;
    }

    private final void emitMultiplier() {
        multiplierSubject.onNext(multiplier);
    }

    private final void emitScores() {
        scoresSubject.onNext(TuplesKt.to(score, lastGain));
    }

    /**
     * Chords are the normal tier, span events the hard tier and all others the easy tier.
     */
    private final ScoreTier toNoteType(NoteEvent event) {
        ScoreTier tier;
        if (event instanceof NoteEvent.Chord) {
            tier = ScoreTier.NormalTier.instance;
        } else if (event instanceof NoteEvent.SpanEvent) {
            tier = ScoreTier.HardTier.instance;
        } else {
            tier = ScoreTier.EasyTier.instance;
        }

        return tier;
    }

    private final void setMultiplier(ScoreMultiplier value) {
        multiplier = value;
        emitMultiplier();
    }

    private final void setScore(int value) {
        score = value;
        emitScores();
    }

    /**
     * The streak grows before the multiplier check, so the hit that reaches a threshold is already
     * scored at the new level. Example: at X2 a tier worth 10 gives 20, and AREA_MEDIUM (0.5)
     * makes the gain 10. AREA_FAIL gives 0 but still counts toward the streak and hitCount.
     */
    private final void registerHit(TouchArea area, ScoreTier noteType) {
        int streakCount = ++streak;
        if (multiplierEnabled) {
            ScoreMultiplier update = multiplier.next(streakCount);
            // Emits only when the level actually changes.
            if (!update.equals(multiplier)) {
                setMultiplier(update);
            }
        }

        int points = multiplier.scoreFor(noteType.getPoints());
        lastGain = (int) (area.getRatio() * points);
        setScore(score + lastGain);
        ++hitCount;
    }

    public final int getLastGain() {
        return lastGain;
    }

    public final Observable<ScoreMultiplier> getMultiplierStream() {
        return multiplierSubject;
    }

    public final int getScore() {
        return score;
    }

    public final Observable<Pair<Integer, Integer>> getScoresStream() {
        return scoresSubject;
    }

    public final int getStars() {
        if (this.allPerfect) {
            return 3;
        } else {
            // Percent of the perfect score: 600 of 1000 is 60, which gives 2 stars. With no notes
            // the maximum is 0, the division yields NaN or infinity, both comparisons fail and 3
            // is returned.
            float points = (float) score / this.computeMaxScore() * 100;
            int stars = 3;
            if (points <= 50) {
                stars = 1;
            } else if (points <= 75) {
                stars = 2;
            }
            return stars;
        }
    }

    public final int getAccuracyPercent() {
        // Example: 8 hits over 10 recorded notes gives 80. With no notes the result is NaN, and
        // Kotlin's roundToInt throws IllegalArgumentException on NaN.
        float percent = (float) this.hitCount / (float) this.events.size() * 100.0F;
        return MathKt.roundToInt(percent);
    }

    public final float getAccuracy() {
        return (float) this.hitCount / (float) this.events.size();
    }

    /**
     * Breaks the streak and emits X1 even if X1 is already set, then records the note's tier
     * without scoring it.
     */
    public final void onNoteStart(NoteEvent songEvent) {
        streak = 0;
        this.setMultiplier(ScoreMultiplier.ScoreMultiplierX1.INSTANCE);
        this.events.add(this.toNoteType(songEvent));
    }

    public final void onNoteHit(NoteEvent songEvent, TouchArea area) {
        ScoreTier noteType = this.toNoteType(songEvent);
        // Scoring happens before the tier is appended; the list only feeds the max score and
        // accuracy.
        this.registerHit(area, noteType);
        this.events.add(noteType);
    }

    public final void reset() {
        this.setMultiplier(ScoreMultiplier.ScoreMultiplierX1.INSTANCE);
        // lastGain is cleared before setScore so that the emitted pair is (0, 0).
        lastGain = 0;
        this.setScore(0);
        hitCount = 0;
        streak = 0;
        this.events.clear();
    }

    public final void setAllPerfect(boolean allPerfect) {
        this.allPerfect = allPerfect;
    }

    public final void setMultiplierEnabled(boolean multiplierEnabled) {
        this.multiplierEnabled = multiplierEnabled;
    }

    /**
     * The feature values are written into the shared multiplier and tier settings, and the tier
     * call receives level - 1. The no-argument constructor skips both, so it keeps whatever values
     * an earlier tracker set.
     */
    public ScoreTracker(MultiplierFeature multiplierFeature, LevelsFeature levelsFeature, int level) {
        this.multiplier = ScoreMultiplier.ScoreMultiplierX1.INSTANCE;
        this.multiplierEnabled = true;
        this.events = new ArrayList<>();
        if (multiplierFeature != null) {
            ScoreMultiplier.Companion.applyFeature(multiplierFeature);
        }

        if (levelsFeature != null) {
            ScoreTier.Companion.applyTier(level - 1, levelsFeature);
        }

    }

    public ScoreTracker() {
        this(null, null, 0);
    }
}
