/*
 * An RxJava Consumer that prints each Throwable's stack trace. MainPresenter uses it as the error
 * consumer of the purchase-state subscription.
 */
package com.dradario.guitar.ui.main;

final class ThrowableLogger<T> implements io.reactivex.functions.Consumer<Throwable> {
    public static final ThrowableLogger INSTANCE = new ThrowableLogger<>();

    @Override
    public final void accept(Throwable error) {
        error.printStackTrace();
    }
}
