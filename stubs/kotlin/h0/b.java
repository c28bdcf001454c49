// Stand-in: a renamed (obfuscated) spelling of the Kotlin standard library, handing on to kotlin-stdlib.
package kotlin.h0;

import java.io.Closeable;

/** CloseableKt. */
public final class b {
    private b() {
    }

    public static void a(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }
}
