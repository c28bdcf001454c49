/*
 * Builds a FinderPresenterImpl from a FinderModel and a ChordPlayer, looked up by SessionTypeToken
 * and then SessionStateTypeToken on each invoke. Bindings pairs this singleton with
 * SongsTypeToken.
 */
package com.dradario.guitar.di;

import com.dradario.guitar.chordfinder.FinderPresenterImpl;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class SessionFactory extends Lambda<FinderPresenterImpl> implements Function1<f.f.a.a.g0.l, FinderPresenterImpl> {

    public static final SessionFactory INSTANCE = new SessionFactory();

    SessionFactory() {
        super(1);
    }

    @Override
    public final FinderPresenterImpl invoke(f.f.a.a.g0.l receiver) {
        return new FinderPresenterImpl(receiver.a().b(new SessionTypeToken(), null), receiver.a().b(new SessionStateTypeToken(), null));
    }
}
