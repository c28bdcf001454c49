/*
 * Holds the ten-minute (600000 ms) session timeout used when SessionManager's timeout is omitted.
 */
package app.session;

import java.util.concurrent.TimeUnit;

public final class SessionDefaults {
    private static final long defaultTimeoutMillis = TimeUnit.MINUTES.toMillis(10L);

    public static final long getDefaultTimeoutMillis() {
        return defaultTimeoutMillis;
    }
}
