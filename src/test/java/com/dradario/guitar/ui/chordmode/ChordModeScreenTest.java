/*
 * Robolectric tests that drive chord mode through a real game started in a GameFixture host. A
 * dynamic proxy answers the game's service lookups with a recording audio engine, a localizer that
 * echoes keys and a chord chooser that only logs its calls. RecordingEngine forwards every call to
 * FutureSoundManager and writes down the tones it loads and the notes it plays. Touches, key
 * presses and stage reads run on the game thread through onGameThread, and await polls until the
 * engine or the stage reaches the expected state. The second test stops the host and starts a new
 * game to check what the preferences carry over.
 */
package com.dradario.guitar.ui.chordmode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.dradario.guitar.BaseScreen;
import com.dradario.guitar.GuitarComponents;
import com.dradario.guitar.GuitarGame;
import com.dradario.guitar.data.sound.FutureSoundManager;
import com.dradario.guitar.finishscreen.GameFixture;
import com.dradario.guitar.game.instrument.SkinType;
import com.dradario.guitar.ui.chordmode.chooser.GuitarChooser;
import com.dradario.guitar.ui.chordmode.chooser.GuitarSkinButton;
import com.dradario.guitar.ui.feedback.StringHitActor;
import com.un4seen.bass.BASS;
import com.un4seen.bass.BASSMIDI;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import app.audio.AudioEngine;
import app.audio.GuitarTone;
import app.audio.LoadCallback;
import app.localization.Localizer;
import app.screens.OverlayView;
import app.screens.Screen2;
import app.settings.AppInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import lib.core.game.GameApp;

/**
 * Chord mode (CHORD_MODE) as the game shows it in its host fragment: the six strings answer
 * touches through the audio engine (the real one, on the BASS stand-in), and the guitar chooser's
 * skin is kept in the Gdx preferences and comes back, with its tone, after a restart.
 */
@RunWith(RobolectricTestRunner.class)
// a display (the game's surface) of the world's size, so that screen and world coordinates are one scale
@Config(application = Application.class, qualifiers = "w1280dp-h720dp")
@LooperMode(LooperMode.Mode.PAUSED)
public class ChordModeScreenTest {
    /** One note the engine was asked to play. */
    static final class Note {
        /**
         * playNote stores its track argument here, and the tests compare it with MIDI note numbers
         * such as 64.
         */
        final int note;
        final GuitarTone tone;
        final int velocity;

        Note(int note, GuitarTone tone, int velocity) {
            this.note = note;
            this.tone = tone;
            this.velocity = velocity;
        }
    }

    /** The game's engine (FutureSoundManager), with the notes it is asked for written down. */
    static final class RecordingEngine implements AudioEngine {
        final AudioEngine engine;
        /**
         * Both lists are synchronized because the game thread adds to them while the test thread
         * polls their sizes in await.
         */
        final List<Note> notes = Collections.synchronizedList(new ArrayList<>());
        final List<GuitarTone> loaded = Collections.synchronizedList(new ArrayList<>());

        RecordingEngine(AudioEngine engine) {
            this.engine = engine;
        }

        @Override
        public void dispose() {
            engine.dispose();
        }

        @Override
        public void init() {
            engine.init();
        }

        @Override
        public void loadInstruments(List<? extends GuitarTone> tones, LoadCallback callback) {
            // The tones are recorded before the call is forwarded, so a wait on loaded shows that
            // loading was requested, not that the callback has run.
            loaded.addAll(tones);
            engine.loadInstruments(tones, callback);
        }

        @Override
        public void playChord(int track, long chord, GuitarTone tone, int velocity) {
            // Chords are forwarded but not recorded, so they never appear in notes.
            engine.playChord(track, chord, tone, velocity);
        }

        @Override
        public void playNote(int track, GuitarTone tone, int velocity) {
            // The note is recorded before forwarding, so it is kept even if the real engine call
            // throws.
            notes.add(new Note(track, tone, velocity));
            engine.playNote(track, tone, velocity);
        }
    }

    /**
     * This is a field of the test instance, so it outlives host.stop() in the restart test. loaded
     * keeps the first game's tones, which is why the restarted game waits for twice the tone
     * count.
     */
    private final RecordingEngine engine =
            new RecordingEngine(new FutureSoundManager(RuntimeEnvironment.getApplication()));
    /**
     * Logs "show" and "hide" from the chord chooser overlay, and the restart test checks that
     * nothing showed it.
     */
    private final List<String> chooserCalls = Collections.synchronizedList(new ArrayList<>());
    private final GameFixture.Host host = new GameFixture.Host();

    /** The host's services that chord mode reads: the engine, the skin titles, the chord chooser. */
    private GuitarComponents components() {
        // Each key comes back unchanged, so a skin button's label is the raw key, such as
        // guitar_skin_classic, and guitarButton can match it by prefix.
        Localizer localizer = new Localizer() {
            @Override
            public String localize(String key) {
                return key;
            }

            @Override
            public String getString(String key) {
                return key;
            }
        };
        OverlayView chooser = new OverlayView() {
            @Override
            public void show(int x, int y, Function0<Unit> onHideStart) {
                chooserCalls.add("show");
            }

            @Override
            public void hide() {
                chooserCalls.add("hide");
            }
        };
        // Only three methods get an answer. Any other lookup on GuitarComponents throws
        // UnsupportedOperationException with the method's name, so the test fails at once if the
        // game reads another service.
        return (GuitarComponents) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{GuitarComponents.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getAudioLoader":
                            return engine;
                        case "getLocalizer":
                            return localizer;
                        case "getChordChooserController":
                            return chooser;
                        default:
                            throw new UnsupportedOperationException(method.getName());
                    }
                });
    }

    /** Starts the game in its fragment, shows chord mode at 1280 x 720 and returns the screen. */
    private ChordModeScreen startChordMode() throws Exception {
        AppInfo appInfo = new AppInfo.Builder("com.example.guitar.game.player").build();
        GuitarGame game = new GuitarGame(components(), appInfo, GameApp.worldWidth, GameApp.worldHeight);
        host.start(game);
        // The host shows the CHORD_MODE screen and returns it as a BaseScreen, and the cast below
        // depends on the instanceof check.
        BaseScreen screen = GameFixture.Host.show(game, Screen2.CHORD_MODE);
        assertTrue(screen instanceof ChordModeScreen);
        return (ChordModeScreen) screen;
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * Stage and actor access in these tests goes through this helper, so it runs on the game
     * thread and its result is handed back to the test thread.
     */
    private static <T> T onGameThread(Callable<T> task) throws Exception {
        return GameFixture.Host.onGameThread(task);
    }

    private static List<Actor> actors(Stage stage) throws Exception {
        return GameFixture.Host.actors(stage);
    }

    private static List<StringHitActor> strings(Stage stage) throws Exception {
        List<StringHitActor> strings = new ArrayList<>();
        for (Actor actor : actors(stage)) {
            if (actor instanceof StringHitActor) strings.add((StringHitActor) actor);
        }
        return strings;
    }

    /** The guitar button: the one whose label is a skin title. */
    private static Button guitarButton(Stage stage) throws Exception {
        for (Actor actor : actors(stage)) {
            // Actors are checked in the order the fixture lists them, and the first Button whose
            // label starts with the skin key prefix wins.
            if (actor instanceof Button && labelOf((Button) actor).startsWith("guitar_skin_")) {
                return (Button) actor;
            }
        }
        throw new AssertionError("no guitar button");
    }

    private static String labelOf(Button button) {
        for (Actor child : button.getChildren()) {
            if (child instanceof Label) return ((Label) child).getText().toString();
        }
        // A button without a Label gives an empty string, which never matches the skin prefix.
        return "";
    }

    /** A finger down and up on the screen at a point of the world, through the screen's input. */
    private static void touch(BaseScreen screen, float worldX, float worldY) throws Exception {
        onGameThread(() -> {
            // Touching through the root gives the point in stage coordinates. The tests add 20 to
            // a string's x, so the point lands just past the string's left edge at its y.
            GameFixture.Host.touch(screen, screen.getStage().getRoot(), worldX, worldY);
            return null;
        });
    }

    private static void tapCentre(BaseScreen screen, Actor actor) throws Exception {
        onGameThread(() -> {
            // The point is in the actor's own coordinates, so half its width and height is its
            // centre.
            GameFixture.Host.touch(screen, actor, actor.getWidth() / 2f, actor.getHeight() / 2f);
            return null;
        });
    }

    private static void pressBack(BaseScreen screen) throws Exception {
        // The Callable returns keyDown's boolean, which is ignored.
        onGameThread(() -> screen.getInputMultiplexer().keyDown(Input.Keys.BACK));
    }

    private static void await(Callable<Boolean> condition) throws Exception {
        GameFixture.Host.await("the condition", condition);
    }

    /**
     * Scans the sent events from newest to oldest and returns the param of the latest note event,
     * or -1 if there is none. For example, open E 64 at velocity 127 gives MAKEWORD(64, 127) = 127
     * * 256 + 64 = 32576.
     */
    private static int lastNoteEvent() {
        List<BASSMIDI.Event> events = BASSMIDI.sentEvents();
        for (int i = events.size() - 1; i >= 0; i--) {
            if (events.get(i).event == BASSMIDI.MIDI_EVENT_NOTE) return events.get(i).param;
        }
        return -1;
    }

    @Test
    public void touchingAStringPlaysItsOpenNoteThroughTheAudioEngine() throws Exception {
        ChordModeScreen screen = startChordMode();
        // the presenter loads every tone into the engine once bound
        await(() -> engine.loaded.containsAll(Arrays.asList(GuitarTone.values())));
        List<StringHitActor> strings = strings(screen.getStage());
        assertEquals(6, strings.size());

        // Open-string MIDI notes in the stage's string order, from 64 (high E) down to 40 (low E).
        int[] openNotes = {64, 59, 55, 50, 45, 40};
        for (int i : new int[]{0, 3, 5}) {
            StringHitActor string = strings.get(i);
            // The size is taken before the touch so that the await waits for this touch's note and
            // not an earlier one.
            int before = engine.notes.size();
            touch(screen, string.getX() + 20, string.getY());
            await(() -> engine.notes.size() > before);
            Note played = engine.notes.get(engine.notes.size() - 1);
            assertEquals(openNotes[i], played.note);
            // a new player's skin is the classic guitar, whose tone is the acoustic one
            assertEquals(GuitarTone.ACOUSTIC, played.tone);
            // 127 is the highest MIDI velocity.
            assertEquals(127, played.velocity);
            // the note reached the synthesiser's stream: note in the low byte, velocity above it
            assertEquals(BASS.Utils.MAKEWORD(openNotes[i], 127), lastNoteEvent());
        }
    }

    @Test
    public void aChosenSkinIsKeptAndComesBackWithItsTone() throws Exception {
        ChordModeScreen screen = startChordMode();
        Stage stage = screen.getStage();
        await(() -> engine.loaded.containsAll(Arrays.asList(GuitarTone.values())));
        assertEquals("guitar_skin_classic", labelOf(guitarButton(stage)));

        tapCentre(screen, guitarButton(stage));
        GuitarChooser chooser = null;
        // Polls up to 250 times at 20 ms each, about five seconds, for the chooser actor to join
        // the stage.
        for (int i = 0; i < 250 && chooser == null; i++) {
            for (Actor actor : actors(stage)) {
                if (actor instanceof GuitarChooser) chooser = (GuitarChooser) actor;
            }
            Thread.sleep(20);
        }
        assertNotNull("the guitar chooser opened", chooser);
        // the carousel scrolls to the current guitar (the classic one); its neighbour is the black
        Thread.sleep(600);
        // The lambdas need an effectively final variable, and chooser is reassigned in the loop.
        // open here and shown below are those copies.
        GuitarChooser open = chooser;
        GuitarSkinButton black = onGameThread(() -> findSkinButton(open, SkinType.BLACK));
        Vector2 centre = onGameThread(() -> black.localToStageCoordinates(
                new Vector2(black.getWidth() / 2f, black.getHeight() / 2f)));
        // The centre must fall inside the chooser's horizontal span, or the touch below would miss
        // the black skin's button.
        assertTrue("the black guitar is in view", centre.x > open.getX() && centre.x < open.getX() + open.getWidth());
        touch(screen, centre.x, centre.y);
        await(() -> "guitar_skin_black".equals(labelOf(guitarButton(stage))));
        // kept in the Gdx preferences chord_mode_prefs, which Android keeps as SharedPreferences
        assertEquals("black", RuntimeEnvironment.getApplication()
                .getSharedPreferences("chord_mode_prefs", 0).getString("guitar_skin", ""));

        // back closes the chooser, and the next back leaves chord mode
        pressBack(screen);
        GuitarChooser shown = chooser;
        await(() -> !actors(stage).contains(shown));
        // Runs the Android main looper's pending work, so an exit posted there would already have
        // been counted before the check for zero.
        org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, host.activity.exits);
        pressBack(screen);
        await(() -> {
            // Idling inside the poll lets the exit that the second back posts to the main looper
            // run before exits is read.
            org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idle();
            return host.activity.exits == 1;
        });

        // a restart: a new game shows the kept skin and plays its tone
        host.stop();
        // Clearing the notes makes notes.get(0) the restarted game's first note. loaded is not
        // cleared.
        engine.notes.clear();
        ChordModeScreen restarted = startChordMode();
        Stage stage2 = restarted.getStage();
        // loaded still holds the first game's tones, so the second game has loaded its own only
        // once the count reaches twice the number of tones.
        await(() -> engine.loaded.size() >= 2 * GuitarTone.values().length);
        assertEquals("guitar_skin_black", labelOf(guitarButton(stage2)));
        // The first Image in actor order is taken as the guitar background.
        Image background = null;
        for (Actor actor : actors(stage2)) {
            if (actor instanceof Image) {
                background = (Image) actor;
                break;
            }
        }
        Texture texture = ((TextureRegionDrawable) background.getDrawable()).getRegion().getTexture();
        // assertSame requires the very texture the asset manager holds for the black skin, not
        // just an equal one.
        assertSame(restarted.getAssetManager().get("gfx/game/skins/black.png", Texture.class), texture);

        StringHitActor third = strings(stage2).get(2);
        touch(restarted, third.getX() + 20, third.getY());
        await(() -> !engine.notes.isEmpty());
        // Index 2 is the third string, whose open note is 55, played with the black skin's tone
        // ACOUSTIC_2.
        assertEquals(55, engine.notes.get(0).note);
        assertEquals(GuitarTone.ACOUSTIC_2, engine.notes.get(0).tone);
        // Checks that none of the actions in this test showed the chord chooser overlay.
        assertFalse(chooserCalls.contains("show"));
    }

    /**
     * Searches nested groups depth first and returns the first button with the skin, or null if no
     * group holds one.
     */
    private static GuitarSkinButton findSkinButton(com.badlogic.gdx.scenes.scene2d.Group group, SkinType skin) {
        for (Actor child : group.getChildren()) {
            if (child instanceof GuitarSkinButton && ((GuitarSkinButton) child).getSkin() == skin) {
                return (GuitarSkinButton) child;
            }
            if (child instanceof com.badlogic.gdx.scenes.scene2d.Group) {
                GuitarSkinButton found = findSkinButton((com.badlogic.gdx.scenes.scene2d.Group) child, skin);
                if (found != null) return found;
            }
        }
        return null;
    }
}
