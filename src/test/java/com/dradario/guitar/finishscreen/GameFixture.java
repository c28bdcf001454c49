/*
 * Writes a one-song setup into a folder and gives the game its host services as plain in-memory
 * objects, then hosts the game in a Robolectric activity. The constructor writes the WAV and MIDI
 * files and builds the song from their absolute paths. The service factories each return a new
 * object, yet all of them share the fixture's song, updatedSongs, events, selection and
 * featuresArrive, which is how a test sees what the game did. Host must start a game before
 * onGameThread, show or actors is used, since those post to the running game loop.
 */
package com.dradario.guitar.finishscreen;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.android.AndroidFragmentApplication;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.dradario.guitar.BaseScreen;
import com.dradario.guitar.GuitarGame;
import com.dradario.guitar.ScreenNavigator;

import com.dradario.guitar.GuitarComponents;
import com.dradario.guitar.data.sound.FutureSoundManager;
import com.dradario.guitar.ui.game.score.feature.LevelsFeature;
import com.dradario.guitar.ui.game.score.feature.MultiplierFeature;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import app.analytics.events.AnalyticsEvent;
import app.analytics.events.EventTracker;
import app.audio.AudioEngine;
import app.audio.Preferences2;
import app.billing.GameSettings;
import app.localization.Localizer;
import app.net.ApiClient;
import app.net.playback.PlaybackControl;
import app.net.playback.PlaybackListenerRegistry;
import app.screens.LevelView;
import app.screens.OverlayView;
import app.screens.Screen2;
import app.screens.ScreenEvents;
import app.songs.SongRepository;
import app.songs.model.GameSong;
import app.songs.model.GameTrack;
import ads.source.api.AdMetadata;
import app.unlock.ContentUnlocker;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import lib.core.game.GamePreferences;
import lib.core.game.GuitarPreferences;
import lib.core.game.ItemSelection;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * A short song written to a folder (a silent WAV background track and a MIDI game track of six
 * taps, one every half second from 0.5 s), and the host's services as the game reads them: the
 * selected song, the remote "game_multipliers" and "levels" features, in-memory preferences, and
 * the real sound (FutureSoundManager on the BASS stand-in).
 */
public final class GameFixture {
    /**
     * How many note-on and note-off pairs writeMidi writes; the note-ons fall at 0.5, 1.0, 1.5,
     * 2.0, 2.5 and 3.0 s.
     */
    static final int NOTES = 6;
    /** Ticks per quarter note; at 120 BPM a quarter note lasts half a second. */
    static final int TPQN = 480;

    final GameSong song;
    /**
     * Each song the game passes to updateSong, in call order; both lists are synchronized since
     * the game's services fill them while the test reads them.
     */
    final List<GameSong> updatedSongs = Collections.synchronizedList(new ArrayList<>());
    final List<AnalyticsEvent> events = Collections.synchronizedList(new ArrayList<>());
    /**
     * A one-element array so the anonymous GuitarPreferences can replace the selection and the
     * test can read the latest one; every guitarPreferences() object shares it.
     */
    final ItemSelection[] selection = {new ItemSelection(1, 0, 0)};
    /** The remote features arrive when this completes: at once, unless a test holds them back. */
    Completable featuresArrive = Completable.complete();

    /**
     * The 3.7 s of audio outlast the taps, whose last note off comes at 3.25 s.
     */
    GameFixture(File dir) throws IOException {
        File wav = new File(dir, "song.wav");
        File midi = new File(dir, "song.mid");
        writeSilentWav(wav, 3.7);
        writeMidi(midi);
        List<GameTrack> tracks = new ArrayList<>();
        tracks.add(new GameTrack(GameTrack.TrackType.BACKGROUND, "", wav.getAbsolutePath()));
        tracks.add(new GameTrack(GameTrack.TrackType.GAME, "", midi.getAbsolutePath()));
        // Level 1, 100 points, speed 100 (%), classic guitar, read from its absolute paths.
        song = new GameSong("song-1", "song-1", "Artist", "Title", "", false, false, tracks,
                100, 0, 0, 1, 100, 0, false);
    }

    /** 16-bit mono 44.1 kHz silence. */
    static void writeSilentWav(File file, double seconds) throws IOException {
        // Two bytes per sample: 3.7 s gives 163170 samples, so 326340 data bytes.
        int dataSize = (int) (seconds * 44100) * 2;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes("RIFF".getBytes());
        // The RIFF size counts everything after its first 8 bytes: 4 for WAVE, 24 for the fmt
        // chunk and 8 for the data header, hence 36 plus the data.
        le32(out, 36 + dataSize);
        out.writeBytes("WAVEfmt ".getBytes());
        // A 16-byte fmt chunk: PCM format 1, one channel, 44100 Hz, 88200 bytes a second, 2-byte
        // frames, 16 bits a sample.
        le32(out, 16);
        le16(out, 1);
        le16(out, 1);
        le32(out, 44100);
        le32(out, 44100 * 2);
        le16(out, 2);
        le16(out, 16);
        out.writeBytes("data".getBytes());
        le32(out, dataSize);
        // All-zero samples are silence in 16-bit signed PCM.
        out.write(new byte[dataSize]);
        // The file is built in memory and written in one go; try-with-resources closes the stream
        // even when the write throws.
        try (FileOutputStream f = new FileOutputStream(file)) {
            out.writeTo(f);
        }
    }

    /** One track at 120 BPM: a tempo event, then NOTES plain taps (pitch 64: the first string). */
    static void writeMidi(File file) throws IOException {
        ByteArrayOutputStream track = new ByteArrayOutputStream();
        // Delta 0, then the set-tempo meta event with three bytes 0x07A120, that is 500000
        // microseconds per quarter note, which is 120 BPM.
        track.writeBytes(new byte[]{0, (byte) 0xFF, 0x51, 3, 0x07, (byte) 0xA1, 0x20});
        for (int i = 0; i < NOTES; i++) {
            // note on after a quarter note's rest, note off an eighth later (delta 240)
            track.writeBytes(new byte[]{(byte) (0x80 | (i == 0 ? TPQN : TPQN / 2) >> 7), (byte) ((i == 0 ? TPQN : TPQN / 2) & 0x7F), (byte) 0x90, 64, 100});
            // The note off uses status 0x80 with velocity 0, a quarter second (240 ticks) after
            // its note on.
            track.writeBytes(new byte[]{(byte) (0x80 | 240 >> 7), (byte) (240 & 0x7F), (byte) 0x80, 64, 0});
        }
        // The end-of-track meta event that closes the track chunk.
        track.writeBytes(new byte[]{0, (byte) 0xFF, 0x2F, 0});
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The header chunk has length 6, format 0, one track and division 0x01E0, which is 480
        // ticks per quarter and matches TPQN.
        out.writeBytes(new byte[]{'M', 'T', 'h', 'd', 0, 0, 0, 6, 0, 0, 0, 1, 0x01, (byte) 0xE0});
        // Only the last length byte is written, so the track must stay under 256 bytes; here it is
        // 7 + 6 × 10 + 4 = 71.
        out.writeBytes(new byte[]{'M', 'T', 'r', 'k', 0, 0, 0, (byte) track.size()});
        out.writeBytes(track.toByteArray());
        try (FileOutputStream f = new FileOutputStream(file)) {
            out.writeTo(f);
        }
    }

    /**
     * Little-endian, low byte first; ByteArrayOutputStream.write keeps only the low 8 bits of each
     * shifted value.
     */
    private static void le32(ByteArrayOutputStream out, int v) {
        out.write(v);
        out.write(v >> 8);
        out.write(v >> 16);
        out.write(v >> 24);
    }

    private static void le16(ByteArrayOutputStream out, int v) {
        out.write(v);
        out.write(v >> 8);
    }

    /**
     * Every call returns a new repository, but all of them serve the one fixture song and record
     * into the same updatedSongs.
     */
    SongRepository songs() {
        return new SongRepository() {
            @Override
            public Observable<List<GameSong>> getSongs() {
                return Observable.just(Collections.singletonList(song));
            }

            @Override
            public Completable updateSong(GameSong s) {
                // The one method whose call a test can see afterwards; the others just complete.
                updatedSongs.add(s);
                return Completable.complete();
            }

            @Override
            public Completable saveSong(GameSong s) {
                return Completable.complete();
            }

            @Override
            public Completable removeSong(GameSong s) {
                return Completable.complete();
            }

            @Override
            public Single<Boolean> isSongDownloaded(GameSong s) {
                return Single.just(true);
            }

            @Override
            public Observable<GameSong> getSong() {
                return Observable.just(song);
            }

            @Override
            public Completable setSong(GameSong s) {
                return Completable.complete();
            }

            @Override
            public Observable<Boolean> observeStatus() {
                return Observable.just(true);
            }
        };
    }

    /** The remote features: streaks of 3, 5 and 10 for x2, x3 and x4; 10 points a tap at level 1. */
    ApiClient features() {
        // The slug is ignored; the answer depends only on the requested class.
        return new ApiClient() {
            @Override
            @SuppressWarnings("unchecked")
            public <T> Observable<T> fetch(String slug, Class<T> dbo) {
                // Any class other than MultiplierFeature receives the levels feature.
                if (dbo == MultiplierFeature.class) {
                    MultiplierFeature feature = new MultiplierFeature();
                    feature.setX2(3);
                    feature.setX3(5);
                    feature.setX4(10);
                    // featuresArrive is read when fetch is called, so a test must replace it
                    // before the game fetches; the feature is emitted only once that Completable
                    // completes.
                    return featuresArrive.andThen(Observable.just((T) feature));
                }
                LevelsFeature feature = new LevelsFeature();
                LevelsFeature.EventPoint point = new LevelsFeature.EventPoint();
                point.setPoint(10);
                feature.setEventPoints(new LevelsFeature.EventPoint[]{point});
                feature.setLevelIndices(new Integer[]{0, 50, 250});
                return featuresArrive.andThen(Observable.just((T) feature));
            }
        };
    }

    /**
     * Each call makes a new object with its own last played song, so a song set through one is not
     * read back through another. The selection lives in the shared array, and the played time and
     * new-level flag are dropped.
     */
    GuitarPreferences guitarPreferences() {
        return new GuitarPreferences() {
            GameSong last;

            @Override
            public GameSong getLastPlayedSong() {
                return last;
            }

            @Override
            public void setLastPlayedSong(GameSong s) {
                last = s;
            }

            @Override
            public void setLastPlayedTime(long time) {
            }

            @Override
            public ItemSelection getSelection() {
                return selection[0];
            }

            @Override
            public void saveSelection(ItemSelection s) {
                selection[0] = s;
            }

            @Override
            public void setNewLevelReached(boolean reached) {
            }
        };
    }

    GamePreferences gamePreferences() {
        return new GamePreferences() {
            @Override
            public void refresh() {
            }

            @Override
            public int getScore() {
                // A fixed score of 1, and the tutorial counts as never shown.
                return 1;
            }

            @Override
            public void setTutorialShown(boolean shown) {
            }

            @Override
            public boolean isTutorialShown() {
                return false;
            }
        };
    }

    GameSettings settings() {
        return new GameSettings() {
            @Override
            public boolean isPremium() {
                // Never premium; the setters keep nothing, so this stays false.
                return false;
            }

            @Override
            public void setInAppPurchased(boolean enabled) {
            }

            @Override
            public void setFakeSubscriptionUnlocked(boolean enabled) {
            }

            @Override
            public void setMultiSubscriptionPurchased(boolean enabled) {
            }

            @Override
            public boolean isFakeSubscriptionUnlocked() {
                return false;
            }
        };
    }

    PlaybackListenerRegistry connection() {
        return new PlaybackListenerRegistry() {
            @Override
            public void addListener(PlaybackControl listener) {
            }

            @Override
            public boolean isActive() {
                // Always active; listeners are neither stored nor called.
                return true;
            }

            @Override
            public void removeListener(PlaybackControl listener) {
            }
        };
    }

    EventTracker tracker() {
        // Each tracked event goes into the shared events list.
        return events::add;
    }

    ContentUnlocker unlocker() {
        return new ContentUnlocker() {
            @Override
            public boolean canUnlock(AdMetadata unlockable) {
                // Nothing can be unlocked, and unlockItem calls neither callback.
                return false;
            }

            @Override
            public void unlockItem(AdMetadata unlockable, String origin, kotlin.jvm.functions.Function0<kotlin.Unit> onUnlocked, kotlin.jvm.functions.Function0<kotlin.Unit> onDismissed) {
            }
        };
    }

    static Localizer localizer() {
        return new Localizer() {
            @Override
            public String localize(String key) {
                // Keys come back unchanged, so any text the game shows equals its key.
                return key;
            }

            @Override
            public String getString(String key) {
                return key;
            }
        };
    }

    /** The services, as ServiceLocator gives them. */
    GuitarComponents components(Context context) {
        // One sound manager per components() call, returned by both getAudioLoader and
        // getTextureLoader; the other getters build a new service on each call.
        FutureSoundManager sound = new FutureSoundManager(context);
        // An already-completed Completable, so every screen event stream finishes at once.
        Completable done = Completable.complete();
        return new GuitarComponents() {
            @Override
            public ScreenEvents getScreenFactory() {
                return new ScreenEvents() {
                    @Override
                    public Completable onShowEvents() {
                        return done;
                    }

                    @Override
                    public Completable onHideEvents() {
                        return done;
                    }

                    @Override
                    public Completable onBackEvents() {
                        return done;
                    }

                    @Override
                    public Completable onCloseEvents() {
                        return done;
                    }
                };
            }

            @Override
            public EventTracker getSoundManager() {
                // Returns the event tracker that fills the fixture's events list.
                return tracker();
            }

            @Override
            public AudioEngine getAudioLoader() {
                return sound;
            }

            @Override
            public PlaybackListenerRegistry getInputHandler() {
                return connection();
            }

            @Override
            public Preferences2 getTextureLoader() {
                return sound;
            }

            @Override
            public OverlayView getChordChooserController() {
                return new OverlayView() {
                    @Override
                    public void show(int from, int to, kotlin.jvm.functions.Function0<kotlin.Unit> onHideStart) {
                    }

                    @Override
                    public void hide() {
                    }
                };
            }

            @Override
            public GuitarPreferences getSettings() {
                return guitarPreferences();
            }

            @Override
            public LevelView getPreferences() {
                return new LevelView() {
                    @Override
                    public void setLevel(int level) {
                    }

                    @Override
                    public void reset() {
                    }
                };
            }

            @Override
            public ApiClient getStorage() {
                return features();
            }

            @Override
            public GameSettings getBilling() {
                return settings();
            }

            @Override
            public SongRepository getNetwork() {
                return songs();
            }

            @Override
            public Localizer getLocalizer() {
                return localizer();
            }

            @Override
            public ContentUnlocker getAdsProvider() {
                return unlocker();
            }

            @Override
            public GamePreferences getLogger() {
                return gamePreferences();
            }
        };
    }

    /**
     * Hosts a game as FinishScreenFragment does: a game fragment (AndroidFragmentApplication, on
     * the stand-in renderer) in an activity that takes its exit.
     */
    public static final class Host {
        /**
         * Keeps the activity open on exit() and counts each call in exits.
         */
        public static class HostActivity extends FragmentActivity implements AndroidFragmentApplication.Callbacks {
            public int exits;

            @Override
            public void exit() {
                exits++;
            }
        }

        /** Runs the listener it is given, as FinishScreenFragment runs the game. */
        public static class GameFragment extends AndroidFragmentApplication {
            /**
             * Static and read in onCreateView, so it must be set before the fragment is added;
             * every GameFragment reads the latest value.
             */
            static ApplicationListener listener;

            @Override
            public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
                // initializeForView starts the libGDX backend with the listener and returns the
                // view it draws into.
                return initializeForView(listener);
            }
        }

        /**
         * Built on the first start and kept afterwards; stop removes only the fragment.
         */
        public ActivityController<HostActivity> controller;
        public HostActivity activity;
        private Fragment fragment;

        /** Runs the listener in a game fragment; returns once the loop is running. */
        public void start(ApplicationListener listener) throws Exception {
            GameFragment.listener = listener;
            start(new GameFragment());
        }

        public void start(Fragment gameFragment) throws Exception {
            // The activity is created and set up once, then reused by later starts.
            if (activity == null) activity = (controller = Robolectric.buildActivity(HostActivity.class).setup()).get();
            fragment = gameFragment;
            // commitNow runs the add at once, so onCreateView and the game setup happen before
            // this returns.
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
            // An empty task that returns only after the loop has run a posted runnable, which
            // shows the loop is going.
            onGameThread(() -> null);
        }

        /** Shows the screen through ScreenNavigator, as the program does, and returns it. */
        public static BaseScreen show(GuitarGame game, Screen2 screen) throws Exception {
            ScreenNavigator navigator = new ScreenNavigator(game);
            navigator.showScreen(screen);
            // The shown screen sits in ScreenNavigator's private field screen, read by reflection.
            Field screenField = ScreenNavigator.class.getDeclaredField("screen");
            screenField.setAccessible(true);
            // Read on the game thread, so the read waits behind the work already posted there.
            return onGameThread(() -> (BaseScreen) screenField.get(navigator));
        }

        public void stop() {
            // Does nothing when no game is running; the activity stays for the next start.
            if (fragment != null) {
                activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
                fragment = null;
            }
        }

        /** Runs the task on the game's loop thread and returns its result. */
        public static <T> T onGameThread(Callable<T> task) throws Exception {
            AtomicReference<T> result = new AtomicReference<>();
            AtomicReference<Exception> error = new AtomicReference<>();
            CountDownLatch done = new CountDownLatch(1);
            // The result or checked exception goes back through the atomic references, and the
            // finally releases the latch in every case.
            Gdx.app.postRunnable(() -> {
                try {
                    result.set(task.call());
                } catch (Exception e) {
                    error.set(e);
                } finally {
                    done.countDown();
                }
            });
            // Fails if the loop has not run the task within 10 s.
            if (!done.await(10, TimeUnit.SECONDS)) throw new AssertionError("the game thread did not run the task");
            // An exception from the task is rethrown on the calling thread as it was thrown.
            if (error.get() != null) throw error.get();
            return result.get();
        }

        /** Waits until the condition holds (at most 15 s). */
        public static void await(String what, Callable<Boolean> condition) throws Exception {
            // Polls every 20 ms for at most 750 rounds, about 15 s; the condition runs on the
            // calling thread, not the game thread.
            for (int i = 0; i < 750 && !condition.call(); i++) Thread.sleep(20);
            // One last check after the loop, so a condition that turned true during the last sleep
            // still passes.
            if (!condition.call()) throw new AssertionError("timed out waiting for " + what);
        }

        /** A finger down and up at the actor's point, through the screen's input (on the game thread). */
        public static void touch(BaseScreen screen, Actor actor, float x, float y) {
            // Converts the actor-local point to stage coordinates, then to screen coordinates with
            // y pointing down, as input events expect.
            Vector2 point = screen.getStage().stageToScreenCoordinates(actor.localToStageCoordinates(new Vector2(x, y)));
            // Sends a down then an up on pointer 0 with the left button through the screen's input
            // multiplexer; fractional coordinates are truncated.
            screen.getInputMultiplexer().touchDown((int) point.x, (int) point.y, 0, Input.Buttons.LEFT);
            screen.getInputMultiplexer().touchUp((int) point.x, (int) point.y, 0, Input.Buttons.LEFT);
        }

        public static List<Actor> actors(Stage stage) throws Exception {
            // Copies the actors into a new list on the game thread, so the caller can iterate it
            // while the game keeps changing the stage.
            return onGameThread(() -> new ArrayList<>(Arrays.asList(stage.getActors().toArray(Actor.class))));
        }
    }
}
