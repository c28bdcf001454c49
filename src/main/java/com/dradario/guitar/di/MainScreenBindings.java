/*
 * Declares four bindings. configure makes four binders in turn, each keyed by one token, and hands
 * each a new q built from a Fragment token, a second token, the scope s.b and a factory.
 * MainScreenModule wraps INSTANCE, and invoke casts its argument and runs configure.
 */
package com.dradario.guitar.di;

import f.f.a.a.h_2;
import f.f.a.a.g0.q;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class MainScreenBindings extends Lambda implements Function1 {

    public static final MainScreenBindings INSTANCE = new MainScreenBindings();

    public final void configure(h_2.b $receiver) {
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        // First binder is keyed by PresenterToken (ExitDialogPresenter), with ScreenModelToken
        // (SongListPresenterImpl) and SongListScreenFactory.
        h_2.b.b_2 presenterBinder = $receiver.a(new PresenterToken(), null, null);
        com.github.salomonbrys.kodein.android.s presenterScope = com.github.salomonbrys.kodein.android.s.b;
        SongListScreenFactory screenFactory = SongListScreenFactory.INSTANCE;
        FragmentToken fragmentToken = new FragmentToken();
        ScreenModelToken screenModelToken = new ScreenModelToken();
        presenterBinder.a(new q(fragmentToken, screenModelToken, presenterScope, screenFactory));
        // Second is keyed by ViewStateToken; its q carries SongsInteractor, which
        // LessonScreenFactory returns.
        h_2.b.b_2 modelBinder = $receiver.a(new ViewStateToken(), null, null);
        com.github.salomonbrys.kodein.android.s viewStateScope = com.github.salomonbrys.kodein.android.s.b;
        LessonScreenFactory lessonScreenFactory = LessonScreenFactory.INSTANCE;
        FragmentTokenB fragmentTokenB = new FragmentTokenB();
        ScreenStateToken screenStateToken = new ScreenStateToken();
        modelBinder.a(new q(fragmentTokenB, screenStateToken, viewStateScope, lessonScreenFactory));
        // Third is keyed by Preferences2, while its q carries ThemeToken and ContextViewFactory,
        // both MusicPlayerManager.
        h_2.b.b_2 preferencesBinder = $receiver.a(new RepositoryToken(), null, null);
        com.github.salomonbrys.kodein.android.s repositoryScope = com.github.salomonbrys.kodein.android.s.b;
        ContextViewFactory contextViewFactory = ContextViewFactory.INSTANCE;
        FragmentTokenC fragmentTokenC = new FragmentTokenC();
        ThemeToken themeToken = new ThemeToken();
        preferencesBinder.a(new q(fragmentTokenC, themeToken, repositoryScope, contextViewFactory));
        // Fourth is keyed by ControllerToken, and ControllerTokenB also has type argument
        // LevelUpSound.
        h_2.b.b_2 levelUpSoundBinder = $receiver.a(new ControllerToken(), null, null);
        com.github.salomonbrys.kodein.android.s controllerScope = com.github.salomonbrys.kodein.android.s.b;
        LevelUpSoundFactory controllerFactory = LevelUpSoundFactory.INSTANCE;
        FragmentTokenD fragmentTokenD = new FragmentTokenD();
        ControllerTokenB controllerTokenB = new ControllerTokenB();
        levelUpSoundBinder.a(new q(fragmentTokenD, controllerTokenB, controllerScope, controllerFactory));
    }

    MainScreenBindings() {
        super(1);
    }

    /**
     * Any argument other than an h_2.b throws ClassCastException; Unit.INSTANCE satisfies
     * Function1's return.
     */
    @Override
    public Object invoke(Object obj) {
        configure((h_2.b) obj);
        return Unit.INSTANCE;
    }
}
