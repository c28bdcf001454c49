/*
 * Four fixed multiplier levels, with score factors 1 to 4, form a ladder that next climbs one step
 * at a time once a streak reaches the next level's threshold. The default thresholds for X2, X3
 * and X4 are 3, 5 and 10. Each level is a single shared instance and its threshold can be changed,
 * so applyFeature changes the thresholds for every user of these instances.
 */
package com.dradario.guitar.score.feedback;

import com.dradario.guitar.ui.game.score.feature.MultiplierFeature;

public abstract class ScoreMultiplier {
    private final int scoreFactor;
    private int threshold;
    private final int level;
    /**
     * Array index equals level, which next relies on when it looks up level + 1.
     */
    private static final ScoreMultiplier[] multipliers = new ScoreMultiplier[]{ ScoreMultiplierX1.INSTANCE, ScoreMultiplierX2.INSTANCE, ScoreMultiplierX3.INSTANCE, ScoreMultiplierX4.INSTANCE };
    public static final ScoreMultiplierCompanion Companion = new ScoreMultiplierCompanion();

    public final int scoreFor(int score) {
        return score * scoreFactor;
    }

    public final int getLevel() {
        return level;
    }

    /**
     * Moves at most one level per call. From X1, streak 3 gives X2 and streak 2 stays X1, and even
     * streak 10 yields only X2. At X4 the index is clamped, so X4 returns itself.
     */
    public final ScoreMultiplier next(int streak) {
        ScoreMultiplier update = multipliers[Math.min(level + 1, multipliers.length - 1)];
        return streak < update.threshold ? this : update;
    }

    /**
     * Writes to a shared singleton, so every later next call everywhere sees the new value.
     */
    public final void setThreshold(int value) {
        this.threshold = value;
    }

    private ScoreMultiplier(int level, int scoreFactor, int threshold) {
        this.level = level;
        this.scoreFactor = scoreFactor;
        this.threshold = threshold;
    }

    public static final class ScoreMultiplierCompanion {
        private ScoreMultiplierCompanion() {}

        public final void applyFeature(MultiplierFeature feature) {
            ScoreMultiplier.ScoreMultiplierX2.INSTANCE.setThreshold(feature.getX2());
            ScoreMultiplier.ScoreMultiplierX3.INSTANCE.setThreshold(feature.getX3());
            ScoreMultiplier.ScoreMultiplierX4.INSTANCE.setThreshold(feature.getX4());
        }
    }

    public static final class ScoreMultiplierX1 extends ScoreMultiplier {
        public static final ScoreMultiplierX1 INSTANCE;

        private ScoreMultiplierX1() {
            // X1's threshold is never read, because next only looks at index level + 1 and that is
            // at least 1.
            super(0, 1, 0);
        }

        static {
            ScoreMultiplierX1 instance = new ScoreMultiplierX1();
            INSTANCE = instance;
        }
    }

    public static final class ScoreMultiplierX2 extends ScoreMultiplier {
        public static final ScoreMultiplierX2 INSTANCE;

        private ScoreMultiplierX2() {
            super(1, 2, 3);
        }

        static {
            ScoreMultiplierX2 instance = new ScoreMultiplierX2();
            INSTANCE = instance;
        }
    }

    public static final class ScoreMultiplierX3 extends ScoreMultiplier {
        public static final ScoreMultiplierX3 INSTANCE;

        private ScoreMultiplierX3() {
            super(2, 3, 5);
        }

        static {
            ScoreMultiplierX3 instance = new ScoreMultiplierX3();
            INSTANCE = instance;
        }
    }

    public static final class ScoreMultiplierX4 extends ScoreMultiplier {
        public static final ScoreMultiplierX4 INSTANCE;

        private ScoreMultiplierX4() {
            super(3, 4, 10);
        }

        static {
            ScoreMultiplierX4 instance = new ScoreMultiplierX4();
            INSTANCE = instance;
        }
    }
}
