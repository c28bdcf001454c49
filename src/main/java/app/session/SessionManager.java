/*
 * Wires session counting into an Application. A SharedPrefsSessionNumber stores the count, a
 * SessionTracker decides when a new session starts, and an ActivityStateTracker feeds it app
 * states from activity callbacks. Each new session number is emitted on a shared flow that replays
 * the latest value to new collectors. Nothing is tracked until startTracking registers the
 * callbacks. Each further call registers another tracker, and every tracker advances the same
 * stored number.
 */
package app.session;

import android.app.Application;

import app.lifecycle.ActivityStateTracker;
import app.session.storage.SharedPrefsSessionNumber;

import app.migration.SessionNumberMigrationStrategy;
import app.provider.SessionNumberProvider;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import kotlinx.coroutines.flow.SharedFlowKt;

public final class SessionManager {
    private final Application application;
    private final long timeoutMillis;
    private final SharedPrefsSessionNumber sessionNumberStore;
    private final kotlinx.coroutines.flow.MutableSharedFlow<SessionNumber> sessionFlow;

    public SessionManager(Application application, long timeoutMillis, SessionNumberMigrationStrategy sessionNumberMigrationStrategy) {
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(sessionNumberMigrationStrategy, "sessionNumberMigrationStrategy");
        this.application = application;
        this.timeoutMillis = timeoutMillis;
        this.sessionNumberStore = new SharedPrefsSessionNumber(this.application, sessionNumberMigrationStrategy);
        // Replays the latest session number and drops older ones when full.
        this.sessionFlow = SharedFlowKt.MutableSharedFlow(1, 0, kotlinx.coroutines.channels.BufferOverflow.DROP_OLDEST);
    }

    public final kotlinx.coroutines.flow.SharedFlow<SessionNumber> getSessionFlow() {
        return this.sessionFlow;
    }

    public final void startTracking() {
        NewSessionHandler newSessionCallback = new NewSessionHandler();
        // The tracker's state changes go to SessionTracker, which calls NewSessionHandler with
        // each new session number.
        ActivityStateTracker tracker = new ActivityStateTracker(new SessionTracker(this.sessionNumberStore, this.timeoutMillis, (Function1)newSessionCallback));
        this.application.registerActivityLifecycleCallbacks((android.app.Application.ActivityLifecycleCallbacks)tracker);
    }

    /**
     * Returns the same store the tracker advances, so readers see the current count.
     */
    public final SessionNumberProvider getSessionNumberStore() {
        return this.sessionNumberStore;
    }

    public SessionManager(Application application, long timeoutMills, SessionNumberMigrationStrategy sessionNumberMigrationStrategy, int mask, DefaultConstructorMarker marker) {
        // The bit value 2 in mask replaces timeoutMills with the ten-minute default from
        // SessionDefaults.
        this(application, (mask & 2) != 0 ? SessionDefaults.getDefaultTimeoutMillis() : timeoutMills, sessionNumberMigrationStrategy);
    }

    public static final kotlinx.coroutines.flow.MutableSharedFlow flowOf(SessionManager sessionManager) {
        return sessionManager.sessionFlow;
    }

    private final class NewSessionHandler extends Lambda implements Function1 {
        NewSessionHandler() {
            super(1);
        }

        public final void handle(int number) {
            // tryEmit does not suspend. With one replay slot and DROP_OLDEST it always succeeds,
            // replacing any earlier buffered number.
            flowOf(SessionManager.this).tryEmit(app.session.SessionNumber.of(number));
        }

        @Override
        public Object invoke(Object object) {
            // Unboxes the SessionNumber to an int, and handle wraps it in a new SessionNumber
            // before emitting.
            this.handle(((SessionNumber)object).getNumber());
            return Unit.INSTANCE;
        }
    }
}
