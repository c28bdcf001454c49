/*
 * Gives the shared song-play interactor one fixed tutorial song, built in the constructor, and
 * makes its result handling do nothing. getSong emits that song, and loadSongResult emits a fresh
 * score tracker set up for a perfect run. Both save methods complete at once without storing
 * anything. The only lasting effect is the tutorial-shown flag written to game preferences, which
 * TutorialScreen sets.
 */
package com.dradario.guitar.tutorial;

import com.dradario.guitar.assets.AssetSourceFactory;
import com.dradario.guitar.finishscreen.SongPlayInteractor;
import com.dradario.guitar.score.feedback.ScoreTracker;
import lib.core.game.GamePreferences;
import lib.core.game.GuitarPreferences;
import app.billing.GameSettings;
import app.files.FileProvider;
import app.net.ApiClient;
import app.net.playback.PlaybackListenerRegistry;
import app.songs.SongRepository;
import app.songs.model.GameSong;
import app.songs.model.GameTrack;
import app.texture.EmptyStringKt;
import io.reactivex.Completable;
import io.reactivex.Observable;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

public final class TutorialModelImpl extends SongPlayInteractor implements TutorialModel {

    private final GamePreferences gamePreferences;
    /**
     * Built once per instance and reused for every getSong subscription.
     */
    private final GameSong tutorialSong;

    public TutorialModelImpl(
            FileProvider fileProvider,
            AssetSourceFactory fileProviders,
            ApiClient featureProvider,
            SongRepository songsRepository,
            GuitarPreferences guitarPreferences,
            GamePreferences gamePreferences,
            GameSettings iaPreferences,
            PlaybackListenerRegistry connectionProvider) {
        super(fileProvider, fileProviders, featureProvider, songsRepository, guitarPreferences, gamePreferences, iaPreferences, connectionProvider);

        this.gamePreferences = gamePreferences;
        // The two tracks point at bundled tutorial assets: an MP3 file for the background track
        // and a MIDI file for the game track.
        tutorialSong = new GameSong(
                "tutorial",
                EmptyStringKt.empty(kotlin.jvm.internal.StringCompanionObject.INSTANCE),
                "Example Studio",
                "Tutorial",
                EmptyStringKt.empty(kotlin.jvm.internal.StringCompanionObject.INSTANCE),
                false,
                false,
                CollectionsKt.listOf(
                        new GameTrack(GameTrack.TrackType.BACKGROUND, EmptyStringKt.empty(kotlin.jvm.internal.StringCompanionObject.INSTANCE), "sfx/tutorial/tutorial.mp3"),
                        new GameTrack(GameTrack.TrackType.GAME, EmptyStringKt.empty(kotlin.jvm.internal.StringCompanionObject.INSTANCE), "sfx/tutorial/tutorial.midi")
                ),
                0,
                0,
                0,
                0,
                100,
                0,
                true);
    }

    @Override
    public Observable<GameSong> getSong() {
        // Emits the one tutorialSong instance and completes, so every subscriber sees the same
        // object.
        Observable<GameSong> Q = Observable.just(tutorialSong);
        Intrinsics.checkNotNullExpressionValue(Q, "Observable.just(gameSong)");
        return Q;
    }

    @Override
    public Observable<ScoreTracker> loadSongResult(int requestId) {
        // requestId is not read, and each call builds a new tracker, so no score state is shared
        // between calls. The multiplier is switched off and all-perfect is set before the tracker
        // is emitted.
        final ScoreTracker tracker = new ScoreTracker();
        tracker.setMultiplierEnabled(false);
        tracker.setAllPerfect(true);
        Observable<ScoreTracker> Q = Observable.just(tracker);
        Intrinsics.checkNotNullExpressionValue(Q, "Observable.just(\n       …e\n            }\n        )");
        return Q;
    }

    @Override
    public Completable saveResult(GameSong song, ScoreTracker calculator) {
        // The arguments are still checked, so a null song or tracker is rejected here even though
        // nothing is saved.
        Intrinsics.checkNotNullParameter(song, "song");
        Intrinsics.checkNotNullParameter(calculator, "calculator");
        Completable g2 = Completable.complete();
        Intrinsics.checkNotNullExpressionValue(g2, "Completable.complete()");
        return g2;
    }

    @Override
    public void setTutorialShown(boolean shown) {
        // Persisted through game preferences. TutorialScreen sets this on finish, share, stars and
        // on any close that is not for a new track (or that follows the results).
        gamePreferences.setTutorialShown(shown);
    }

    @Override
    public Completable saveSong(GameSong song) {
        Intrinsics.checkNotNullParameter(song, "song");
        // As with saveResult, the song is not written anywhere and the Completable finishes
        // immediately.
        Completable g2 = Completable.complete();
        Intrinsics.checkNotNullExpressionValue(g2, "Completable.complete()");
        return g2;
    }
}
