/*
 * The two states the app can be in: foreground or background.
 */
package app.events;

public enum AppState {
    FOREGROUND, BACKGROUND
}
