/*
 * Drives the scripted tutorial on top of the presenter's gameplay callbacks. Hits, counted in
 * mandatoryIndex, pause the song at the first note of the tap, swipe and hold stages and show a
 * hint until the next note update resumes it. Touched notes, counted in eventCount, trigger stage
 * tips and analytics. Hits and misses within the mandatory range show feedback tips. Every tip
 * goes through runPendingAction, which keeps the latest one so resume can show it again. start
 * uses the ActionScheduler to delay the song and the first tips.
 */
package com.dradario.guitar.tutorial.sequence;

import com.dradario.guitar.playback.event.NoteEvent;
import com.dradario.guitar.finishscreen.FinishScreenSoundPlayer;
import com.dradario.guitar.finishscreen.PlayState;
import com.dradario.guitar.tutorial.TutorialModel;
import com.dradario.guitar.tutorial.TutorialScreen;
import com.dradario.guitar.tutorial.TutorialView;
import app.analytics.events.EventTracker;
import app.analytics.events.NamedEvent.TutorialCompletedEvent;
import app.analytics.events.NamedEvent.TutorialPicksCompletedEvent;
import app.analytics.events.NamedEvent.TutorialStartedEvent;
import app.analytics.events.NamedEvent.TutorialSwipesCompletedEvent;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class TutorialSequencer {

    private static final Companion Companion = new Companion();
    private final TutorialScreen presenter;
    private final TutorialModel model;
    private final FinishScreenSoundPlayer audioPlayer;
    private final EventTracker analytics;
    private final ActionScheduler scheduler;
    /**
     * Attached by the presenter's bind and null before that; every view call checks it.
     */
    private TutorialView view;
    /**
     * Play state that stop restores. It starts as the presenter's state at construction and is
     * replaced by activate at each pause.
     */
    private PlayState state;
    /**
     * The latest tip action, run again by resume and cleared by reset and finish.
     */
    private Function0<Unit> pendingAction;
    /**
     * True from a pause in onEventStart until stop resumes the song.
     */
    private boolean active;
    /**
     * Index of the next touched note that has a string; drives the stage tips.
     */
    private int eventCount;
    /**
     * Index of the next hit passed to onEventStart; decides both the pauses and whether feedback
     * tips apply.
     */
    private int mandatoryIndex;
    /**
     * Both counters alternate between 0 and 1 in showFeedbackTip and are zeroed by activate and
     * reset.
     */
    private int hitCount;
    private int missCount;
    /**
     * Note strings of the current pause, used for the hint; set during the pause and cleared by
     * stop.
     */
    private TouchPoint lastPosition;

    public TutorialSequencer(TutorialScreen presenter, TutorialModel model, FinishScreenSoundPlayer audioPlayer, EventTracker analytics) {
        Intrinsics.checkNotNullParameter(presenter, "presenter");
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(audioPlayer, "audioPlayer");
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        this.presenter = presenter;
        this.model = model;
        this.audioPlayer = audioPlayer;
        this.analytics = analytics;

        scheduler = new ActionScheduler();
        state = presenter.getPlayState();
    }

    public final TutorialView getView() {
        return view;
    }

    public final void attachView(TutorialView view) {
        this.view = view;
    }

    public final void checkMissedEvent() {
        // mandatoryIndex advances only on hits, so here it holds the number of hits so far. With
        // MANDATORY_EVENTS holding 0 to 7, misses before the eighth hit show a miss tip and later
        // misses show nothing.
        if (ArraysKt.contains(TutorialStage.Companion.getMandatoryEvents(), mandatoryIndex)) {
            showFeedbackTip(false);
        }
    }

    public final void onEventStart(final NoteEvent event, final boolean wrong) {
        Intrinsics.checkNotNullParameter(event, "event");


        // The pause: saves the current play state for stop and switches to WAITING. It then shows
        // the hint, pauses song and audio, and calls hideAll on the view.
        final Function0<Unit> note = new Function0<Unit>() {
            @Override
            public final Unit invoke() {
                activate(presenter.getPlayState());
                presenter.setPlayState(PlayState.WAITING);
                lastPosition = createTouchPoint(event);
                model.pauseSong();
                audioPlayer.pauseCurrentFile();
                TutorialView tutorialView = getView();
                if (tutorialView != null) {
                    tutorialView.hideAll();
                }
                return Unit.INSTANCE;
            }
        };
        int index = mandatoryIndex;
        mandatoryIndex = index + 1;
        // Pauses only at indices 0, 3 and 17 and only when wrong is false. For example, the first
        // hit (index 0) pauses, the second (1) does not, and the fourth (3) does. The index
        // advances either way.
        if ((index == TutorialStage.TAP.getFirst() || index == TutorialStage.SWIPE.getFirst() || index == TutorialStage.HOLD.getFirst()) && !wrong) {
            note.invoke();
        }
    }

    public final void onEventEnd(NoteEvent event, final boolean hit) {
        Function0 action;
        Intrinsics.checkNotNullParameter(event, "event");
        // Chords show congratulations whatever the flag. Other notes get a hit tip only while
        // mandatoryIndex is in the mandatory set and hit is true; otherwise pendingAction is left
        // unchanged.
        if (event instanceof NoteEvent.Chord) {
            action = new Function0() {
                public final Unit invoke() {
                    final TutorialView tutorialView = getView();
                    if (tutorialView != null) {
                        tutorialView.showCongrats();
                        return Unit.INSTANCE;
                    }
                    return Unit.INSTANCE;
                }
            };
        } else if (ArraysKt.contains(TutorialStage.Companion.getMandatoryEvents(), mandatoryIndex) && hit) {
            action = new Function0() {
                public final Unit invoke() {
                    showFeedbackTip(hit);
                    return Unit.INSTANCE;
                }
            };
        } else {
            return;
        }
        runPendingAction(action);
    }

    public final void onEventTouch(NoteEvent event) {
        Function0 action;
        Intrinsics.checkNotNullParameter(event, "event");
        // Notes on string -1 are skipped and do not advance eventCount.
        if (event.getString() == -1) {
            return;
        }

        int currentEvent = eventCount;
        eventCount += 1;
        // Stage edges come from TutorialStage: 2 ends the taps, 3 starts the swipes, 5 ends them,
        // 6 starts the melody and 17 the hold. The analytics-only branches leave the pending tip
        // unchanged.
        if (currentEvent == TutorialStage.TAP.getLast()) {
            analytics.track(new TutorialPicksCompletedEvent());
        } else if (currentEvent == TutorialStage.SWIPE.getFirst()) {
            action = new Function0() {
                public final Unit invoke() {
                    final TutorialView tutorialView = getView();
                    if (tutorialView != null) {
                        tutorialView.showSwipeTip();
                        return Unit.INSTANCE;
                    }
                    return Unit.INSTANCE;
                }
            };
            runPendingAction(action);
        } else if (currentEvent == TutorialStage.SWIPE.getLast()) {
            analytics.track(new TutorialSwipesCompletedEvent());
        } else if (currentEvent == TutorialStage.MELODY.getFirst()) {
            action = new Function0() {
                public final Unit invoke() {
                    final TutorialView tutorialView = getView();
                    if (tutorialView != null) {
                        tutorialView.showMelodyTip();
                        return Unit.INSTANCE;
                    }
                    return Unit.INSTANCE;
                }
            };
            runPendingAction(action);
        } else if (currentEvent == TutorialStage.HOLD.getFirst()) {
            action = new Function0() {
                public final Unit invoke() {
                    final TutorialView tutorialView = getView();
                    if (tutorialView != null) {
                        tutorialView.showHoldTip();
                        return Unit.INSTANCE;
                    }
                    return Unit.INSTANCE;
                }
            };
            runPendingAction(action);
        }
    }

    public final void finish() {
        PlayState currentState = presenter.getPlayState();
        PlayState finishedState = PlayState.FINISHED;
        // The guard makes finish act once per run: a second call while FINISHED neither tracks
        // completion again nor reopens the results. Clearing pendingAction stops resume from
        // showing a tip over the results.
        if (currentState != finishedState) {
            presenter.setPlayState(finishedState);
            analytics.track(new TutorialCompletedEvent());
            pendingAction = null;
            presenter.showResults();
        }
    }

    public final void resume() {
        TouchPoint point = lastPosition;
        // lastPosition is set only during a pause, so the hint comes back only when the app
        // resumes mid-pause.
        if (point != null) {
            final TutorialView tutorialView = view;
            if (tutorialView != null) {
                tutorialView.showNoteHint(point.getX(), point.getY());
            }
        }
        // pendingAction stays set after it runs, so each resume repeats the same tip.
        Function0<Unit> action = pendingAction;
        if (action != null) {
            action.invoke();
        }
    }

    public final void start(final Function0<Unit> onReady) {
        Intrinsics.checkNotNullParameter(onReady, "onReady");
        analytics.track(new TutorialStartedEvent());
        // Playback stops and the counters reset before the welcome. cancelAll then drops any
        // callback scheduled by an earlier start so it does not fire as well.
        presenter.stopPlayback();
        reset();

        TutorialView tutorialView = view;
        if (tutorialView != null) {
            tutorialView.setPosition(0, 0);
        }

        TutorialView tutorialView2 = view;
        if (tutorialView2 != null) {
            tutorialView2.showWelcome();
        }

        scheduler.cancelAll();

        // Timeline from start: welcome at 0 s, song start and pick tip at 2 s, tap tip at 4 s.
        scheduler.schedule(2.0f, new Function0() {
            public final void run() {
                onReady.invoke();
                scheduleSequence(2.0f);
            }

            @Override
            public Object invoke() {
                run();
                return Unit.INSTANCE;
            }
        });
    }

    public final void reset() {
        // Leaves lastPosition, state and a paused song as they are; only stop resumes playback.
        eventCount = 0;
        mandatoryIndex = 0;
        missCount = 0;
        hitCount = 0;
        active = false;
        pendingAction = null;
    }

    public final void destroy() {
        TutorialView tutorialView = view;
        if (tutorialView != null) {
            tutorialView.clearTutorialUi();
        }

        reset();
    }

    public final void stop() {
        // Does nothing unless onEventStart paused. Otherwise it hides the loader and hint, resumes
        // audio and song, and restores the saved state.
        if (!active) {
            return;
        }

        TutorialView tutorialView = view;
        if (tutorialView != null) {
            tutorialView.hideLoader();
        }

        TutorialView tutorialView2 = view;
        if (tutorialView2 != null) {
            tutorialView2.clearTutorialUi();
        }

        audioPlayer.resumeCurrentFile();
        model.resumeSong();
        lastPosition = null;
        active = false;
        presenter.setPlayState(state);
    }

    public final void scheduleSequence(float tapDelay) {
        Function0 action = new Function0() {
            public final Unit invoke() {
                final TutorialView tutorialView = getView();
                if (tutorialView != null) {
                    tutorialView.showPickTip();
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
        };
        runPendingAction(action);
        // Once the delay ends, the tap tip replaces the pick tip as the pending action.
        scheduler.schedule(tapDelay, new Function0() {
            public final void run() {
                runPendingAction(new Function0() {
                    public final Unit invoke() {
                        final TutorialView tutorialView = getView();
                        if (tutorialView != null) {
                            tutorialView.showTapTip();
                            return Unit.INSTANCE;
                        }
                        return Unit.INSTANCE;
                    }
                });
            }

            @Override
            public Object invoke() {
                run();
                return Unit.INSTANCE;
            }
        });
    }

    public final void activate(PlayState currentState) {
        // Zeroing the counters makes the first tips after each pause use the first variant:
        // showHitTip(0) gives hit_1 and showMissTip(0) gives miss_1.
        missCount = 0;
        hitCount = 0;
        active = true;
        state = currentState;
    }

    private final void showFeedbackTip(boolean hit) {
        if (hit) {
            // The tip runs before the counter toggles, so it shows the old value. The lambda reads
            // the field when it is called, so a later run from resume sees the toggled value, for
            // example hit_3 after hit_1.
            runPendingAction(new Function0() {
                public final Unit invoke() {
                    final TutorialView tutorialView = getView();
                    if (tutorialView != null) {
                        tutorialView.showHitTip(hitCount);
                        return Unit.INSTANCE;
                    }
                    return Unit.INSTANCE;
                }
            });
            hitCount = (hitCount + 1) % 2;
        } else {
            runPendingAction(new Function0() {
                public final Unit invoke() {
                    final TutorialView tutorialView = getView();
                    if (tutorialView != null) {
                        tutorialView.showMissTip(missCount);
                        return Unit.INSTANCE;
                    }
                    return Unit.INSTANCE;
                }
            });

            missCount = (missCount + 1) % 2;
        }
    }

    private final TouchPoint createTouchPoint(NoteEvent event) {
        // x and y hold the note's start and end string. The hint shows at once, and resume can
        // show it again from lastPosition.
        TouchPoint point = new TouchPoint(event.getStartString(), event.getEndString());
        TutorialView tutorialView = view;
        if (tutorialView != null) {
            tutorialView.showNoteHint(point.getX(), point.getY());
        }

        return point;
    }

    private final void runPendingAction(Function0<Unit> action) {
        // Stored before running so resume can repeat the most recent tip.
        pendingAction = action;
        action.invoke();
    }

    private static final class Companion {
        private Companion() {
        }
    }
}
