/*
 * Holds PlaybackControl listeners that callers add and remove, and reports through isActive
 * whether it is active.
 */
package app.net.playback;

import org.jetbrains.annotations.NotNull;

/**
 * Регистр слушателей событий воспроизведения трека
 */
public interface PlaybackListenerRegistry {

    void addListener(@NotNull PlaybackControl listener);

    boolean isActive();

    void removeListener(@NotNull PlaybackControl listener);
}
