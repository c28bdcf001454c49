package com.dradario.guitar.finishscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.badlogic.gdx.ApplicationAdapter;
import com.dradario.guitar.assets.GdxFileAccess;
import com.dradario.guitar.assets.SongAssetSourceFactory;
import com.dradario.guitar.data.sound.FutureSoundManager;
import com.dradario.guitar.game.instrument.GuitarModel;
import com.dradario.guitar.playback.event.NoteEvent;
import com.dradario.guitar.score.feedback.ScoreMultiplier;
import com.dradario.guitar.score.feedback.TouchArea;
import com.dradario.guitar.tutorial.TutorialModelImpl;
import com.dradario.guitar.tutorial.TutorialScreen;
import com.dradario.guitar.tutorial.TutorialView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.analytics.events.AnalyticsEvent;
import app.analytics.events.NamedEvent;
import io.reactivex.Completable;
import lib.core.game.GamePreferences;

/**
 * The tutorial as LessonComponentFactory builds it (its model reading the bundled song from the
 * app's assets, the presenter with its sequencer, the real sound on the BASS stand-in), hosted as
 * the game is, against a view that records what it is told. Each note is taken to reach the tap
 * zone as it is played.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TutorialTest {
    /** Records what the game view is told; notes and results go to queues the test reads. */
    static class RecordingView implements FinishScreenView {
        final BlockingQueue<NoteEvent> notes = new LinkedBlockingQueue<>();
        final AtomicReference<FinishScreenParams> results = new AtomicReference<>();
        final CountDownLatch resultsShown = new CountDownLatch(1);

        @Override public void setPosition(int score, int lastGain) { }
        @Override public Completable updateVisibility(boolean visible) { return Completable.complete(); }
        @Override public void onReplay() { }
        @Override public void clearView() { }
        @Override public void showSongTitle(String title, String songAuthor) { }
        @Override public void showInstrument(NoteEvent first) { }
        @Override public void showChord(NoteEvent event) { }
        @Override public void showParams(FinishScreenParams params) {
            results.set(params);
            resultsShown.countDown();
        }
        // the countdown is over at once
        @Override public void animateProgress(float progress, FinishListener listener) { listener.onFinish(); }
        @Override public void showResults() { }
        @Override public void showStars() { }
        @Override public void hideResults() { }
        @Override public void setScore(int string) { }
        @Override public void setStarsCount(int starsCount) { }
        @Override public void showTimer(ScoreMultiplier multiplier) { }
        @Override public void showNextButton() { }
        @Override public void showNote(NoteEvent event) { }
        @Override public void setNoteVolume(NoteEvent event, float speed) { notes.add(event); }
        @Override public void showSongInfo(GuitarModel song) { }
        @Override public void setLoading(boolean enabled) { }
        @Override public void close() { }
        @Override public void hideLoader() { }
        @Override public void showLoader() { }
        // notes reach the tap zone as they are played
        @Override public long getTimeLeft(float progress) { return 0; }
        @Override public void setHighlighted(NoteEvent event, boolean isHighlighted) { }
        @Override public void hideAll() { }
    }

    /** The tutorial flag as the preferences keep it. */
    static final class Preferences implements GamePreferences {
        volatile boolean tutorialShown;

        @Override public void refresh() { }
        @Override public int getScore() { return 0; }
        @Override public void setTutorialShown(boolean shown) { tutorialShown = shown; }
        @Override public boolean isTutorialShown() { return tutorialShown; }
    }

    /** Records the tips, the hint and the close besides what the game view is told. */
    static final class RecordingTutorialView extends RecordingView implements TutorialView {
        final List<String> tips = Collections.synchronizedList(new ArrayList<>());
        volatile int[] hint;
        volatile boolean closed;

        @Override public void showWelcome() { tips.add("welcome"); }
        @Override public void showNoteHint(int startString, int endString) { hint = new int[]{startString, endString}; }
        @Override public void showSwipeTip() { tips.add("swipe"); }
        @Override public void clearTutorialUi() { hint = null; }
        @Override public void showPickTip() { tips.add("pick"); }
        @Override public void showMelodyTip() { tips.add("melody"); }
        @Override public void showHoldTip() { tips.add("hold"); }
        @Override public void showTapTip() { tips.add("tap"); }
        @Override public void showMissTip(int missCount) { tips.add("miss"); }
        @Override public void showHitTip(int hitCount) { tips.add("hit"); }
        @Override public void showCongrats() { tips.add("congrats"); }
        @Override public void close() { closed = true; }
    }

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** A game loop whose internal files are the app's assets. */
    private final GameFixture.Host host = new GameFixture.Host();
    private Preferences preferences;
    private GameFixture fixture;
    private TutorialScreen presenter;
    private RecordingTutorialView view;

    @Before
    public void setUp() throws Exception {
        host.start(new ApplicationAdapter() { });
        fixture = new GameFixture(folder.getRoot());
        preferences = new Preferences();
        FutureSoundManager sound = new FutureSoundManager(RuntimeEnvironment.getApplication());
        TutorialModelImpl model = new TutorialModelImpl(new GdxFileAccess.Internal(),
                new SongAssetSourceFactory(), fixture.features(), fixture.songs(),
                fixture.guitarPreferences(), preferences, fixture.settings(), fixture.connection());
        presenter = new TutorialScreen(sound, sound, model, fixture.unlocker(), fixture.tracker());
        view = new RecordingTutorialView();
        onGameThread(() -> presenter.bind(view));
    }

    @After
    public void tearDown() throws Exception {
        onGameThread(presenter::recycle);
        host.stop();
    }

    private static void onGameThread(Runnable task) throws Exception {
        GameFixture.Host.onGameThread(() -> {
            task.run();
            return null;
        });
    }

    private NoteEvent nextNote(int index) throws InterruptedException {
        NoteEvent note = view.notes.poll(6, TimeUnit.SECONDS);
        assertNotNull("note " + index + " was played", note);
        return note;
    }

    /** The note reaches the tap zone untouched; at a mandatory note the tutorial waits there. */
    private void reachTapZone(NoteEvent note, boolean mandatory) throws Exception {
        onGameThread(() -> presenter.onEventHit(note, false));
        if (mandatory) {
            float progress = presenter.getProgress();
            Thread.sleep(300);
            assertEquals(PlayState.WAITING, presenter.getPlayState());
            assertEquals("the song stands still", progress, presenter.getProgress(), 0f);
            // the hand shows where to touch
            assertTrue(Arrays.equals(new int[]{note.getStartString(), note.getEndString()}, view.hint));
        }
    }

    private void touch(NoteEvent note) throws Exception {
        int finger = note.getFinger();
        if (note instanceof NoteEvent.Chord) {
            // a hold: down, then up once its notes have played
            onGameThread(() -> presenter.onStringReleased(finger, 1f));
        }
        onGameThread(() -> presenter.onStringPlayed(finger, 1f, TouchArea.AREA_HIGH));
    }

    @Test
    public void theTutorialPlayedThroughWithItsTouchesEndsAndIsMarkedDone() throws Exception {
        List<Class<?>> kinds = new ArrayList<>();
        for (int i = 0; i < 18; i++) {
            NoteEvent note = nextNote(i);
            kinds.add(note.getClass());
            // it pauses at the first pick, the first swipe and the hold
            boolean mandatory = i == 0 || i == 3 || i == 17;
            reachTapZone(note, mandatory);
            touch(note);
            assertEquals("note " + i + " let the song go on", PlayState.RESUMED, presenter.getPlayState());
            assertNull(view.hint);
        }
        // the song's stages: three picks, three swipes, a melody of eleven picks, a hold
        List<Class<?>> expected = new ArrayList<>();
        for (int i = 0; i < 18; i++) {
            expected.add(i >= 3 && i < 6 ? NoteEvent.SpanEvent.class
                    : i == 17 ? NoteEvent.Chord.class : NoteEvent.Release.class);
        }
        assertEquals(expected, kinds);

        // the results come once the background track has played to its end, perfect in the tutorial
        assertTrue("results were shown", view.resultsShown.await(8, TimeUnit.SECONDS));
        assertEquals(3, view.results.get().getStarsCount());
        assertEquals(PlayState.FINISHED, presenter.getPlayState());
        // the tips came in the song's order, with praise for the first hits
        List<String> tips = new ArrayList<>(view.tips);
        int last = -1;
        for (String tip : Arrays.asList("welcome", "pick", "tap", "swipe", "melody", "hold", "congrats")) {
            int at = tips.indexOf(tip);
            assertTrue(tip + " after the tips before it, in " + tips, at > last);
            last = at;
        }
        assertTrue(tips.contains("hit"));
        assertFalse(tips.contains("miss"));
        assertTrue(hasEvent(NamedEvent.TutorialStartedEvent.class));
        assertTrue(hasEvent(NamedEvent.TutorialPicksCompletedEvent.class));
        assertTrue(hasEvent(NamedEvent.TutorialSwipesCompletedEvent.class));
        assertTrue(hasEvent(NamedEvent.TutorialCompletedEvent.class));
        assertFalse(preferences.isTutorialShown());

        // the results' song book button: the tutorial is done and the game closes for the next screen
        onGameThread(presenter::showFinish);
        assertTrue(preferences.isTutorialShown());
        assertTrue(view.closed);
    }

    @Test
    public void withoutATouchTheTutorialStaysPausedAtAMandatoryNote() throws Exception {
        NoteEvent first = nextNote(0);
        reachTapZone(first, true);
        // the next pick is half a second behind: nothing comes while the tutorial waits
        assertNull(view.notes.poll(1500, TimeUnit.MILLISECONDS));
        assertEquals(PlayState.WAITING, presenter.getPlayState());
        assertNotNull(view.hint);

        touch(first);
        assertEquals(PlayState.RESUMED, presenter.getPlayState());
        nextNote(1);
        assertFalse(preferences.isTutorialShown());
    }

    private boolean hasEvent(Class<? extends AnalyticsEvent> type) {
        synchronized (fixture.events) {
            for (AnalyticsEvent event : fixture.events) {
                if (type.isInstance(event)) return true;
            }
        }
        return false;
    }
}
