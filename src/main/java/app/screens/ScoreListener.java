package app.screens;

/**
 * Interface notifies that score has {@link #onScoreChanged(int, int) changed}
 */
public interface ScoreListener {
    /**
     * Both values are given, e.g. 10 to 15 is a gain of 5.
     */
    void onScoreChanged(int oldScore, int newScore);
}
