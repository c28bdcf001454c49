package com.dradario.guitar.finishscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidFragmentApplication;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.dradario.guitar.BaseScreen;
import com.dradario.guitar.GuitarGame;
import com.dradario.guitar.ScreenNavigator;
import com.dradario.guitar.q.j.widgets.FadingButton;
import com.dradario.guitar.q.j.widgets.HiddenKnobProgressBar;
import com.dradario.guitar.q.j.widgets.ScoreBar;
import com.dradario.guitar.ui.feedback.StringHitActor;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import app.screens.Screen2;
import app.settings.AppInfo;
import lib.core.game.GameApp;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class GameScreenTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    public static class HostActivity extends FragmentActivity implements AndroidFragmentApplication.Callbacks {
        @Override
        public void exit() {
        }
    }

    /** Hosts the game as FinishScreenFragment does. */
    public static class GameFragment extends AndroidFragmentApplication {
        static GuitarGame game;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
            return initializeForView(game);
        }
    }

    /** The game as PlayerModule's GameFactory builds it. */
    private static GuitarGame newGame(GameFixture fixture) {
        AppInfo appInfo = new AppInfo.Builder("com.example.guitar.game.player")
                .setVerbose(false)
                .setRateEnabled(true)
                .build();
        return new GuitarGame(fixture.components(RuntimeEnvironment.getApplication()), appInfo,
                GameApp.worldWidth, GameApp.worldHeight);
    }

    /** Runs the task on the game's loop thread and returns its result. */
    private static <T> T onGameThread(java.util.concurrent.Callable<T> task) throws Exception {
        AtomicReference<T> result = new AtomicReference<>();
        AtomicReference<Exception> error = new AtomicReference<>();
        CountDownLatch done = new CountDownLatch(1);
        Gdx.app.postRunnable(() -> {
            try {
                result.set(task.call());
            } catch (Exception e) {
                error.set(e);
            } finally {
                done.countDown();
            }
        });
        assertTrue("the game thread ran the task", done.await(10, TimeUnit.SECONDS));
        if (error.get() != null) throw error.get();
        return result.get();
    }

    @Test
    public void theGameScreenIsShownWithItsLayoutsActors() throws Exception {
        GameFixture fixture = new GameFixture(folder.getRoot());
        GuitarGame game = newGame(fixture);
        GameFragment.game = game;
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        GameFragment fragment = new GameFragment();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        try {
            // create() has run once the asset manager is there
            for (int i = 0; i < 200 && game.assetManager == null; i++) Thread.sleep(20);
            assertNotNull(game.assetManager);

            ScreenNavigator navigator = new ScreenNavigator(game);
            navigator.showScreen(Screen2.GAME);
            Field screenField = ScreenNavigator.class.getDeclaredField("screen");
            screenField.setAccessible(true);
            BaseScreen screen = onGameThread(() -> (BaseScreen) screenField.get(navigator));
            assertTrue(screen instanceof GameScreen);

            List<Actor> actors = onGameThread(() -> new ArrayList<>(
                    java.util.Arrays.asList(screen.getStage().getActors().toArray(Actor.class))));
            int strings = 0;
            boolean topBar = false, progress = false, pause = false;
            for (Actor actor : actors) {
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
        } finally {
            activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        }
    }
}
