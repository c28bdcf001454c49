/*
 * Display contract the presenter drives: position, song and instrument info, notes and chords,
 * results, stars and score, timer, loader and closing.
 */
package com.dradario.guitar.finishscreen;

import com.dradario.guitar.playback.event.NoteEvent;
import com.dradario.guitar.game.instrument.GuitarModel;
import com.dradario.guitar.score.feedback.ScoreMultiplier;

import io.reactivex.Completable;
import app.screen.list.ItemData;

public interface FinishScreenView extends ItemData {

    void setPosition(int x, int y);

    /**
     * Returns a Completable, so callers can chain work after the visibility change.
     */
    Completable updateVisibility(boolean visible);

    void onReplay();

    void clearView();

    void showSongTitle(String title, String songAuthor);

    void showInstrument(NoteEvent first);

    void showChord(NoteEvent event);

    void showParams(FinishScreenParams finishScreenParams);

    /**
     * Takes a FinishListener; FinishScreenSoundPlayer and PlayerFinishListener both implement it.
     */
    void animateProgress(float progress, FinishListener listener);

    void showResults();

    void showStars();
    void hideResults();

    void setScore(int score);

    void setStarsCount(int starsCount);

    void showTimer(ScoreMultiplier scoreMultiplier);

    void showNextButton();

    void showNote(NoteEvent event);

    void setNoteVolume(NoteEvent event, float volume);

    void showSongInfo(GuitarModel song);

    void setLoading(boolean enabled);

    void close();

    void hideLoader();

    void showLoader();

    /**
     * Maps a progress value to a long time left.
     */
    long getTimeLeft(float progress);

    void setHighlighted(NoteEvent event, boolean isHighlighted);

    void hideAll();
}
