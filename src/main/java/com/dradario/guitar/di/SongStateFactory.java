/*
 * Builds a ChordPlayer around an AudioEngine looked up by a SongStateRecordTypeToken on each
 * invoke. Bindings pairs this singleton with UserTypeToken.
 */
package com.dradario.guitar.di;

import com.dradario.guitar.chordfinder.ChordPlayer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class SongStateFactory extends Lambda<ChordPlayer> implements Function1<f.f.a.a.g0.l, ChordPlayer> {

    public static final SongStateFactory INSTANCE = new SongStateFactory();

    SongStateFactory() {
        super(1);
    }

    @Override
    public final ChordPlayer invoke(f.f.a.a.g0.l receiver) {
        return new ChordPlayer(receiver.a().b(new SongStateRecordTypeToken(), null));
    }
}
