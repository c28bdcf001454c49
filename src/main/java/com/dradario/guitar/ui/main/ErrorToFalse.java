/*
 * A shared, stateless RxJava function that returns Boolean.FALSE for every Throwable, for use with
 * onErrorReturn on a Boolean stream.
 */
package com.dradario.guitar.ui.main;

final class ErrorToFalse<T, R> implements io.reactivex.functions.Function<Throwable, Boolean> {
    public static final ErrorToFalse INSTANCE = new ErrorToFalse<>();

    @Override
    public final Boolean apply(Throwable it) {
        return Boolean.FALSE;
    }
}
