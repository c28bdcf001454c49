/*
 * Implements SongRepository by syncing a remote song catalog into a local SongDataSource and
 * serving songs, a current selection and download state from it. observeStatus drives the sync: it
 * fetches records from CatalogApi using the saved path, then deleteStaleSongs removes flagged
 * songs, saves the rest, may store a featured song and records the response timestamp as the new
 * saved path. The load result goes to a BehaviorSubject, so late subscribers still get the last
 * result. getSongs maps stored entities back to GameSong. The current selection lives only in
 * memory, written by setSong and read by getSong.
 */
package com.dradario.guitar.songlist;

import app.common.domain.AppPreferences;
import app.net.songs.SongDataSource;
import app.net.songs.dbo.GameSongDbo;
import app.songs.SongRepository;
import app.songs.model.GameSong;

import com.dradario.guitar.catalog.api.CatalogApi;
import com.dradario.guitar.catalog.model.CatalogResponse;
import com.dradario.guitar.packs.PackDownloader;
import com.dradario.guitar.chords.mapper.ChordMapper;
import com.dradario.guitar.chords.mapper.ModelMapper;
import com.dradario.guitar.chords.mapper.SongSourceMapper;
import com.dradario.guitar.songlist2.PathStore;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SongListRepository implements SongRepository {
    private final ChordMapper dbModelMapper;
    private final ModelMapper songDbMapper;

    /**
     * Holds the latest load result: TRUE after a successful sync, FALSE after a failure, and no
     * value before the first load reports.
     */
    private final BehaviorSubject<Boolean> loadedSubject;
    /**
     * Set when the callable at the head of the load chain runs, so a load that has begun but not
     * yet reported (subject still empty) is not restarted by later observeStatus calls.
     */
    private boolean loaded;
    private final PathStore songListPrefs;
    private final CatalogApi songsService;
    private final AppPreferences appPrefs;
    private final SongDataSource databaseRepository;
    private final PackDownloader tracksDownloader;
    private final SongSourceMapper songMapper;
    /**
     * Only in memory, never persisted; it is written by setSong and read by getSong.
     */
    private GameSong song;

    public SongListRepository(CatalogApi songsService, ChordMapper dbModelMapper, PathStore songListPrefs, AppPreferences appPrefs, SongDataSource databaseRepository, PackDownloader tracksDownloader) {
        this.songsService = songsService;
        this.dbModelMapper = dbModelMapper;
        this.songListPrefs = songListPrefs;
        this.appPrefs = appPrefs;
        this.databaseRepository = databaseRepository;
        this.tracksDownloader = tracksDownloader;
        this.songMapper = new SongSourceMapper();
        this.songDbMapper = new ModelMapper();
        BehaviorSubject<Boolean> subject = BehaviorSubject.create();
        this.loadedSubject = subject;
    }

    // Deletes the songs flagged as deleted, stores the remaining ones and then remembers the catalog timestamp.
    private final Completable deleteStaleSongs(final CatalogResponse response) {
        Iterable<com.dradario.guitar.catalog.model.GameSong> songs = response.getSongs();
        ArrayList<com.dradario.guitar.catalog.model.GameSong> deleted = new ArrayList<>();
        for (com.dradario.guitar.catalog.model.GameSong catalogSong : songs) {
            if (catalogSong.getDeleted()) {
                deleted.add(catalogSong);
            }
        }
        // minus drops every element equal to one in deleted and keeps the order of the rest, e.g.
        // songs [a(deleted), b, c(deleted)] give deleted [a, c] and active [b].
        Iterable<com.dradario.guitar.catalog.model.GameSong> active = CollectionsKt.minus(songs, deleted);
        // collectionSizeOrDefault presizes the list to active's size when it is a Collection,
        // otherwise to 10.
        ArrayList<GameSongDbo> activeSongsDbo = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(active, 10));
        for (com.dradario.guitar.catalog.model.GameSong catalogSong : active) {
            activeSongsDbo.add(songMapper.toSongEntity(catalogSong));
        }
        // Runs while the chain is being built, so the featured song is stored even if the later
        // delete or save fails or the Completable is never subscribed.
        markFeatured(response);
        SongDataSource songDataSource = databaseRepository;
        ArrayList<String> deletedIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(deleted, 10));
        Iterator<com.dradario.guitar.catalog.model.GameSong> iterator = deleted.iterator();
        while (iterator.hasNext()) {
            deletedIds.add(iterator.next().getId());
        }
        // Deletion runs before saving, and the timestamp is written only after both complete, so a
        // failed sync keeps the old saved path and the next fetch starts from it again.
        Completable completable = songDataSource.deleteSongs(deletedIds).andThen(databaseRepository.saveSongs(activeSongsDbo)).doOnComplete(new Action() {
            @Override
            public final void run() {
                songListPrefs.setSavedPath(response.getMeta().getTimestamp());
            }
        });
        return completable;
    }

    private final void markFeatured(CatalogResponse response) {
        // Acts only while a feature is pending and the response names a featured song; otherwise
        // preferences are left untouched.
        if (appPrefs.isFeaturePending()) {
            com.dradario.guitar.catalog.model.GameSong featured = response.getMeta().getFeaturedSong();
            if (featured != null) {
                GameSong featuredSong = dbModelMapper.toSong(songMapper.toSongEntity(featured), false);
                // The suffix gives the stored copy an id distinct from the same song's catalog
                // entry, e.g. id 42 becomes 42featured.
                featuredSong.setId(featuredSong.getId() + "featured");
                appPrefs.setFeatured(featuredSong);
            }
        }
    }

    @Override
    public Observable<List<GameSong>> getSongs() {
        // Each emitted list is flattened into single entities, mapped one by one and gathered
        // again; toList emits one list only once the source completes.
        Observable<List<GameSong>> songs = databaseRepository.getSongs().flatMapIterable(SongListUnwrapper.INSTANCE).map(new Function<GameSongDbo, GameSong>() {
            @Override
            public final GameSong apply(GameSongDbo it) {
                // The flag passed to toSong is true when the clock's current time is below the
                // entity's level, e.g. now 100 and level 150 gives true, now 200 gives false.
                return dbModelMapper.toSong(it, appPrefs.getClock().now() < it.getLevel());
            }
        }).toList().toObservable();
        return songs;
    }

    @Override
    public Completable saveSong(GameSong song) {
        // setSong is called while this chain is built, so the selection changes immediately,
        // before the download runs; andThen only places its already-completed Completable after
        // the download.
        Completable completable = tracksDownloader.downloadPack(song).andThen(setSong(song));
        return completable;
    }

    // Loads the catalog on the first call, and again while the last load has not succeeded.
    @Override
    public Observable<Boolean> observeStatus() {
        // Example: the first call has loaded false, so a load starts; a call during that load sees
        // loaded true and no value, so none starts; after FALSE is published the next call
        // retries; after TRUE no call reloads.
        if (!loaded || loadedSubject.hasValue() && !Intrinsics.areEqual(loadedSubject.getValue(), Boolean.TRUE)) {
            // fromCallable delays setting loaded until the chain is subscribed on the io
            // scheduler.
            Completable load = Observable.fromCallable(new Callable<Unit>() {
                public final void markLoaded() {
                    loaded = true;
                }

                @Override
                public Unit call() {
                    markLoaded();
                    return Unit.INSTANCE;
                }
            }).flatMap(new Function<Unit, ObservableSource<? extends CatalogResponse>>() {
                @Override
                public final ObservableSource<? extends CatalogResponse> apply(Unit it) {
                    // The saved path is read each time the chain runs, so a retry uses the
                    // timestamp stored by the last successful sync.
                    return songsService.getRecords(songListPrefs.getSavedPath());
                }
            }).timeout(10L, TimeUnit.SECONDS).flatMapCompletable(new Function<CatalogResponse, CompletableSource>() {
                @Override
                public final CompletableSource apply(CatalogResponse it) {
                    // Reached only if a response arrives within the 10-second timeout on the
                    // fetch; a slower response fails the load with a timeout error instead.
                    return deleteStaleSongs(it);
                }
            }).subscribeOn(Schedulers.io());
            final class MarkLoaded extends Lambda<Unit> implements Function0<Unit> {
                public final void complete() {
                    // Publishing TRUE stops later observeStatus calls from loading again.
                    loadedSubject.onNext(Boolean.TRUE);
                }

                @Override
                public Unit invoke() {
                    complete();
                    return Unit.INSTANCE;
                }

                MarkLoaded() {
                    super(0);
                }
            }
            MarkLoaded markLoaded = new MarkLoaded();
            final class MarkLoadFailed extends Lambda<Unit> implements Function1<Throwable, Unit> {
                public final void handle(Throwable it) {
                    // Publishing FALSE lets the next observeStatus call start a new load.
                    loadedSubject.onNext(Boolean.FALSE);
                    it.printStackTrace();
                }

                @Override
                public Unit invoke(Throwable th) {
                    handle(th);
                    return Unit.INSTANCE;
                }

                MarkLoadFailed() {
                    super(1);
                }
            }
            g.a.f0.d.a(load, new MarkLoadFailed(), markLoaded);
        }
        // Returned at once; subscribers get the latest result, if there is one, and each later
        // result as loads finish.
        return loadedSubject;
    }

    @Override
    public Observable<GameSong> getSong() {
        // Captures the value held at call time; later setSong calls do not change what this
        // Observable emits.
        Observable<GameSong> selected = Observable.just(song);
        return selected;
    }

    @Override
    public Completable updateSong(GameSong gameSong) {
        // Converts with ModelMapper rather than SongSourceMapper, because the input is an app
        // GameSong and not a catalog song.
        return databaseRepository.saveSong(songDbMapper.toSongEntity(gameSong));
    }

    @Override
    public Completable removeSong(GameSong gameSong) {
        // Only the stored song goes; its tracks follow through the cascade.
        return databaseRepository.deleteSongs(CollectionsKt.listOf(gameSong.getId()));
    }

    @Override
    public Single<Boolean> isSongDownloaded(GameSong song) {
        // Falls back to TRUE when isPackExists completes without emitting.
        Single<Boolean> contains = tracksDownloader.isPackExists(song).first(Boolean.TRUE);
        return contains;
    }

    @Override
    public Completable setSong(GameSong gameSong) {
        // The selection changes as soon as this is called, not when the returned Completable is
        // subscribed.
        song = gameSong;
        Completable completable = Completable.complete();
        return completable;
    }
}
