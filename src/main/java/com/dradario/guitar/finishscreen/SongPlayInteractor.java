/*
 * Backs the finish screen with reactive operations on the current song. getSong swaps the
 * trackFiles provider for each song it emits, and findGameTrack builds on getSong, so getSongFile
 * and getMidiFile open paths through the provider made for the song they received. The parsed MIDI
 * game track feeds tempo, instrument tones and note playback on one PlaybackController held here,
 * which pauseSong, resumeSong and release control. saveResult keeps the best score and stars in
 * the repository, and setSpeed adds points and recomputes level and progress in the guitar
 * preferences.
 */
package com.dradario.guitar.finishscreen;

import com.dradario.guitar.assets.AssetSourceFactory;
import com.dradario.guitar.score.feedback.ScoreTracker;
import com.dradario.guitar.playback.PlaybackController;
import com.dradario.guitar.playback.PlaybackListener;
import com.dradario.guitar.playback.event.NoteEvent;
import com.dradario.guitar.ui.game.score.feature.LevelsFeature;
import com.dradario.guitar.ui.game.score.feature.MultiplierFeature;
import lib.core.game.GamePreferences;
import lib.core.game.ItemSelection;
import lib.core.game.Optional;
import lib.core.game.GuitarPreferences;
import app.audio.GuitarTone;
import app.billing.GameSettings;
import app.files.FileProvider;
import app.net.ApiClient;
import app.net.playback.PlaybackListenerRegistry;
import app.songs.SongRepository;
import app.songs.model.GameSong;
import app.songs.model.GameTrack;
import midi.MidiFile;

import java.io.File;
import java.io.InputStream;
import java.util.List;

public class SongPlayInteractor implements FinishScreenModel {
    private final ApiClient featureProvider;
    private final SongRepository songsRepository;
    private final GuitarPreferences guitarPreferences;
    private final GamePreferences gamePreferences;
    private final GameSettings networkState;
    private final PlaybackListenerRegistry connectionProvider;
    private final PlaybackController midiPlayer;

    /**
     * Starts as the injected provider and is replaced by getSong's side effect with a source built
     * from each emitted song; getSongFile and getMidiFile read it when their map runs.
     */
    private FileProvider trackFiles;
    private final AssetSourceFactory trackFileProviders;

    public SongPlayInteractor(FileProvider fileProvider, AssetSourceFactory assetSourceFactory, ApiClient featureProvider, SongRepository songsRepository,
                              GuitarPreferences guitarPreferences, GamePreferences gamePreferences, GameSettings networkState,
                              PlaybackListenerRegistry connectionProvider) {
        this.trackFiles = fileProvider;
        this.trackFileProviders = assetSourceFactory;
        this.featureProvider = featureProvider;
        this.songsRepository = songsRepository;
        this.guitarPreferences = guitarPreferences;
        this.gamePreferences = gamePreferences;
        this.networkState = networkState;
        this.connectionProvider = connectionProvider;

        // Created here rather than injected; release() frees it.
        midiPlayer = new PlaybackController();
    }

    @Override
    public io.reactivex.Observable<GameSong> getSong() {
        return songsRepository.getSong()
                .doOnNext(new io.reactivex.functions.Consumer<GameSong>() {
                    @Override
                    public final void accept(GameSong it) {
                        SongPlayInteractor songPlayInteractor = SongPlayInteractor.this;
                        AssetSourceFactory trackFileProviders = songPlayInteractor.trackFileProviders;
                        // doOnNext runs before the item moves downstream, so the map in
                        // findGameTrack reads the provider for this same song. cache() replays
                        // items to later subscribers of the returned Observable, but each getSong
                        // call builds a new chain.
                        songPlayInteractor.trackFiles = trackFileProviders.createSource(it);
                    }
                })
                .cache();
    }

    @Override
    public io.reactivex.Observable<ScoreTracker> loadSongResult(final int level) {
        // Emits one ScoreTracker per zipped pair of feature fetches; if either fetch fails, a
        // tracker with null features and the given level is emitted instead and the stream
        // completes, so callers never see the error.
        return io.reactivex.rxkotlin.Observables.INSTANCE.zip(getMultiplierFeature(), loadLevelsFeature())
                .map(new MultiplierCalculatorMapper(level))
                .onErrorReturnItem(new ScoreTracker(null, null, level));
    }

    @Override
    public io.reactivex.Observable<NoteEvent> loadInstrument() {
        return getMidiFile().flatMap(new io.reactivex.functions.Function<MidiFile, io.reactivex.ObservableSource<? extends NoteEvent>>() {
            @Override
            public final io.reactivex.ObservableSource<? extends NoteEvent> apply(final MidiFile midi) {
                // Playback starts only when this inner Observable is subscribed, and each
                // subscription calls play on the same shared player.
                return io.reactivex.Observable.create(new io.reactivex.ObservableOnSubscribe<NoteEvent>() {
                    @Override
                    public final void subscribe(io.reactivex.ObservableEmitter<NoteEvent> emitter) {
                        PlaybackController player = midiPlayer;
                        MidiFile midiFile = midi;
                        player.play(midiFile, new EmitterCallback(emitter));
                    }
                });
            }
        });
    }

    @Override
    public io.reactivex.Observable<Optional<GameSong>> loadSong(GameSong song) {
        // Emits the song after the given one, not the given song itself.
        return songsRepository.getSongs()
                .map(new NextSongFinder(song));
    }

    @Override
    public io.reactivex.Observable<Float> getTempo() {
        // The result is seconds per quarter note; the fallback of 500000 microseconds gives 0.5.
        return getMidiFile()
                .map(FirstEventValueMapper.INSTANCE)
                .map(MicrosToSeconds.INSTANCE);
    }

    @Override
    public io.reactivex.Completable saveResult(GameSong song, ScoreTracker calculator) {
        // Keeps the better of the stored and new values; for example, a stored score of 1200 and a
        // new score of 900 keep 1200. The song object is changed in place before the repository
        // update.
        song.setScore(Math.max(song.getScore(), calculator.getScore()));
        song.setStars(Math.max(song.getStars(), calculator.getStars()));

        GameSong lastSong = guitarPreferences.getLastPlayedSong();
        // The play time is stamped and the stored song cleared only when the finished song is the
        // one stored as last played; ids are compared with null-safe equality.
        if (lastSong != null && kotlin.jvm.internal.Intrinsics.areEqual(lastSong.getId(), song.getId())) {
            guitarPreferences.setLastPlayedTime(System.currentTimeMillis());
            guitarPreferences.setLastPlayedSong(null);
        }

        return songsRepository.updateSong(song);
    }

    @Override
    public boolean isSoundEnabled() {
        GameSettings gameSettings = networkState;
        // Missing settings count as disabled; otherwise the premium flag decides.
        Boolean valueOf = gameSettings != null ? Boolean.valueOf(gameSettings.isPremium()) : null;
        return valueOf != null ? valueOf.booleanValue() : false;
    }

    @Override
    public io.reactivex.Observable<File> getSongFile() {
        // Maps the BACKGROUND track's path to a File; a song without such a track ends in
        // NoSuchElementException.
        return findGameTrack(GameTrack.TrackType.BACKGROUND).map(new io.reactivex.functions.Function<GameTrack, File>() {
            @Override
            public final File apply(GameTrack it) {
                return trackFiles.get(it.getPath());
            }
        });
    }

    @Override
    public io.reactivex.Observable<MidiFile> getMidiFile() {
        // Opens the GAME track and parses it as MIDI. cache() shares that parse only among
        // subscribers of this one returned Observable; getTempo, getInstruments and loadInstrument
        // each call getMidiFile anew, so each opens and parses the file separately.
        return findGameTrack(GameTrack.TrackType.GAME)
                .map(new io.reactivex.functions.Function<GameTrack, InputStream>() {
                    @Override
                    public final InputStream apply(GameTrack it) {
                        return trackFiles.openStream(it.getPath());
                    }
                })
                .map(MidiFileParser.INSTANCE)
                .cache();
    }

    @Override
    public io.reactivex.Observable<List<GuitarTone>> getInstruments() {
        return getMidiFile()
                .map(InstrumentTypesMapper.INSTANCE);
    }

    @Override
    public void release() {
        midiPlayer.release();
    }

    @Override
    public int getScore() {
        // Refreshes first so the score reflects the latest stored value.
        gamePreferences.refresh();
        return gamePreferences.getScore();
    }

    @Override
    public io.reactivex.Completable saveSong(GameSong song) {
        return songsRepository.saveSong(song);
    }

    @Override
    public void pauseSong() {
        midiPlayer.stop();
    }

    @Override
    public void resumeSong() {
        midiPlayer.resume();
    }

    public io.reactivex.Observable<Boolean> needDownloadSong(GameSong song) {
        // The downloaded flag is negated and turned into an Observable so updateSong can zip it
        // with the connection flag.
        return songsRepository.isSongDownloaded(song)
                .map(Negate.INSTANCE)
                .toObservable();
    }

    @Override
    public io.reactivex.Observable<Boolean> observeCompleted() {
        // isActive is read once, when this method is called; the Observable emits that value and
        // completes.
        return io.reactivex.Observable.just(connectionProvider.isActive());
    }

    @Override
    public io.reactivex.Completable updateSong(final GameSong song, final io.reactivex.Completable loadAction) {
        // NeedsDownloadCombiner gives true only for a song that needs a download while there is no
        // connection, and that case fails with NetworkException; otherwise loadAction runs, so an
        // already downloaded song loads even offline. Each side emits one item, so exactly one
        // pair is zipped.
        return needDownloadSong(song)
                .zipWith(observeCompleted(), new NeedsDownloadCombiner())
                .flatMapCompletable(new LoadActionOrError(loadAction));
    }

    @Override
    public io.reactivex.Completable setSpeed(final float speed) {
        // This one selection object is read here, changed by addBonusPoints and markReachedLevels,
        // and saved by updateLevelScore.
        final ItemSelection selection = guitarPreferences.getSelection();
        // Each song emitted is replaced by a fresh getSong subscription. Only the first resulting
        // levels feature passes firstOrError, which disposes the upstream; an upstream that
        // completes empty fails with NoSuchElementException.
        return songsRepository.getSong()
                .flatMap(new io.reactivex.functions.Function<GameSong, io.reactivex.ObservableSource<? extends GameSong>>() {
                    @Override
                    public final io.reactivex.ObservableSource<? extends GameSong> apply(GameSong it) {
                        return songsRepository.getSong();
                    }
                })
                .flatMap(new io.reactivex.functions.Function<GameSong, io.reactivex.ObservableSource<? extends LevelsFeature>>() {
                    @Override
                    public final io.reactivex.ObservableSource<? extends LevelsFeature> apply(GameSong it) {
                        addBonusPoints(it, speed, selection);
                        return loadLevelsFeature();
                    }
                })
                .firstOrError()
                .flatMapCompletable(new io.reactivex.functions.Function<LevelsFeature, io.reactivex.CompletableSource>() {
                    @Override
                    public final io.reactivex.CompletableSource apply(LevelsFeature it) {
                        // Levels must be marked before updateLevelScore runs, because it indexes
                        // thresholds by the level just set.
                        if (markReachedLevels(selection, it.getLevelIndices())) {
                            guitarPreferences.setNewLevelReached(true);
                        }
                        updateLevelScore(selection, it.getLevelIndices());
                        return io.reactivex.Completable.complete();
                    }
                });
    }

    /**
     * Adapts player callbacks to the emitter: non-null notes are forwarded, a true count-in report
     * adds a Rest, and a true running report completes the stream; false reports are ignored.
     */
    private static final class EmitterCallback implements PlaybackListener {
        private final io.reactivex.ObservableEmitter<NoteEvent> emitter;

        public EmitterCallback(io.reactivex.ObservableEmitter<NoteEvent> emitter) {
            this.emitter = emitter;
        }

        @Override
        public void onNote(NoteEvent noteEvent) {
            if (noteEvent != null) {
                emitter.onNext(noteEvent);
            }
        }

        @Override
        public void onCountIn(boolean z) {
            if (z) {
                emitter.onNext(new NoteEvent.Rest());
            }
        }

        @Override
        public void onRunning(boolean running) {
            if (running) {
                emitter.onComplete();
            }
        }
    }

    /**
     * Chains getSong, then the song's tracks, then the first track of the given type; if no track
     * has that type, the stream errors with NoSuchElementException.
     */
    private final io.reactivex.Observable<GameTrack> findGameTrack(GameTrack.TrackType type) {
        return getSong()
                .map(SongTracksMapper.INSTANCE)
                .map(new FirstTrackOfType(type));
    }

    private final io.reactivex.Observable<LevelsFeature> loadLevelsFeature() {
        return featureProvider.fetch(new LevelsFeature().getKey(), LevelsFeature.class);
    }

    private final io.reactivex.Observable<MultiplierFeature> getMultiplierFeature() {
        return featureProvider.fetch(new MultiplierFeature().getKey(), MultiplierFeature.class);
    }

    // Sets the highest level whose threshold the points reach; reports whether the level changed
    private final boolean markReachedLevels(ItemSelection selection, Integer[] levels) {
        // Thresholds are checked in array order, and each reached one sets its 1-based position,
        // so the last reached wins. For example, with [0, 100, 300] and 150 points, the level is
        // set to 1, then 2, and ends at 2 because 300 is not reached. Points below every threshold
        // leave the level unchanged.
        int oldLevel = selection.getLevel();

        int length = levels.length;
        int i = 0;
        int index = 0;
        while (i < length) {
            int currentLevel = levels[i].intValue();
            index++;
            if (selection.getPoints() >= currentLevel) {
                selection.setLevel(index);
            }
            i++;
        }
        return oldLevel != selection.getLevel();
    }

    // Progress between the current and the next level threshold, in percent
    private final void updateLevelScore(ItemSelection selection, Integer[] levels) {
        // Requires a level of at least 1. With [0, 100, 300], level 2 and 150 points, next is 300
        // and current is 100, so progress is 50 / 200 * 100 = 25. At the top level both indices
        // hit the last threshold and the divisor is zero: points above it give infinity, capped at
        // 100, and points equal to it give NaN, which casts to 0.
        int nextLevel = levels[Math.min(levels.length - 1, selection.getLevel())];
        int currentLevel = levels[selection.getLevel() - 1];
        selection.setProgress((int) Math.min(100.0f, (((float) (selection.getPoints() - currentLevel)) / ((float) (nextLevel - currentLevel))) * 100));
        guitarPreferences.saveSelection(selection);
    }

    private final void addBonusPoints(GameSong song, float speed, ItemSelection itemSelection) {
        // The product is truncated toward zero; for example, 150 points at speed 0.75 gives 112.5
        // and adds 112.
        int pointsToAdd = (int) (((float) song.getPoints()) * speed);
        int pts = itemSelection.getPoints();
        itemSelection.setPoints(pts + pointsToAdd);
    }
}
