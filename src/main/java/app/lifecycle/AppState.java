/*
 * App states that ActivityStateTracker reports and SessionTracker turns into sessions.
 */
package app.lifecycle;

public enum AppState {
    CREATE,
    FOREGROUND,
    BACKGROUND,
    USER_EXIT
}
