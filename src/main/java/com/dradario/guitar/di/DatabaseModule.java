/*
 * Registers two repositories and the database object they both use, wired so that one entry feeds
 * the other two. GuitarGameDatabaseFactory and ChordsDatabaseFactory each get the Application from
 * the container and create a database helper. Each then pairs a file name with that helper and
 * requests an f.l.a.a with the pair as argument. SqlBriteDatabaseFactory serves those requests: it
 * reads the name and callback from the pair, opens the file through
 * FrameworkSQLiteOpenHelperFactory, and passes the helper on with Schedulers.io(). The Pair type
 * in DbConfigTypeToken must stay the same as the one the two repository factories pass, or their
 * lookups will not reach that factory.
 */
package com.dradario.guitar.di;

import android.app.Application;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import com.dradario.guitar.data.db.chords.ChordRepository;
import com.dradario.guitar.data.db.chords.ChordsDbHelper;
import com.dradario.guitar.data.db.game.GameDbHelper;
import com.dradario.guitar.data.db.game.GameRepository;

import f.f.a.a.y;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;

import app.net.chords.ChordDataSource;
import app.net.songs.SongDataSource;

public final class DatabaseModule {

    /**
     * Set once in the static initializer; getModule hands every caller the same object.
     */
    private static final f.f.a.a.h_2.g_2 module;

    public static final f.f.a.a.h_2.g_2 getModule() {
        return module;
    }

    static {
        // Only a reference to Bindings is stored here; configure runs when that function is later
        // invoked with a builder.
        module = new f.f.a.a.h_2.g_2(false, Bindings.instance, 1, null);
    }

    /**
     * One-argument function object: invoke casts to the builder type and delegates to configure,
     * returning Unit.
     */
    static final class Bindings extends Lambda implements kotlin.jvm.functions.Function1 {
        public static final Bindings instance = new Bindings();

        public final void configure(f.f.a.a.h_2.b builder) {
            Intrinsics.checkNotNullParameter(builder, "$receiver");
            // SongDataSource is bound to the GameRepository produced by GuitarGameDatabaseFactory;
            // the token named ChordsDaoTypeToken carries GameRepository.
            f.f.a.a.h_2.b.b_2 songsBinding = builder.a(new GuitarGameDbType(), null, null);
            GuitarGameDatabaseFactory songsFactory = GuitarGameDatabaseFactory.instance;
            f.f.a.a.g0.r fromKod = new f.f.a.a.g0.r(new ChordsDaoTypeToken(), songsFactory);
            songsBinding.a(fromKod);
            // ChordDataSource is bound to the ChordRepository built by ChordsDatabaseFactory,
            // whose result token is ChordsLessonDaoTypeToken.
            f.f.a.a.h_2.b.b_2 chordsBinding = builder.a(new ChordsDbType(), null, null);
            ChordsDatabaseFactory chordsFactory = ChordsDatabaseFactory.instance;
            f.f.a.a.g0.r fromKod2 = new f.f.a.a.g0.r(new ChordsLessonDaoTypeToken(), chordsFactory);
            chordsBinding.a(fromKod2);
            // Unlike the two entries above, which are given only a result token and a factory,
            // this one also receives the Pair token, and its factory takes that Pair as its second
            // parameter.
            f.f.a.a.h_2.b.b_2 sqlBriteBinding = builder.a(new SqlBriteType(), null, null);
            SqlBriteDatabaseFactory sqlBriteFactory = SqlBriteDatabaseFactory.instance;
            f.f.a.a.g0.j_2 fromKod3 = new f.f.a.a.g0.j_2(new DbConfigTypeToken(), new SqlBriteTypeToken(), sqlBriteFactory);
            sqlBriteBinding.a(fromKod3);
        }

        @Override
        public Object invoke(Object o) {
            // An argument of another type fails with ClassCastException.
            configure((f.f.a.a.h_2.b) o);
            return Unit.INSTANCE;
        }

        /**
         * Builds the game repository on its own database file, using the same steps as
         * ChordsDatabaseFactory.
         */
        static final class GuitarGameDatabaseFactory extends Lambda<GameRepository> implements kotlin.jvm.functions.Function1<f.f.a.a.g0.l, GameRepository> {
            public static final GuitarGameDatabaseFactory instance = new GuitarGameDatabaseFactory();

            GuitarGameDatabaseFactory() {
                super(1);
            }

            /**
             * A new helper, pair and repository are created on each call.
             */
            @Override
            public final GameRepository invoke(f.f.a.a.g0.l scope) {
                Intrinsics.checkNotNullParameter(scope, "$receiver");
                // The Application is the context GameDbHelper is constructed with.
                Application application = scope.a().b(new GuitarGameApplicationType(), null);

                GameDbHelper gameDbHelper = new GameDbHelper(application);

                // The name is used both as the database file name and as the first element of the
                // pair. The chords factory uses a different name, so the two repositories open
                // separate files.
                String name = "guitar_game";
                // GameDbHelper is the second element, which the database factory reads as the open
                // callback; for example ("guitar_game", gameDbHelper) opens guitar_game with
                // gameDbHelper's callbacks.
                Pair config = TuplesKt.to(name, gameDbHelper);

                // The argument token has the Pair<String, Callback> type that DbConfigTypeToken
                // also carries, which is how this request reaches SqlBriteDatabaseFactory.
                f.l.a.a db = com.github.salomonbrys.kodein.KodeinAwareKt.Instance(com.github.salomonbrys.kodein.KodeinAwareKt.With(scope, new GuitarGameConfigType(), config), new GuitarGameSqlBriteType(), null);
                GameRepository repository = new GameRepository(db);
                return repository;
            }

            /**
             * Token types local to this factory; each matches a lookup in its invoke.
             */
            public static final class GuitarGameConfigType extends y<Pair<? extends String, ? extends SupportSQLiteOpenHelper.Callback>> {
            }

            public static final class GuitarGameSqlBriteType extends y<f.l.a.a> {
            }

            public static final class GuitarGameApplicationType extends y<Application> {
            }
        }


        /**
         * Result token for the chords entry; despite its name, it carries ChordRepository.
         */
        public static final class ChordsLessonDaoTypeToken extends y<ChordRepository> {
        }

        /**
         * Despite its name, this result token carries GameRepository.
         */
        public static final class ChordsDaoTypeToken extends y<GameRepository> {
        }

        public static final class SqlBriteTypeToken extends y<f.l.a.a> {
        }

        /**
         * Argument token for the database entry; its Pair<String, Callback> must match the config
         * tokens used in both repository factories.
         */
        public static final class DbConfigTypeToken extends y<Pair<? extends String, ? extends SupportSQLiteOpenHelper.Callback>> {
        }

        // Opens the named database with the given callback and wraps it for SqlBrite on the IO scheduler.
        static final class SqlBriteDatabaseFactory extends Lambda implements kotlin.jvm.functions.Function2 {
            public static final SqlBriteDatabaseFactory instance = new SqlBriteDatabaseFactory();

            SqlBriteDatabaseFactory() {
                super(2);
            }

            /**
             * Nothing is cached here: each call builds a new configuration, a new
             * FrameworkSQLiteOpenHelperFactory and a new helper. Example: ("chords.sqlite",
             * chordsDbHelper) gives a helper for chords.sqlite whose callbacks go to
             * chordsDbHelper.
             */
            public final f.l.a.a invoke(f.f.a.a.g0.f_2 scope, Pair<String, ? extends SupportSQLiteOpenHelper.Callback> params) {
                Intrinsics.checkNotNullParameter(scope, "$receiver");
                Intrinsics.checkNotNullParameter(params, "params");
                // Configuration.builder needs a Context; the Application fetched from the
                // container serves as one.
                SupportSQLiteOpenHelper.Configuration.Builder dbBuilder = SupportSQLiteOpenHelper.Configuration.builder((Application) scope.a().b(new SqlBriteApplicationType(), null));
                // Name before callback, both taken from the pair, and build() is called only after
                // both are set.
                dbBuilder.name(params.getFirst());
                dbBuilder.callback(params.getSecond());
                SupportSQLiteOpenHelper.Configuration configuration = dbBuilder.build();
                // Guards a platform-typed return value; the string is used only in the error
                // thrown if it is null.
                Intrinsics.checkNotNullExpressionValue(configuration, "SupportSQLiteOpenHelper.…\n                .build()");

                SupportSQLiteOpenHelper.Factory factory = new FrameworkSQLiteOpenHelperFactory();

                SupportSQLiteOpenHelper helper = factory.create(configuration);
                Intrinsics.checkNotNullExpressionValue(helper, "factory.create(configuration)");


                // The helper is passed together with Schedulers.io(); a new builder object is
                // created on each call.
                f.l.a.a db = new f.l.a.d.c().a().a(helper, io.reactivex.schedulers.Schedulers.io());
                Intrinsics.checkNotNullExpressionValue(db, "sqlBrite.wrapDatabaseHel…(helper, Schedulers.io())");

                return db;
            }

            @Override
            public Object invoke(Object o, Object o1) {
                // Bridge for the erased two-argument signature: casts both arguments and forwards
                // to the typed invoke, failing with ClassCastException on other types.
                return invoke((f.f.a.a.g0.f_2) o, (Pair) o1);
            }

            public static final class SqlBriteApplicationType extends y<Application> {
            }
        }

        public static final class SqlBriteType extends y<f.l.a.a> {
        }

        public static final class ChordsDbType extends y<ChordDataSource> {
        }

        /**
         * Same flow as GuitarGameDatabaseFactory, but with the chords file name, ChordsDbHelper
         * and a ChordRepository result.
         */
        static final class ChordsDatabaseFactory extends Lambda<ChordRepository> implements kotlin.jvm.functions.Function1<f.f.a.a.g0.l, ChordRepository> {
            public static final ChordsDatabaseFactory instance = new ChordsDatabaseFactory();

            ChordsDatabaseFactory() {
                super(1);
            }

            @Override
            public final ChordRepository invoke(f.f.a.a.g0.l scope) {
                Intrinsics.checkNotNullParameter(scope, "$receiver");
                Application application = scope.a().b(new ChordsApplicationType(), null);

                ChordsDbHelper chordsDbHelper = new ChordsDbHelper(application);

                // This name must differ from the game database's name so that the two helpers open
                // different files.
                String name = "chords.sqlite";
                Pair config = TuplesKt.to(name, chordsDbHelper);

                // Uses its own config token with the same Pair<String, Callback> type, so it is
                // served by SqlBriteDatabaseFactory.
                f.l.a.a db = com.github.salomonbrys.kodein.KodeinAwareKt.Instance(com.github.salomonbrys.kodein.KodeinAwareKt.With(scope, new ChordsConfigType(), config), new ChordsSqlBriteType(), null);
                ChordRepository chordRepository = new ChordRepository(db);
                return chordRepository;
            }

            public static final class ChordsSqlBriteType extends y<f.l.a.a> {
            }

            public static final class ChordsApplicationType extends y<Application> {
            }

            public static final class ChordsConfigType extends y<Pair<? extends String, ? extends SupportSQLiteOpenHelper.Callback>> {
            }
        }

        /**
         * Key for the first entry registered in configure; its result is a GameRepository.
         */
        public static final class GuitarGameDbType extends y<SongDataSource> {
        }

        /**
         * Arity 1 matches the single builder argument.
         */
        Bindings() {
            super(1);
        }
    }

}
