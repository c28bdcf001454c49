/*
 * Divides an integer count of microseconds by one million to give seconds as a float; for example,
 * 500000 becomes 0.5.
 */
package com.dradario.guitar.finishscreen;

final class MicrosToSeconds<T, R> implements io.reactivex.functions.Function<Integer, Float> {
    public static final MicrosToSeconds INSTANCE = new MicrosToSeconds();

    MicrosToSeconds() {
    }

    @Override
    public final Float apply(Integer it) {
        return Float.valueOf(((float) it.intValue()) / 1000000f);
    }
}
