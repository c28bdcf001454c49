package app.screens;

/**
 * Shows current level
 */
public interface LevelView {
    /**
     * reset is a separate call from setting a level.
     */
    void setLevel(int level);

    void reset();
}
