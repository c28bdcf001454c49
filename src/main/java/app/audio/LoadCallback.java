/*
 * Callback for a load that either succeeds or fails with a Throwable.
 */
package app.audio;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public interface LoadCallback {
    void onSuccess();

    void onError(@NotNull Throwable error);

    final class LoadCallbackDefaults {
        public static void onError(@NotNull LoadCallback callback, @NotNull Throwable error) {
            // The default onError only rejects a null error and otherwise does nothing.
            Intrinsics.checkNotNullParameter(error, "error");
        }
    }
}
