package com.dradario.guitar.finishscreen;

import app.net.errors.NetworkException;

final class LoadActionOrError<T, R> implements g.a.b0.g_2<Boolean, g.a.f_2> {
    final g.a.b loadAction;

    LoadActionOrError(g.a.b bVar) {
        this.loadAction = bVar;
    }

    @Override
    public final g.a.f_2 apply(Boolean cannotLoad) {
        // True puts a NetworkException in place of the load action, and false returns loadAction
        // as given.
        if (cannotLoad.booleanValue()) {
            return g.a.b.m(new NetworkException());
        }
        return this.loadAction;
    }
}
