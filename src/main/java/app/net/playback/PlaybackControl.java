/*
 * Listener with start and stop calls, registered through PlaybackListenerRegistry.
 */
package app.net.playback;

public interface PlaybackControl {
    void start();

    void stop();
}
