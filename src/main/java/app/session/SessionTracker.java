/*
 * Decides when an app state change begins a new session. CREATE always does, and FOREGROUND does
 * after a user exit or after a background period of at least the timeout. Each new session takes
 * the next number from the incrementer and passes it to the callback. BACKGROUND only records a
 * timestamp and USER_EXIT only sets a flag, and the next FOREGROUND reads both.
 */
package app.session;

import app.lifecycle.AppState;
import app.lifecycle.AppStateListener;
import app.session.storage.SessionNumberIncrementer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class SessionTracker implements AppStateListener {
    private boolean userExited;
    private final SessionNumberIncrementer sessionNumberHandler;
    private final long timeoutMillis;
    private final Function1<SessionNumber, Unit> onNewSession;
    /**
     * Wall-clock time of the last BACKGROUND. It is null when none is pending, and the next
     * FOREGROUND that takes the else branch clears it.
     */
    private Long lastBackgroundTime;

    public SessionTracker(SessionNumberIncrementer sessionNumberHandler, long timeoutMillis, Function1<? super SessionNumber, Unit> onNewSessionCallback) {
        Intrinsics.checkNotNullParameter(sessionNumberHandler, "sessionNumberHandler");
        Intrinsics.checkNotNullParameter(onNewSessionCallback, "onNewSessionCallback");
        this.sessionNumberHandler = sessionNumberHandler;
        this.timeoutMillis = timeoutMillis;
        this.onNewSession = (Function1<SessionNumber, Unit>) onNewSessionCallback;
    }

    private final void startNewSession() {
        int n = this.sessionNumberHandler.nextSessionNumber();
        Function1<SessionNumber, Unit> onNewSessionInvoke = this.onNewSession;
        SessionNumber.constructorImpl(n);
        onNewSessionInvoke.invoke(SessionNumber.of(n));
    }

    private final void onCreate() {
        this.startNewSession();
    }

    private final void onBackground() {
        this.lastBackgroundTime = System.currentTimeMillis();
    }

    // A new session starts after a user exit or once the app stayed in background for the timeout.
    private final void onForeground() {
        if (this.userExited) {
            this.userExited = false;
            this.startNewSession();
        } else {
            Number n = this.lastBackgroundTime;
            // Null means no BACKGROUND came since the last foreground, such as after a stop and
            // start within 700 ms; the session then continues.
            if (n != null) {
                long l = n.longValue();
                // For example, with the ten-minute default, background at t=0 and foreground at
                // t=599999 ms keeps the session, while t=600000 starts a new one because the test
                // is >=.
                if (System.currentTimeMillis() - l >= this.timeoutMillis) {
                    this.startNewSession();
                }
                // Cleared whether or not a session started, so each background period is measured
                // only once.
                this.lastBackgroundTime = null;
            }
        }
    }

    /**
     * Only sets the flag; the new session begins on the next FOREGROUND, not at exit.
     */
    private final void onUserExit() {
        this.userExited = true;
    }

    @Override
    public void onStateChanged(AppState event) {
        Intrinsics.checkNotNullParameter(event, "event");
        switch (event) {
            case CREATE: {
                this.onCreate();
                break;
            }
            case FOREGROUND: {
                this.onForeground();
                break;
            }
            case BACKGROUND: {
                this.onBackground();
                break;
            }
            case USER_EXIT: {
                this.onUserExit();
                break;
            }
        }
    }
}
