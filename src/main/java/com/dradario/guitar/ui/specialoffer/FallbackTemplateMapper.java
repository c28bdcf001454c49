/*
 * Error handler for a reactive stream that ignores the error and returns the template given at
 * construction, cast to the result type.
 */
package com.dradario.guitar.ui.specialoffer;

import app.events.KeyProvider;

public final class FallbackTemplateMapper<T, R> implements io.reactivex.functions.Function<Throwable, T> {
    final KeyProvider template;

    public FallbackTemplateMapper(KeyProvider keyProvider) {
        this.template = keyProvider;
    }

    @Override
    public final T apply(Throwable th) {
        return (T) this.template;
    }
}
