/*
 * Holds one module value, created statically, whose configuration function is Bindings. When that
 * function is invoked with a builder, it registers two activity-argument entries: a
 * ChordModePresenterImpl under the ChordModePresenter token and a ChordModelImpl under the
 * ChordModel token. ChordScreenFactory builds the presenter by asking the container for a
 * ChordModel with the same activity as argument, so it relies on the second entry.
 * ChordDetailFactory fills that entry from a ChordRepository and a NoteGuitarProvider taken from
 * the container. The presenter also gets a new ChordPlayer wrapping an AudioEngine fetched with no
 * argument.
 */
package com.dradario.guitar.di;

import android.app.Activity;

import com.dradario.guitar.chordfinder.ChordPlayer;
import com.dradario.guitar.ui.chordmode.ChordModePresenter;
import com.dradario.guitar.ui.chordmode.ChordModePresenterImpl;
import com.dradario.guitar.ui.chordmode.ChordModel;
import com.dradario.guitar.ui.chordmode.ChordModelImpl;
import com.github.salomonbrys.kodein.android.p;

import f.f.a.a.g0.q;
import f.f.a.a.y;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import app.audio.AudioEngine;
import app.chords.ChordRepository;
import app.notes.NoteGuitarProvider;

public final class ChordModeModule {

    /**
     * Assigned once in the static initializer and returned unchanged by getModule, so every caller
     * gets the same object.
     */
    private static final f.f.a.a.h_2.g_2 module;

    public static final f.f.a.a.h_2.g_2 getModule() {
        return module;
    }

    static {
        // Bindings.instance is passed as a value and is not called here; configure runs only when
        // its invoke is called with a builder.
        module = new f.f.a.a.h_2.g_2(false, Bindings.instance, 1, null);
    }

    /**
     * A one-argument function object (arity 1 is passed to Lambda): invoke casts its argument to
     * the builder type, runs configure and returns Unit.
     */
    static final class Bindings extends Lambda implements kotlin.jvm.functions.Function1 {
        public static final Bindings instance = new Bindings();

        public final void configure(f.f.a.a.h_2.b builder) {
            Intrinsics.checkNotNullParameter(builder, "$receiver");
            // Callers ask for the ChordModePresenter interface; the entry built below names the
            // concrete ChordModePresenterImpl as its result.
            f.f.a.a.h_2.b.b_2 presenterBinder = builder.a(new ChordTypeToken(), null, null);
            p presenterBinding = p.b;
            ChordScreenFactory createOne = ChordScreenFactory.instance;
            // Constructed from the Activity token, the concrete result token, p.b and the factory
            // singleton; the model entry below uses the same shape.
            q fromKod = new q(new ChordActivityTypeToken(), new ChordScreenTypeToken(), presenterBinding, createOne);
            presenterBinder.a(fromKod);
            // ChordScreenFactory looks up ChordModel with an Activity argument, so this entry's
            // argument token must stay Activity for that lookup to match.
            f.f.a.a.h_2.b.b_2 modelBinder = builder.a(new ChordStateTypeToken(), null, null);
            p detailBinding = p.b;
            ChordDetailFactory createOne2 = ChordDetailFactory.instance;
            q fromKod2 = new q(new ChordModeActivityTypeToken(), new ChordDetailTypeToken(), detailBinding, createOne2);
            modelBinder.a(fromKod2);
        }

        @Override
        public Object invoke(Object o) {
            // An argument of any other type fails here with ClassCastException.
            configure((f.f.a.a.h_2.b) o);
            return Unit.INSTANCE;
        }

        static final class ChordScreenFactory extends Lambda<ChordModePresenterImpl> implements kotlin.jvm.functions.Function2<f.f.a.a.h_2, Activity, ChordModePresenterImpl> {
            public static final ChordScreenFactory instance = new ChordScreenFactory();

            /**
             * Builds a new presenter on each call: first the model for this activity, then an
             * AudioEngine with no argument, which is wrapped in a fresh ChordPlayer.
             */
            @Override
            public final ChordModePresenterImpl invoke(f.f.a.a.h_2 kodeinContainer, Activity activity) {
                Intrinsics.checkNotNullParameter(kodeinContainer, "$receiver");
                Intrinsics.checkNotNullParameter(activity, "it");
                ChordModel chordModel = com.github.salomonbrys.kodein.KodeinAwareKt.Instance(com.github.salomonbrys.kodein.KodeinAwareKt.With(kodeinContainer.a(), new ChordScreenActivityType(), activity),
                        new ChordStateBindingType(), null);

                // The token's name mentions a repository, but its type argument is AudioEngine,
                // and that is what is fetched.
                AudioEngine audioPlayer = kodeinContainer.a().b(new ChordRepositoryTypeToken(), null);

                ChordPlayer chordPlayer = new ChordPlayer(audioPlayer);

                ChordModePresenterImpl chordModePresenterImpl = new ChordModePresenterImpl(chordModel, chordPlayer);

                return chordModePresenterImpl;
            }

            /**
             * Empty subclasses whose only content is their type argument; each one selects a
             * lookup made in invoke.
             */
            public static final class ChordScreenActivityType
                    extends y<Activity> {
            }

            public static final class ChordStateBindingType extends y<ChordModel> {
            }

            public static final class ChordRepositoryTypeToken extends y<AudioEngine> {
            }

            /**
             * Arity 2 matches the container receiver and the Activity parameter of invoke.
             */
            ChordScreenFactory() {
                super(2);
            }
        }


        public static final class ChordScreenTypeToken extends y<ChordModePresenterImpl> {
        }

        static final class ChordDetailFactory extends Lambda<ChordModelImpl> implements kotlin.jvm.functions.Function2<f.f.a.a.h_2, Activity, ChordModelImpl> {
            public static final ChordDetailFactory instance = new ChordDetailFactory();

            ChordDetailFactory() {
                super(2);
            }

            /**
             * Creates a new ChordModelImpl on each call; the activity is null-checked but
             * otherwise unused.
             */
            @Override
            public final ChordModelImpl invoke(f.f.a.a.h_2 kodeinContainer, Activity activity) {
                Intrinsics.checkNotNullParameter(kodeinContainer, "$receiver");
                Intrinsics.checkNotNullParameter(activity, "it");
                ChordModelImpl invoke = new ChordModelImpl(kodeinContainer.a().b(new ChordDetailLessonType(), null),
                        kodeinContainer.a().b(new ChordDetailScoreType(), null));
                return invoke;

            }

            /**
             * Despite the lesson and score names, these fetch a ChordRepository and a
             * NoteGuitarProvider, in the constructor's argument order.
             */
            public static final class ChordDetailLessonType extends y<ChordRepository> {
            }

            public static final class ChordDetailScoreType extends y<NoteGuitarProvider> {
            }
        }

        public static final class ChordModeActivityTypeToken extends y<Activity> {
        }

        public static final class ChordDetailTypeToken extends y<ChordModelImpl> {
        }

        public static final class ChordStateTypeToken extends y<ChordModel> {
        }

        public static final class ChordActivityTypeToken extends y<Activity> {
        }

        public static final class ChordTypeToken extends y<ChordModePresenter> {
        }

        Bindings() {
            super(1);
        }
    }

}
