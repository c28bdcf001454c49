/*
 * Defines three singleton difficulty tiers, each with a point value and a fixed multiplier. The
 * point values are static shared state: applyTier rewrites all three from one entry in a
 * LevelsFeature. Every later reader of getPoints, on any tier, sees the new values.
 */
package com.dradario.guitar.game.instrument;

import com.dradario.guitar.ui.game.score.feature.LevelsFeature;

import kotlin.jvm.internal.Intrinsics;

public abstract class ScoreTier {

    /**
     * The only mutable field; it is written by the constructor and by applyTier.
     */
    private int points;

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /**
         * stringsPerPoint indexes the feature's event points array. A value outside its bounds
         * throws ArrayIndexOutOfBoundsException. The entry's point is the easy tier's points; the
         * normal and hard tiers keep their 2x and 3x of it (10, 20 and 30 by default).
         */
        public final void applyTier(int stringsPerPoint, LevelsFeature feature) {
            Intrinsics.checkNotNullParameter(feature, "feature");
            LevelsFeature.EventPoint eventPoint = feature.getEventPoints()[stringsPerPoint];
            // Easy is assigned first because the other two tiers are derived from it. For example,
            // a point of 15 gives 15, 30 and 45.
            ScoreTier tier = EasyTier.instance;
            tier.points = eventPoint.getPoint();
            ScoreTier normal = NormalTier.instance;
            normal.points = 2 * tier.points;
            ScoreTier hard = HardTier.instance;
            hard.points = 3 * tier.points;
        }
    }

    public static final class EasyTier extends ScoreTier {
        public static final EasyTier instance = new EasyTier();

        private EasyTier() {
            // Multipliers fall as difficulty rises (1.0, 0.8, 0.5), and applyTier never changes
            // them.
            super(10, 1.0F);
        }
    }

    public static final class NormalTier extends ScoreTier {
        public static final NormalTier instance = new NormalTier();

        private NormalTier() {
            super(20, 0.8F);
        }
    }

    public static final class HardTier extends ScoreTier {
        public static final HardTier instance = new HardTier();

        private HardTier() {
            super(30, 0.5F);
        }
    }

    /**
     * Set once per tier in the constructor.
     */
    private final float multiplier;

    public final float getMultiplier() {
        return multiplier;
    }

    public final int getPoints() {
        return points;
    }

    /**
     * Private, so the three nested singletons are the only tiers.
     */
    private ScoreTier(int points, float multiplier) {
        this.points = points;
        this.multiplier = multiplier;
    }
}
