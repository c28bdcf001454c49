/*
 * Inverts a boolean; SongPlayInteractor uses it to turn a downloaded flag into a needs-download
 * flag.
 */
package com.dradario.guitar.finishscreen;

final class Negate<T, R> implements io.reactivex.functions.Function<Boolean, Boolean> {
    public static final Negate INSTANCE = new Negate();

    Negate() {
    }

    @Override
    public final Boolean apply(Boolean it) {
        return Boolean.valueOf(!it.booleanValue());
    }
}
