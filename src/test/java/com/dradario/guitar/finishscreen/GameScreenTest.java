package com.dradario.guitar.finishscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.dradario.guitar.BaseScreen;
import com.dradario.guitar.GuitarApplication;
import com.dradario.guitar.GuitarGame;
import com.dradario.guitar.feedback.FeedbackView;
import com.dradario.guitar.host.AppHost;
import com.dradario.guitar.q.j.widgets.FadingButton;
import com.dradario.guitar.q.j.widgets.HiddenKnobProgressBar;
import com.dradario.guitar.q.j.widgets.ScoreBar;
import com.dradario.guitar.scheduler.AndroidScheduler;
import com.dradario.guitar.ui.feedback.StringHitActor;
import com.github.salomonbrys.kodein.KodeinAware;
import com.github.salomonbrys.kodein.TypesKt;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import app.screens.Screen2;
import app.settings.AppInfo;
import app.songs.SongRepository;
import app.songs.model.GameSong;
import io.reactivex.Scheduler;
import io.reactivex.subjects.CompletableSubject;
import lib.core.game.GameApp;

/**
 * The song screen (GAME) in its game fragment: as the program shows it, and a short song
 * (GameFixture's) played with touches on its notes through the screen's input.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class GameScreenTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final GameFixture.Host host = new GameFixture.Host();

    @After
    public void tearDown() {
        host.stop();
    }

    /** The servers start before the application does, which reads their settings. */
    @BeforeClass
    public static void startServers() {
        AppHost.Companion.getShared();
    }

    @Test
    @Config(application = GuitarApplication.class)
    public void theGameFromTheProgramsDiShowsTheGameScreenWithItsLayoutsActors() throws Exception {
        AppHost.Companion.setUpProviders();
        // a song picked in the song book
        SongRepository songs = ((KodeinAware) RuntimeEnvironment.getApplication()).getKodein()
                .Instance(TypesKt.TT(SongRepository.class), null);
        songs.setSong(new GameFixture(folder.getRoot()).song).blockingAwait();
        FinishScreenFragment fragment = new FinishScreenFragment();
        host.start(fragment);
        BaseScreen screen = GameFixture.Host.show(fragment.game, Screen2.GAME);
        assertTrue(screen instanceof GameScreen);

        int strings = 0;
        boolean topBar = false, progress = false, pause = false;
        for (Actor actor : GameFixture.Host.actors(screen.getStage())) {
            if (actor instanceof StringHitActor) strings++;
            topBar |= actor instanceof ScoreBar;
            progress |= actor instanceof HiddenKnobProgressBar;
            pause |= actor instanceof FadingButton;
        }
        // the background, six strings, the tap zone, the score bar, progress bar, pause button
        assertEquals(6, strings);
        assertTrue(topBar && progress && pause);
        // the world size comes from layout/game.xml's root
        assertEquals(1280f, screen.getViewportWidth(), 0f);
        assertEquals(720f, screen.getViewportHeight(), 0f);
        // the strings stack up from the layout's "strings" model: y 80, 72 apart
        GameScreen gameScreen = (GameScreen) screen;
        assertEquals(80f, gameScreen.getStrings().get(0).getY(), 0f);
        assertEquals(80f + 72f, gameScreen.getStrings().get(1).getY(), 0f);
    }

    /** The game as PlayerModule's GameFactory builds it, on the fixture's services, showing GAME. */
    private GameScreen startGame(GameFixture fixture) throws Exception {
        GuitarGame game = new GuitarGame(fixture.components(RuntimeEnvironment.getApplication()),
                new AppInfo.Builder("com.example.guitar.game.player").build(), GameApp.worldWidth, GameApp.worldHeight);
        host.start(game);
        return (GameScreen) GameFixture.Host.show(game, Screen2.GAME);
    }

    private static float progress(GameScreen screen) throws Exception {
        return GameFixture.Host.onGameThread(() -> screen.getProgressBar().getValue());
    }

    @Test
    public void touchesOnTheNotesScoreByTheRulesAndTheBestScoreIsKept() throws Exception {
        GameFixture fixture = new GameFixture(folder.getRoot());
        // an earlier play of the song scored 80 with one star
        fixture.song.setScore(80);
        fixture.song.setStars(1);
        GameScreen screen = startGame(fixture);
        Field tapZoneField = GameScreen.class.getDeclaredField("tapZone");
        tapZoneField.setAccessible(true);

        // Touch each note as it reaches the tap zone, all but the fourth.
        Set<Integer> touched = new HashSet<>();
        GameFixture.Host.await("the results", () -> GameFixture.Host.onGameThread(() -> {
            float tapZoneX = ((Image) tapZoneField.get(screen)).getX();
            for (Actor actor : screen.getStage().getActors()) {
                if (actor instanceof FeedbackView && ((FeedbackView) actor).isAtOrPast(tapZoneX)
                        && ((FeedbackView) actor).getRank() != 3 && touched.add(((FeedbackView) actor).getRank())) {
                    // the note's middle
                    GameFixture.Host.touch(screen, actor, 0, actor.getHeight() / 2);
                }
            }
            return !fixture.updatedSongs.isEmpty();
        }));

        // x2 from the third hit in a row: 10 + 10 + 20, and 20 for the fifth note, touched before
        // the fourth has passed the tap zone; that miss breaks the streak: 10 for the sixth
        assertEquals("game_screen_score 70", screen.getTopBar().getScoreView().getScoreLabel().getText().toString());
        // the best score is kept; 70 of the 120 an unbroken streak gives is above 50 %: 2 stars
        GameSong saved = fixture.updatedSongs.get(0);
        assertEquals(80, saved.getScore());
        assertEquals(2, saved.getStars());
        // 5 of 6 notes hit: the song's 100 points at 83 % are added, which reaches level 2 (50)
        assertEquals(83, fixture.selection[0].getPoints());
        assertEquals(2, fixture.selection[0].getLevel());
        // each hit's score popup leaves the stage once it has flown to the score
        GameFixture.Host.await("the score popups to leave", () -> GameFixture.Host.onGameThread(() -> {
            for (Actor actor : screen.getStage().getActors()) {
                if (actor.getClass().getSimpleName().equals("ScorePopup")) return false;
            }
            return true;
        }));
    }

    /** The game thread's scheduler (AndroidScheduler), which the screens observe on. */
    @Test
    public void aTaskDisposedBeforeItsTurnDoesNotRunAndADelayedOneWaitsItsDelay() throws Exception {
        startGame(new GameFixture(folder.getRoot()));
        Scheduler.Worker worker = AndroidScheduler.INSTANCE.createWorker();
        List<String> ran = new CopyOnWriteArrayList<>();
        GameFixture.Host.onGameThread(() -> {
            worker.schedule(() -> ran.add("disposed")).dispose();
            worker.schedule(() -> ran.add("next"));
            worker.schedule(() -> ran.add("delayed"), 500, TimeUnit.MILLISECONDS);
            return null;
        });
        // a turn later the immediate tasks have had theirs
        GameFixture.Host.onGameThread(() -> null);

        assertEquals(List.of("next"), ran);
        assertFalse(worker.isDisposed());
        GameFixture.Host.await("the delayed task", () -> ran.contains("delayed"));
    }

    @Test
    public void pausedWhileTheSongLoadsTheGameLoadsItAgainOnResumeAndPlays() throws Exception {
        GameFixture fixture = new GameFixture(folder.getRoot());
        // the remote features (the score rules) are slow to come: the song is still loading
        CompletableSubject features = CompletableSubject.create();
        fixture.featuresArrive = features;
        GameScreen screen = startGame(fixture);

        // the app goes to the background and comes back before they arrive
        host.controller.pause();
        host.controller.resume();
        GameFixture.Host.onGameThread(() -> {
            features.onComplete();
            return null;
        });
        GameFixture.Host.await("the song to play", () -> progress(screen) > 20);
    }

    @Test
    public void pausedAndResumedTheGameKeepsItsPlaceAndItsScreenItsAssets() throws Exception {
        GameScreen screen = startGame(new GameFixture(folder.getRoot()));
        // the progress is in percent of the song
        GameFixture.Host.await("the song to play", () -> progress(screen) > 20);
        float before = progress(screen);

        // the app goes to the background: the screen unloads its assets (PreloadScreen)
        host.controller.pause();
        assertFalse(screen.getAssetManager().isLoaded("gfx/game/skin.pack"));
        Thread.sleep(500);
        host.controller.resume();
        assertTrue(GameFixture.Host.onGameThread(() -> screen.getAssetManager().isLoaded("gfx/game/skin.pack")));

        // back, the song waits where it was, under the pause menu
        float resumed = progress(screen);
        assertTrue(resumed + " after " + before, resumed >= before && resumed < before + 5);
        Thread.sleep(300);
        assertEquals(resumed, progress(screen), 0f);
        GameFixture.Host.onGameThread(() -> {
            for (Actor button : screen.getSongInfo().getChildren()) {
                for (Actor title : button instanceof Button ? ((Button) button).getChildren().toArray(Actor.class) : new Actor[0]) {
                    if (title instanceof Label && ((Label) title).textEquals("game_screen_pause_play")) {
                        GameFixture.Host.touch(screen, button, button.getWidth() / 2, button.getHeight() / 2);
                    }
                }
            }
            return null;
        });
        // it goes on from there
        GameFixture.Host.await("the song to go on", () -> progress(screen) > resumed + 5);
    }
}
