/*
 * Stores game songs and their tracks in the game_song and game_track tables. getSongs reads both
 * tables and joins tracks onto songs with SongTrackZipper. saveSongs first finds which incoming
 * songs already exist by hash, using SongHashMapper and SongHashFilter. UpdateSongsFunction then
 * runs one transaction that passes new songs to insertSong and stored ones to updateSong. saveSong
 * and deleteSongs do their work only when subscribed.
 */
package com.dradario.guitar.data.db.game;

import android.database.Cursor;

import app.net.songs.SongDataSource;
import app.net.songs.dbo.GameSongDbo;
import app.net.songs.dbo.GameTrackDbo;

import com.dradario.guitar.chords.mapper.SongMapper;

import io.reactivex.functions.Function;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.Single;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class GameRepository implements SongDataSource {

    private final f.l.a.a database;
    private final SongMapper mapper;

    public GameRepository(f.l.a.a bd) {
        Intrinsics.checkNotNullParameter(bd, "bd");
        this.database = bd;
        this.mapper = new SongMapper();
    }

    /**
     * Writes the song row before its tracks, so each track's song_hash already has a matching
     * game_song row for the foreign key; null entries in the track list are skipped.
     */
    void insertSong(GameSongDbo song) {
        this.database.insert("game_song", 5, SongMapper.toContentValues$default(this.mapper, song, null, 2, null));

        for (GameTrackDbo track : CollectionsKt.filterNotNull(song.getTracks())) {
            this.database.insert("game_track", 5, this.mapper.trackToContentValues(track));
        }

    }

    @Override
    public io.reactivex.Observable<List<GameSongDbo>> getSongs() {
        io.reactivex.Observable songs = this.database.d("game_song", "SELECT * FROM game_song").w0(new Function<Cursor, GameSongDbo>() {
            @Override
            public final GameSongDbo apply(Cursor it) {
                Intrinsics.checkNotNullParameter(it, "it");
                return mapper.cursorToSong(it);
            }
        });
        Intrinsics.checkNotNullExpressionValue(songs, "bd.createQuery(GameSongs\u2026apper.toGameSongDbo(it) }");
        io.reactivex.Observable tracks = this.database.d("game_track", "SELECT * FROM game_track").w0(new Function<Cursor, GameTrackDbo>() {
            @Override
            public final GameTrackDbo apply(Cursor it) {
                Intrinsics.checkNotNullParameter(it, "it");
                return mapper.cursorToTrack(it);
            }
        });
        Intrinsics.checkNotNullExpressionValue(tracks, "bd.createQuery(GameSongs\u2026pper.toGameTrackDbo(it) }");
        // zipWith pairs the n-th song emission with the n-th track emission, and SongTrackZipper
        // attaches matching tracks to the songs in place.
        io.reactivex.Observable zipped = songs.zipWith(tracks, new SongTrackZipper());
        Intrinsics.checkNotNullExpressionValue(zipped, "zipWith(other, BiFunctio\u2026-> zipper.invoke(t, u) })");
        // Only the first zipped list is kept, or an empty list if none arrives before completion,
        // so callers get one value.
        io.reactivex.Observable result = zipped.first(CollectionsKt.emptyList()).toObservable();
        Intrinsics.checkNotNullExpressionValue(result, "bd.createQuery(GameSongs\u2026          .toObservable()");
        return result;
    }

    @Override
    public io.reactivex.Completable saveSong(final GameSongDbo song) {
        Intrinsics.checkNotNullParameter(song, "song");

        io.reactivex.Completable result = io.reactivex.Completable.create(new CompletableOnSubscribe() {
            @Override
            public final void subscribe(CompletableEmitter it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // Only updateSong is called, never insertSong, so tracks are not written here.
                updateSong(song, CollectionsKt.emptyList());
                it.onComplete();
            }

        });
        Intrinsics.checkNotNullExpressionValue(result, "Completable.create {\n   \u2026it.onComplete()\n        }");
        return result;
    }

    void updateSong(GameSongDbo song, List columns) {
        // Targets the game_song row whose hash equals the song's hash; the column list is passed
        // on to SongMapper.toContentValues.
        this.database.w("game_song", 0, mapper.toContentValues(song, columns), "hash = ?", song.getHash());
    }

    /**
     * Emits the incoming songs whose hash already appears among the stored songs, in incoming
     * order; getSongs always yields one list, so firstOrError sees a value unless the query fails.
     */
    private final Single getSongsToUpdate(List songs) {
        Single result = getSongs().map(SongHashMapper.INSTANCE).flatMapSingle(new SongHashFilter(songs)).firstOrError();
        Intrinsics.checkNotNullExpressionValue(result, "getSongs()\n            .\u2026          .firstOrError()");
        return result;
    }

    @Override
    public io.reactivex.Completable saveSongs(final List<GameSongDbo> songs)
    {
        Intrinsics.checkNotNullParameter(songs, "songs");

        final List columns;
        // Stored songs reach updateSong with only these four column names, while new songs go to
        // insertSong whole.
        columns = CollectionsKt.listOf(new String[]{"level", "score", "stars", "isAsset"});

        // The transaction runs inside UpdateSongsFunction.apply when the stored-song list arrives,
        // and an exception thrown there reaches the subscriber as an error through
        // flatMapCompletable.
        io.reactivex.Completable result = this.getSongsToUpdate(songs)
            .flatMapCompletable(new UpdateSongsFunction(this, songs, columns));

        Intrinsics.checkNotNullExpressionValue(result, "getUpdateSongs(songs)\n  \u2026.complete()\n            }");
        return result;
    }

    @Override
    public io.reactivex.Completable deleteSongs(final List<String> hashes) {
        Intrinsics.checkNotNullParameter(hashes, "hashes");

        io.reactivex.Completable result = io.reactivex.Completable.create(new CompletableOnSubscribe() {
            @Override
            public final void subscribe(CompletableEmitter it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // Each hash is deleted in turn inside runTransaction, and an empty list runs an
                // empty block; tracks go through the ON DELETE CASCADE of game_track when foreign
                // keys are on.
                runTransaction(new kotlin.jvm.functions.Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        for (String hash : hashes) {
                            deleteSong(hash);
                        }
                        return Unit.INSTANCE;
                    }
                });
                it.onComplete();
            }
        });
        Intrinsics.checkNotNullExpressionValue(result, "Completable.create {\n   \u2026it.onComplete()\n        }");
        return result;
    }

    private final void deleteSong(String hash) {
        this.database.k("game_song", "hash = ?", hash);
    }

    /**
     * Runs block between t() and end(); U0 is reached only when block returns normally, and end
     * runs in finally even if block throws, so the exception still propagates to the caller.
     */
    void runTransaction(final kotlin.jvm.functions.Function0<Unit> block) {
        f.l.a.a.e_2 transaction = this.database.t();
        Intrinsics.checkNotNullExpressionValue(transaction, "bd.newTransaction()");
        try {
            block.invoke();
            transaction.U0();
        } finally {
            transaction.end();
        }
    }

}
