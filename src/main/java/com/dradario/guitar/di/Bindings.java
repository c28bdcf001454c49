/*
 * Holds the registration block that DataModule passes into its module object as Bindings.INSTANCE.
 * When invoked with a builder, it runs bind. For each of six first tokens, bind calls
 * receiver.a(token, null, null) and gives the returned binder one wrapper that holds a second
 * token and a factory. Five pairs use n with a singleton factory; the NotesRepository pair uses r
 * with a LessonsFactory given data/notes_guitar.json.
 */
package com.dradario.guitar.di;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class Bindings extends Lambda<Unit> implements Function1<f.f.a.a.h_2.b, Unit> {

    public static final Bindings INSTANCE = new Bindings();

    // Binds each type to the factory that creates its implementation.
    public final void bind(f.f.a.a.h_2.b receiver) {
        f.f.a.a.h_2.b.b_2 binder = receiver.a(new CatalogTypeToken(), null, null);
        binder.a(new f.f.a.a.g0.n<>(new SongsTypeToken(), SessionFactory.INSTANCE));
        binder = receiver.a(new CoinsTypeToken(), null, null);
        binder.a(new f.f.a.a.g0.r<>(new LessonsTypeToken(), new LessonsFactory("data/notes_guitar.json")));
        binder = receiver.a(new ProgressTypeToken(), null, null);
        binder.a(new f.f.a.a.g0.n<>(new SongProviderTypeToken(), ProviderFactory.INSTANCE));
        binder = receiver.a(new RewardsTypeToken(), null, null);
        binder.a(new f.f.a.a.g0.n<>(new StatsTypeToken(), StatsFactory.INSTANCE));
        binder = receiver.a(new SettingsTypeToken(), null, null);
        binder.a(new f.f.a.a.g0.n<>(new ThemeTypeToken(), CoinsFactory.INSTANCE));
        binder = receiver.a(new SongStateTypeToken(), null, null);
        binder.a(new f.f.a.a.g0.n<>(new UserTypeToken(), SongStateFactory.INSTANCE));
    }

    Bindings() {
        // Arity 1 matches the single builder parameter of invoke.
        super(1);
    }

    @Override
    public Unit invoke(f.f.a.a.h_2.b builder) {
        // All the work happens in bind; Unit.INSTANCE satisfies the Unit return type of Function1.
        bind(builder);
        return Unit.INSTANCE;
    }
}
