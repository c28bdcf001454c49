package com.dradario.guitar.finishscreen;

public final class NeedsDownloadCombiner<T1, T2, R> implements io.reactivex.functions.BiFunction<T1, T2, R> {
    // Loading is impossible when the song still needs a download and there is no connection
    @Override
    public final R apply(T1 t1, T2 t2) {
        // The first value is the needs-download flag and the second is the connection state.
        Boolean connected = (Boolean) t2;
        return (R) Boolean.valueOf(((Boolean) t1).booleanValue() && !connected.booleanValue());
    }
}
