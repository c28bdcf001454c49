package com.dradario.guitar.finishscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.dradario.guitar.assets.GdxFileAccess;
import com.dradario.guitar.assets.SongAssetSourceFactory;
import com.dradario.guitar.data.sound.FutureSoundManager;
import com.dradario.guitar.game.instrument.GuitarModel;
import com.dradario.guitar.playback.event.NoteEvent;
import com.dradario.guitar.score.feedback.ScoreMultiplier;
import com.dradario.guitar.score.feedback.TouchArea;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.songs.model.GameSong;
import io.reactivex.Completable;

/**
 * A short song played through GamePresenter (with the real model, score rules, player and sound)
 * against a view that records what it is told, touching each note as it reaches the player.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GamePresenterScoreTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private HeadlessApplication app;

    @After
    public void tearDown() {
        if (app != null) app.exit();
    }

    /** Records the calls the presenter makes; notes and results go to queues the test reads. */
    static class RecordingView implements FinishScreenView {
        final BlockingQueue<NoteEvent> notes = new LinkedBlockingQueue<>();
        final List<ScoreMultiplier> multipliers = Collections.synchronizedList(new ArrayList<>());
        final List<Integer> scores = Collections.synchronizedList(new ArrayList<>());
        final AtomicReference<FinishScreenParams> results = new AtomicReference<>();
        final CountDownLatch resultsShown = new CountDownLatch(1);

        @Override public void setPosition(int score, int lastGain) { scores.add(score); }
        @Override public g.a.b updateVisibility(boolean visible) { return g.a.b.wrap(Completable.complete()); }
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
        @Override public void showTimer(ScoreMultiplier multiplier) { multipliers.add(multiplier); }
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

    private void onGameThread(Runnable task) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        Gdx.app.postRunnable(() -> {
            try {
                task.run();
            } finally {
                done.countDown();
            }
        });
        assertTrue(done.await(5, TimeUnit.SECONDS));
    }

    @Test
    public void touchesOnTimeScoreByTheRulesAndAMissBreaksTheMultiplier() throws Exception {
        app = new HeadlessApplication(new ApplicationAdapter() { }, new HeadlessApplicationConfiguration());
        GameFixture fixture = new GameFixture(folder.getRoot());
        FutureSoundManager sound = new FutureSoundManager(RuntimeEnvironment.getApplication());
        SongPlayInteractor model = new SongPlayInteractor(new GdxFileAccess.Absolute(),
                new SongAssetSourceFactory(), fixture.features(), fixture.songs(),
                fixture.guitarPreferences(), fixture.gamePreferences(), fixture.settings(),
                fixture.connection());
        GamePresenter presenter = new GamePresenter(sound, sound, model, fixture.unlocker(),
                fixture.tracker());
        RecordingView view = new RecordingView();
        onGameThread(() -> presenter.bind(view));

        // Hit the first three taps (x2 from the third), miss the fourth, hit the fifth.
        for (int i = 0; i < GameFixture.NOTES; i++) {
            NoteEvent note = view.notes.poll(5, TimeUnit.SECONDS);
            assertTrue("note " + i + " was played", note != null);
            int finger = note.getFinger();
            if (i == 3) {
                // the note went past the tap zone untouched
                onGameThread(() -> presenter.onStringToggled(finger, false));
            } else {
                onGameThread(() -> presenter.onStringPlayed(finger, 1f, TouchArea.AREA_HIGH));
            }
        }

        // the results come once the background track has played to its end
        assertTrue("results were shown", view.resultsShown.await(8, TimeUnit.SECONDS));
        // 10 + 10 + 2 x 10 for the hits before the miss, then 10 at x1 again
        assertEquals(50, view.results.get().getScores());
        // 50 of the 90 an unbroken streak gives (10 + 10 + 20 + 20 + 30) is above 50 %: 2 stars
        assertEquals(2, view.results.get().getStarsCount());
        List<ScoreMultiplier> multipliers = new ArrayList<>(view.multipliers);
        assertTrue(multipliers.contains(ScoreMultiplier.ScoreMultiplierX2.INSTANCE));
        assertEquals("the miss dropped the multiplier to x1",
                ScoreMultiplier.ScoreMultiplierX1.INSTANCE, multipliers.get(multipliers.size() - 1));
        assertEquals(Integer.valueOf(50), view.scores.get(view.scores.size() - 1));

        // the best score and stars are saved with the song
        GameSong saved = fixture.updatedSongs.get(fixture.updatedSongs.size() - 1);
        assertEquals(50, saved.getScore());
        assertEquals(2, saved.getStars());
        // 4 of 5 notes hit: the song's 100 points at 80 % are added, which reaches level 2 (50)
        assertEquals(80, fixture.selection[0].getPoints());
        assertEquals(2, fixture.selection[0].getLevel());
        onGameThread(presenter::recycle);
    }
}
