/*
 * Builds a BassAudioPlayer from the context of the Application that is looked up through a
 * CoinsApplicationTypeToken. This singleton is paired with ThemeTypeToken in Bindings.
 */
package com.dradario.guitar.di;

import android.app.Application;
import android.content.Context;

import com.dradario.guitar.audio.BassAudioPlayer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class CoinsFactory extends Lambda<BassAudioPlayer> implements Function1<f.f.a.a.g0.l, BassAudioPlayer> {

    public static final CoinsFactory INSTANCE = new CoinsFactory();

    CoinsFactory() {
        super(1);
    }

    @Override
    public final BassAudioPlayer invoke(f.f.a.a.g0.l receiver) {
        Application application = receiver.a().b(new CoinsApplicationTypeToken(), null);
        // The player receives the application context, not the Application object itself.
        Context applicationContext = application.getApplicationContext();
        return new BassAudioPlayer(applicationContext);
    }
}
