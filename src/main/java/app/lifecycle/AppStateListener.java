/*
 * Receives each AppState change; SessionTracker implements it to start sessions.
 */
package app.lifecycle;

public interface AppStateListener {
    void onStateChanged(AppState event);
}
