/*
 * Drives SessionTracker through app state changes and records the session numbers it reports. The
 * first constructor argument returns 1, 2, 3 on successive calls, and the listener appends each
 * reported number to the list the tests compare.
 */
package app.session;

import static org.junit.Assert.assertEquals;

import app.lifecycle.AppState;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class SessionTrackerTest {
    private final List<Integer> sessions = new ArrayList<>();
    private int stored;

    private SessionTracker tracker(long timeoutMillis) {
        return new SessionTracker(() -> ++stored, timeoutMillis, number -> {
            sessions.add(number.getNumber());
            return kotlin.Unit.INSTANCE;
        });
    }

    @Test
    public void aReturnWithinTheTimeoutKeepsTheSession() {
        // 600 000 ms is ten minutes, so the immediate return stays in session 1.
        SessionTracker tracker = tracker(600_000);
        tracker.onStateChanged(AppState.CREATE);
        tracker.onStateChanged(AppState.BACKGROUND);
        tracker.onStateChanged(AppState.FOREGROUND);
        assertEquals(List.of(1), sessions);
    }

    @Test
    public void aReturnAfterTheTimeoutOrAnExitStartsANewSession() {
        // With a zero timeout any background ends the session: CREATE gives 1, the first
        // FOREGROUND after BACKGROUND gives 2, and FOREGROUND after USER_EXIT gives 3.
        SessionTracker tracker = tracker(0);
        tracker.onStateChanged(AppState.CREATE);
        tracker.onStateChanged(AppState.BACKGROUND);
        tracker.onStateChanged(AppState.FOREGROUND);
        // a foreground with no background before it starts nothing
        tracker.onStateChanged(AppState.FOREGROUND);
        tracker.onStateChanged(AppState.USER_EXIT);
        tracker.onStateChanged(AppState.FOREGROUND);
        assertEquals(List.of(1, 2, 3), sessions);
    }
}
