package com.dradario.guitar.finishscreen;

/**
 * Inverts the flag, so a downloaded song means no download needed.
 */
final class Negate<T, R> implements g.a.b0.g_2<Boolean, Boolean> {
    public static final Negate INSTANCE = new Negate();

    Negate() {
    }

    @Override
    public final Boolean apply(Boolean it) {
        return Boolean.valueOf(!it.booleanValue());
    }
}
