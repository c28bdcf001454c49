/*
 * Game presenter for the tutorial run. Each gameplay callback first goes through the base
 * presenter and is then handed to a TutorialSequencer, which pauses the song at set notes and
 * shows tips. Song start is deferred until the sequencer's welcome delay ends. Song completion is
 * replaced by the sequencer's finish, which shows the results. Finishing, sharing, showing stars
 * and most closes store the tutorial-shown flag through the model.
 */
package com.dradario.guitar.tutorial;

import com.dradario.guitar.playback.event.NoteEvent;
import com.dradario.guitar.finishscreen.FinishScreenView;
import com.dradario.guitar.finishscreen.GamePresenter;
import com.dradario.guitar.finishscreen.PlayState;
import com.dradario.guitar.tutorial.sequence.TutorialSequencer;
import app.analytics.events.EventTracker;
import app.audio.AudioEngine;
import app.audio.Preferences2;
import app.screen.list.ItemData;
import app.unlock.ContentUnlocker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class TutorialScreen extends GamePresenter implements TutorialScreenContract {

    private final TutorialModel tutorialModel;
    private final TutorialSequencer sequencer;

    public TutorialScreen(
            AudioEngine notePlayer,
            Preferences2 musicPlayer,
            TutorialModel model,
            ContentUnlocker contentUnlocker,
            EventTracker analytics) {
        super(notePlayer, musicPlayer, model, contentUnlocker, analytics);

        this.tutorialModel = model;
        // Passing this lets the sequencer read and set the play state. It also takes its first
        // restore state from getPlayState at this point.
        this.sequencer = new TutorialSequencer(this, tutorialModel, getMusicController(), analytics);
    }

    /**
     * Exposes the base play state so the sequencer can save it before a pause and restore it
     * afterwards.
     */
    public final PlayState getPlayState() {
        return getState();
    }

    public final void setPlayState(PlayState playState) {
        setState(playState);
    }

    private final void markTutorialShown() {
        tutorialModel.setTutorialShown(true);
    }

    @Override
    protected void closeGameScreen(boolean newTrack) {
        // Closing to load a new track (or on a load error) does not count as finishing the
        // tutorial, unless it has finished (back on the results); any other close marks it shown.
        if(!newTrack || getState() == PlayState.FINISHED) {
            markTutorialShown();
        }

        super.closeGameScreen(newTrack);
    }

    @Override
    public void bind(ItemData view) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.bind(view);
        // The view must be a TutorialView, or this cast throws ClassCastException after the base
        // bind has already run.
        sequencer.attachView((TutorialView)view);
    }

    @Override
    public void onEventHit(NoteEvent event, boolean hit) {
        Intrinsics.checkNotNullParameter(event, "event");
        super.onEventHit(event, hit);
        sequencer.onEventStart(event, hit);
    }

    @Override
    protected void onNoteUpdated(NoteEvent event, boolean wrong) {
        Intrinsics.checkNotNullParameter(event, "event");
        super.onNoteUpdated(event, wrong);
        // stop runs first: it resumes a song paused by onEventStart and restores the saved play
        // state. Then onEventEnd picks the follow-up tip.
        sequencer.stop();
        sequencer.onEventEnd(event, wrong);
    }

    @Override
    protected void setProgressAndStart(boolean isRestart, float startTime) {
        // The base start is not run here; the sequencer calls it two seconds after the welcome
        // message. false is always passed as isRestart, and startTime is forwarded.
        sequencer.start(new Function0<Unit>() {
            public final void run() {
                TutorialScreen.super.setProgressAndStart(false, startTime);
            }

            @Override
            public Unit invoke() {
                run();
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    protected void completeSong() {
        // The base completion is not called. finish sets FINISHED once, reports completion and
        // shows the results.
        sequencer.finish();
    }

    @Override
    public void addNote(NoteEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        super.addNote(event);
        sequencer.onEventTouch(event);
    }

    @Override
    public void showFinish() {
        markTutorialShown();
        super.showFinish();
    }

    @Override
    public void onEventMiss(NoteEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        super.onEventMiss(event);
        sequencer.checkMissedEvent();
    }

    @Override
    public void onRetry() {
        super.onRetry();
        // After the base retry, clears the hint and zeroes the sequencer counters.
        sequencer.destroy();
    }

    @Override
    public void onShare() {
        markTutorialShown();
        // Stops playback and closes the view directly; the base onShare is not called.
        stopPlayback();

        FinishScreenView view = getView();
        if (view != null) {
            view.close();
        }
    }

    @Override
    public void showStars() {
        markTutorialShown();

        super.showStars();

        FinishScreenView view = getView();
        if (view != null) {
            view.close();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // After the base resume, shows the note hint and the last tip again if the sequencer holds
        // them.
        sequencer.resume();
    }
}
