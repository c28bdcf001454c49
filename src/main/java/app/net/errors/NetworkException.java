/*
 * IOException subtype that is created either bare or wrapping a cause.
 */
package app.net.errors;

import org.jetbrains.annotations.NotNull;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkException extends IOException {

    public NetworkException() {
    }

    public NetworkException(@NotNull Throwable throwable) {
        super(throwable);
        // super must run first, so a null cause reaches IOException before this check throws.
        Intrinsics.checkNotNullParameter(throwable, "throwable");
    }
}
