/*
 * Builds a ScoreTracker from a fetched multiplier feature, a fetched levels feature and a level
 * fixed at construction; SongPlayInteractor.loadSongResult feeds it the zipped pair.
 */
package com.dradario.guitar.finishscreen;

import com.dradario.guitar.score.feedback.ScoreTracker;
import com.dradario.guitar.ui.game.score.feature.LevelsFeature;
import com.dradario.guitar.ui.game.score.feature.MultiplierFeature;

final class MultiplierCalculatorMapper<T, R> implements io.reactivex.functions.Function<kotlin.Pair<? extends MultiplierFeature, ? extends LevelsFeature>, ScoreTracker> {
    /**
     * Passed unchanged as the tracker's third argument for every pair.
     */
    final int currentLevel;

    @Override
    public final ScoreTracker apply(kotlin.Pair<? extends MultiplierFeature, ? extends LevelsFeature> it) {
        return new ScoreTracker(it.getFirst(), it.getSecond(), this.currentLevel);
    }

    MultiplierCalculatorMapper(int i) {
        this.currentLevel = i;
    }
}
