/*
 * Builds a FinderModelImpl from a NoteGuitarProvider and a ChordRepository, looked up by
 * ProgressTypeTokenB and RewardsTypeTokenB in the constructor's parameter order. Bindings pairs it
 * with SongProviderTypeToken.
 */
package com.dradario.guitar.di;

import com.dradario.guitar.chordfinder.FinderModelImpl;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ProviderFactory extends Lambda<FinderModelImpl> implements Function1<f.f.a.a.g0.l, FinderModelImpl> {

    public static final ProviderFactory INSTANCE = new ProviderFactory();

    ProviderFactory() {
        super(1);
    }

    @Override
    public final FinderModelImpl invoke(f.f.a.a.g0.l receiver) {
        return new FinderModelImpl(receiver.a().b(new ProgressTypeTokenB(), null), receiver.a().b(new RewardsTypeTokenB(), null));
    }
}
