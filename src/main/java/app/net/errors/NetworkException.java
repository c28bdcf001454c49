package app.net.errors;

import org.jetbrains.annotations.NotNull;

import java.io.IOException;

import kotlin.i0.d.r;

public final class NetworkException extends IOException {

    public NetworkException() {
    }

    /**
     * Keeps the throwable as the cause. The no-argument constructor carries no cause.
     */
    public NetworkException(@NotNull Throwable throwable) {
        super(throwable);
        r.e(throwable, "throwable");
    }
}
