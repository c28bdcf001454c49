/*
 * Assembles a SongsInteractor for a Fragment from seven looked-up dependencies. MainScreenBindings
 * pairs the shared INSTANCE with ScreenStateToken, whose type argument is SongsInteractor.
 */
package com.dradario.guitar.di;

import androidx.fragment.app.Fragment;

import com.dradario.guitar.songlist2.SongsInteractor;
import com.dradario.guitar.support.FragmentActivityKt;

import f.f.a.a.h_2;
import com.github.salomonbrys.kodein.KodeinAwareKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class LessonScreenFactory extends Lambda<SongsInteractor> implements Function2<h_2, Fragment, SongsInteractor> {

    public static final LessonScreenFactory INSTANCE = new LessonScreenFactory();

    @Override
    public final SongsInteractor invoke(h_2 $receiver, Fragment fragment) {
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        Intrinsics.checkNotNullParameter(fragment, "it");
        // Java evaluates arguments left to right, so the lookups run in constructor order. Only
        // the ContentUnlocker lookup goes through withFragmentActivity with the fragment. The
        // other six call b on $receiver.a() with null as its second argument.
        return new SongsInteractor($receiver.a().b(new LessonRepositoryToken(), null), $receiver.a().b(new LessonSettingsToken(), null), $receiver.a().b(new LessonAudioToken(), null), $receiver.a().b(new LessonProgressToken(), null), $receiver.a().b(new LessonTimerToken(), null), KodeinAwareKt.Instance(FragmentActivityKt.withFragmentActivity($receiver.a(), fragment), new LessonPurchaseToken(), null), $receiver.a().b(new LessonScoreToken(), null));
    }

    LessonScreenFactory() {
        super(2);
    }
}
