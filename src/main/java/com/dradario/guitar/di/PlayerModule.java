/*
 * Registers three activity-scoped entries: a GuitarGame, an AppInfo, and GameSettings stored under
 * the GamePreferences token. GameFactory builds each GuitarGame from GuitarComponents in the
 * container, the AppInfo looked up for the same activity, and the current GameApp.worldWidth and
 * worldHeight. The AppInfo for that lookup comes from PlayerConfigFactory, which uses a fixed
 * application id and the Application's version code. PlayerSettingsFactory builds GameSettings
 * from the Application alone.
 */
package com.dradario.guitar.di;

import android.app.Activity;
import android.app.Application;

import com.dradario.guitar.GuitarComponents;
import com.dradario.guitar.GuitarGame;
import com.dradario.guitar.settings.GameSettings;
import com.dradario.guitar.ui.utils.AppVersionKt;
import com.github.salomonbrys.kodein.android.p;

import f.f.a.a.g0.q;
import f.f.a.a.y;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import lib.core.game.GameApp;
import lib.core.game.GamePreferences;
import app.settings.AppInfo;

public final class PlayerModule {

    /**
     * Assigned once in the static initializer and shared by every getModule caller.
     */
    private static final f.f.a.a.h_2.g_2 module;

    public static final f.f.a.a.h_2.g_2 getModule() {
        return module;
    }

    static {
        module = new f.f.a.a.h_2.g_2(false, Bindings.instance, 1, null);
    }

    static final class Bindings extends Lambda implements kotlin.jvm.functions.Function1 {
        public static final Bindings instance = new Bindings();

        /**
         * Registration order does not matter for the lookups inside the factories, which ask the
         * container only when they are invoked.
         */
        public final void configure(f.f.a.a.h_2.b builder) {
            Intrinsics.checkNotNullParameter(builder, "$receiver");
            // Both the key token and the result token carry GuitarGame.
            f.f.a.a.h_2.b.b_2 gameBinding = builder.a(new GameTypeToken(), null, null);
            p gameParams = p.b;
            GameFactory gameFactory = GameFactory.instance;
            q fromKod = new q(new PlayerActivityTypeToken(), new PlayerGameTypeToken(), gameParams, gameFactory);
            gameBinding.a(fromKod);
            // GameFactory looks AppInfo up with an Activity argument, so this entry's argument
            // token has to stay Activity.
            f.f.a.a.h_2.b.b_2 configBinding = builder.a(new PlayerConfigTypeToken(), null, null);
            p configParams = p.b;
            PlayerConfigFactory configFactory = PlayerConfigFactory.instance;
            q fromKod2 = new q(new PlayerActivityType(), new PlayerConfigType(), configParams, configFactory);
            configBinding.a(fromKod2);
            // GameSettings is stored under the GamePreferences key, despite the token's analytics
            // name. Here d is given only the result token, p.b and the factory, with no separate
            // Activity token as the two q entries have.
            f.f.a.a.h_2.b.b_2 settingsBinding = builder.a(new PlayerAnalyticsTypeToken(), null, null);
            p settingsParams = p.b;
            PlayerSettingsFactory settingsFactory = PlayerSettingsFactory.instance;
            f.f.a.a.g0.d fromKod3 = new f.f.a.a.g0.d(new PlayerSettingsTypeToken(), settingsParams, settingsFactory);
            settingsBinding.a(fromKod3);
        }

        @Override
        public Object invoke(Object o) {
            // An argument of another type fails with ClassCastException.
            configure((f.f.a.a.h_2.b) o);
            return Unit.INSTANCE;
        }

        static final class GameFactory extends Lambda<GuitarGame> implements kotlin.jvm.functions.Function2<f.f.a.a.h_2, Activity, GuitarGame> {
            public static final GameFactory instance = new GameFactory();

            GameFactory() {
                super(2);
            }

            /**
             * Creates a new GuitarGame on every call, passing components, AppInfo, width and
             * height in that order.
             */
            @Override
            public final GuitarGame invoke(f.f.a.a.h_2 kodeinContainer, Activity activity) {
                Intrinsics.checkNotNullParameter(kodeinContainer, "$receiver");
                Intrinsics.checkNotNullParameter(activity, "it");
                // The AppInfo is looked up with the activity passed in, matching
                // PlayerConfigFactory's Activity parameter. GameApp.worldWidth and worldHeight are
                // read on every call.
                return new GuitarGame(kodeinContainer.a().b(new GameSettingsType(), null), com.github.salomonbrys.kodein.KodeinAwareKt.Instance(com.github.salomonbrys.kodein.KodeinAwareKt.With(kodeinContainer.a(),
                        new GameActivityType(), activity), new GameConfigType(), null), GameApp.worldWidth, GameApp.worldHeight);

            }

            /**
             * Tokens for the AppInfo lookup, which is made with an Activity argument, and for the
             * GuitarComponents lookup, which has no argument.
             */
            public static final class GameActivityType extends y<Activity> {
            }

            public static final class GameConfigType extends y<AppInfo> {
            }

            public static final class GameSettingsType extends y<GuitarComponents> {
            }
        }


        static final class PlayerConfigFactory extends Lambda<AppInfo> implements kotlin.jvm.functions.Function2<f.f.a.a.h_2, Activity, AppInfo> {
            public static final PlayerConfigFactory instance = new PlayerConfigFactory();

            PlayerConfigFactory() {
                super(2);
            }

            /**
             * Builds a new AppInfo on each call; the activity is only null-checked, and the
             * Application comes from the container.
             */
            @Override
            public final AppInfo invoke(f.f.a.a.h_2 kodeinContainer, Activity activity) {
                Intrinsics.checkNotNullParameter(kodeinContainer, "$receiver");
                Intrinsics.checkNotNullParameter(activity, "it");
                Application application = kodeinContainer.a().b(new PlayerApplicationType(), null);
                // The id is a fixed constant given to the builder and is not read from the
                // Application.
                String applicationId = "com.example.guitar.game.player";

                AppInfo.Builder appInfoBuilder = new AppInfo.Builder(applicationId);
                // Verbose mode is off and rating is on; the version code is read from the
                // Application on each call, and the market is set to GOOGLE_PLAY.
                appInfoBuilder.setVerbose(false);
                appInfoBuilder.setRateEnabled(true);
                appInfoBuilder.setVersionCode(AppVersionKt.getVersionCode(application));
                appInfoBuilder.setMarket(AppInfo.Market.GOOGLE_PLAY);
                AppInfo result = appInfoBuilder.build();
                return result;

            }

            public static final class PlayerApplicationType extends y<Application> {
            }
        }

        public static final class PlayerGameTypeToken extends y<GuitarGame> {
        }

        public static final class PlayerActivityTypeToken extends y<Activity> {
        }

        /**
         * Key token for the settings entry; despite its name, it carries GamePreferences.
         */
        public static final class PlayerAnalyticsTypeToken extends y<GamePreferences> {
        }

        public static final class PlayerConfigTypeToken extends y<AppInfo> {
        }

        public static final class GameTypeToken extends y<GuitarGame> {
        }

        /**
         * Result token for the concrete GameSettings that PlayerSettingsFactory returns.
         */
        public static final class PlayerSettingsTypeToken extends y<GameSettings> {
        }

        public static final class PlayerConfigType extends y<AppInfo> {
        }

        public static final class PlayerActivityType extends y<Activity> {
        }

        static final class PlayerSettingsFactory extends Lambda<GameSettings> implements kotlin.jvm.functions.Function2<f.f.a.a.h_2, Activity, GameSettings> {
            public static final PlayerSettingsFactory instance = new PlayerSettingsFactory();

            PlayerSettingsFactory() {
                super(2);
            }

            /**
             * New GameSettings per call, built from the Application; the activity is only checked
             * for null.
             */
            @Override
            public final GameSettings invoke(f.f.a.a.h_2 kodeinContainer, Activity activity) {
                Intrinsics.checkNotNullParameter(kodeinContainer, "$receiver");
                Intrinsics.checkNotNullParameter(activity, "it");
                GameSettings gameSettings = new GameSettings(kodeinContainer.a().b(new PlayerSettingsApplicationType(), null));
                return gameSettings;
            }

            public static final class PlayerSettingsApplicationType extends y<Application> {
            }
        }

        /**
         * Arity 1 matches the single builder argument that configure takes.
         */
        Bindings() {
            super(1);
        }
    }

}
