/*
 * Implements the finish-screen view by forwarding each callback to a component of GameScreen or to
 * the GuitarComponents resolver obtained from the game. Callbacks that add or remove popups and
 * toggle input are wrapped in Gdx.app.postRunnable, so they run on the libGDX render thread on a
 * later frame rather than on the caller's thread. Showing the song title or the result popup
 * disables screen input, and removing that same actor re-enables it only if the actor was still
 * attached. The FinishScreenPresenter is read only by the progress bar listener installed in
 * showStars.
 */
package com.dradario.guitar.finishscreen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;

import com.dradario.guitar.GuitarComponents;
import com.dradario.guitar.playback.event.NoteEvent;
import com.dradario.guitar.game.instrument.GuitarModel;
import com.dradario.guitar.score.feedback.ScoreMultiplier;
import com.dradario.guitar.q.j.widgets.HiddenKnobProgressBar;
import com.dradario.guitar.ui.feedback.StringHitActor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import org.jetbrains.annotations.NotNull;

public class GameScreenPresenter implements FinishScreenView {

    private final GuitarComponents services;

    private final GameScreen screen;
    private final FinishScreenPresenter presenter;

    public GameScreenPresenter(@NotNull GameScreen screen, @NotNull FinishScreenPresenter presenter) {
        this.screen = screen;
        this.presenter = presenter;

        // The resolver is read once here and kept for all later service calls.
        services = screen.getGame().getResolver();
    }

    @Override
    public void showResults() {
        // Subscribing with no callbacks only triggers the close-events source; nothing here
        // observes its outcome.
        services.getScreenFactory().onCloseEvents().subscribe();
    }

    @Override
    public void hideResults() {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public final void run() {
                Actor songInfo = screen.getSongInfo();
                // Both the removal and the re-enabling of input require the song info to be
                // attached; if it is already detached, nothing changes.
                if (songInfo != null && songInfo.getParent() != null) {
                    Actor songInfoToRemove = screen.getSongInfo();
                    if (songInfoToRemove != null) {
                        songInfoToRemove.remove();
                    }
                    screen.setInputEnabled(true);
                }
            }
        });
    }

    @Override
    public void showNextButton() {
        screen.getGameControls().release();
    }

    @Override
    public void showInstrument(@NotNull NoteEvent e) {
        screen.getTapZoneAnimator().onNote(e);
    }

    @Override
    public void showSongInfo(@NotNull GuitarModel guitarType) {
        screen.setGuitarType(guitarType);
    }

    @Override
    public void showChord(@NotNull NoteEvent event) {
        // Only span events end a swipe, pairing with the startSwipe call in showNote.
        if (event instanceof NoteEvent.SpanEvent) {
            screen.getSwipeEventAnimator().endSwipe(((NoteEvent.SpanEvent) event).getFinger());
        }
    }

    @Override
    public void setLoading(boolean b) {
        if (b) {
            // toFront keeps the fading-in pause button drawn above actors added before it.
            screen.getPauseBtn().fadeIn();
            screen.getPauseBtn().toFront();
        } else {
            screen.getPauseBtn().fadeOut(true);
        }
    }

    @Override
    public void showLoader() {
        services.getPreferences().reset();
    }

    @Override
    public void showTimer(@NotNull ScoreMultiplier multiplier) {
        // The top bar's multiplier changes only when the animator invokes this callback; returning
        // Unit.INSTANCE satisfies Kotlin's Function0 return type.
        this.screen.getMultiplierAnimator().show(multiplier, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                screen.getTopBar().setMultiplier(multiplier);
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void setPosition(int level, int progress) {
        screen.getTopBar().setScore(level);
        // A zero progress updates the top bar only, while nonzero values also float the amount at
        // the current touch point.
        if (progress != 0) {
            Vector2 position = screen.getGameControls().getTouchPosition();
            screen.getScoreAnimator().showScore(progress, position.x, position.y);
        }
    }

    @Override
    public void close() {
        Gdx.app.exit();
    }

    @Override
    public void animateProgress(float duration, @NotNull FinishListener listener) {
        // Runs the screen's start animator for the given duration; onReplay cancels the same
        // animator.
        screen.getStartAnimator().start(duration, listener);
    }

    @Override
    public void hideLoader() {
        screen.getGameControls().stopTapZone();
    }

    @Override
    public void onReplay() {
        screen.getStartAnimator().cancel();
    }

    @Override
    public void hideAll() {
        screen.getGameControls().hideGuide();
    }

    @Override
    public io.reactivex.Completable updateVisibility(boolean onLoad) {
        // true selects the show events and false the back events.
        return onLoad ? services.getScreenFactory().onShowEvents() : services.getScreenFactory().onBackEvents();
    }

    @Override
    public void showNote(@NotNull NoteEvent eventType) {
        // Only span events drive the swipe animator: the swipe is started and then moved to the
        // current touch point in the same call, and other event types are ignored.
        if (eventType instanceof NoteEvent.SpanEvent) {
            screen.getSwipeEventAnimator().startSwipe(((NoteEvent.SpanEvent) eventType).getFinger());
            Vector2 position = screen.getGameControls().getTouchPosition();
            screen.getSwipeEventAnimator().moveSwipe(((NoteEvent.SpanEvent) eventType).getFinger(), position.x, position.y);
        }
    }

    @Override
    public void setStarsCount(int n) {
        this.services.getPreferences().setLevel(n);
    }

    /**
     * n indexes the screen's strings, and the element is cast to StringHitActor, so any other
     * actor type at that index throws ClassCastException.
     */
    @Override
    public void setScore(int n) {
        ((StringHitActor) screen.getStrings().get(n)).start();
    }

    @Override
    public void setHighlighted(@NotNull NoteEvent event, boolean highlighted) {
        screen.getGameControls().updateEvent(event, highlighted);
    }

    @Override
    public void showSongTitle(@NotNull String s, @NotNull String s2) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public final void run() {
                screen.getStage().addActor(screen.showSongInfo(s, s2, false));
                // Brings the top bar back in front of the newly added song info.
                screen.getTopBar().toFront();
                screen.setInputEnabled(false);
            }
        });
    }

    @Override
    public void showParams(@NotNull FinishScreenParams finishScreenParams) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public final void run() {
                // Input stays disabled until clearView removes this popup.
                screen.getStage().addActor(screen.showResultPopup(finishScreenParams));
                screen.setInputEnabled(false);
            }
        });
    }

    @Override
    public void showStars() {
        screen.getProgressBar().setChangeListener(new Function1<HiddenKnobProgressBar, Unit>() {
            @Override
            public Unit invoke(HiddenKnobProgressBar progress) {
                // The bar's value is replaced with the presenter's progress each time the bar
                // reports a change.
                progress.setValue(presenter.getProgress());
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void setNoteVolume(@NotNull NoteEvent event, float v1) {
        screen.getGameControls().onEventTick(event, v1);
    }

    @Override
    public void clearView() {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public final void run() {
                Actor resultPopup = screen.getResultPopup();
                // Mirrors hideResults: input is re-enabled only when an attached popup is removed.
                if (resultPopup != null && resultPopup.getParent() != null) {
                    Actor resultPopupToRemove = screen.getResultPopup();
                    if (resultPopupToRemove != null) {
                        resultPopupToRemove.remove();
                    }
                    screen.setInputEnabled(true);
                }
            }
        });
    }

    @Override
    public long getTimeLeft(float fl) {
        return screen.getGameControls().getTimeOffset(fl);
    }
}
