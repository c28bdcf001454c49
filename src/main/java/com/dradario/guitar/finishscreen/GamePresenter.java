/*
 * Runs the game and finish screen for one guitar song. bind starts a chain in which the model
 * supplies the song, then a score calculator, then instruments, the audio file, MIDI data and
 * tempo, after which a countdown animation leads to restartGame. From there, note events from the
 * model fill playedNotes, and touch callbacks judge and score those notes by index. When the audio
 * track completes, the result is saved and the finish parameters are shown. PlayState decides how
 * back, pause and resume behave. Most subscriptions share one CompositeDisposable that
 * stopPlayback clears, while the result-saving subscription is kept apart in songSubscription.
 */
package com.dradario.guitar.finishscreen;

import lib.core.game.Optional;
import app.analytics.events.EventTracker;
import app.analytics.events.NamedEvent;
import app.analytics.events.ParamEvent;
import app.audio.AudioEngine;
import app.audio.GuitarTone;
import app.audio.Preferences2;
import app.mvp.BasePresenter;
import app.net.errors.NetworkException;
import app.screen.list.ItemData;
import app.songs.model.GameSong;
import app.unlock.ContentUnlocker;
import app.unlock.SongUnlocker;
import midi.MidiFile;
import com.dradario.guitar.playback.event.NoteEvent;
import com.dradario.guitar.game.instrument.GuitarModel;
import com.dradario.guitar.effects2.HitJudge;
import com.dradario.guitar.hold.player.NoteEventRouter;
import com.dradario.guitar.game.hud.FinishActorsBuilder.ContinueMode;
import com.dradario.guitar.score.feedback.ScoreTracker;
import com.dradario.guitar.score.feedback.TouchArea;
import com.dradario.guitar.q.j.widgets.PlaybackListener;
import com.dradario.guitar.ui.helpers.RxExtensionsKt;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.rxkotlin.DisposableKt;
import io.reactivex.rxkotlin.SubscribersKt;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * getView() is re-read and null-checked before each view call, so callbacks that arrive while no
 * view is attached only update presenter state.
 */
public class GamePresenter extends BasePresenter<FinishScreenView> implements FinishScreenPresenter, NoteEventRouter.NoteListener {
    private final FinishScreenModel model;
    private final ContentUnlocker contentUnlocker;
    private final FinishScreenSoundPlayer musicController;
    private final PlayerFinishListener playbackHandler;
    private final NoteEventRouter notePlayer;
    private final CompositeDisposable disposables;
    private final EventTracker analytics;

    /**
     * Kept outside disposables so that the clear() in stopPlayback does not cancel saving a
     * finished result; it starts empty so recycle can dispose it before any song completes.
     */
    private Disposable songSubscription;

    /**
     * Starts as LOADING; onBackPressed, onPause and onResume switch on it, and pauseGame keeps
     * WAITING rather than overwriting it with PAUSED.
     */
    private PlayState state;
    /**
     * Set when onPause stops the screen while it is still loading, so onResume loads again.
     */
    private boolean loadInterrupted;
    /**
     * Notes in arrival order; addNote sets each note's finger to its index, so the int passed to
     * the touch callbacks is looked up directly in this list.
     */
    private List<NoteEvent> playedNotes;
    /**
     * Instrument of the most recently added note, ACOUSTIC until the first one arrives; setStars
     * passes it to highlightChord.
     */
    private GuitarTone instrument;

    private HitJudge noteHighlighter;
    /**
     * Replaced on each emission of model.loadSongResult and null until the first one, yet the
     * touch, score and finish methods dereference it.
     */
    private ScoreTracker scoreCalculator;
    /**
     * Set by completeSong from an Optional.Some, otherwise null; it decides the continue action
     * and what showStars loads.
     */
    private GameSong nextSong;
    private GameSong currentSong;

    public GamePresenter(
            AudioEngine notePlayer,
            Preferences2 musicPlayer,
            FinishScreenModel model,
            ContentUnlocker contentUnlocker,
            EventTracker analytics
    ) {
        this.model = model;
        this.contentUnlocker = contentUnlocker;
        this.analytics = analytics;
        musicController = new FinishScreenSoundPlayer(musicPlayer, notePlayer);
        // restartGame is the callback handed to the listener that setProgressAndStart passes to
        // the view's progress animation.
        playbackHandler = new PlayerFinishListener(musicController, () -> {
            restartGame();
            return Unit.INSTANCE;
        });
        // The router reports back to this presenter as its NoteListener.
        this.notePlayer = new NoteEventRouter(notePlayer, this);
        disposables = new CompositeDisposable();
        songSubscription = Disposables.empty();
        state = PlayState.LOADING;
        playedNotes = new ArrayList<>();
        noteHighlighter = new HitJudge();
        instrument = GuitarTone.ACOUSTIC;
    }

    /**
     * Each emitted calculator replaces the current one and starts prepareTrack, so loading a next
     * song rebuilds the whole track pipeline.
     */
    private void loadScoreCalculator(int level) {
        DisposableKt.plusAssign(disposables, model.loadSongResult(level)
                .subscribe(calculator -> {
                    scoreCalculator = calculator;
                    prepareTrack();
                }));
    }

    /**
     * First step of the loading chain, started by bind and by onResume after an interrupted load;
     * the song's level feeds loadScoreCalculator.
     */
    private void loadSong() {
        DisposableKt.plusAssign(disposables, model.getSong()
                .subscribe(song -> {
                    currentSong = song;
                    FinishScreenView finishScreenView = getView();
                    if (finishScreenView != null) {
                        finishScreenView.showSongInfo(GuitarModel.Companion.fromId(song.getGuitarType()));
                    }
                    loadScoreCalculator(song.getLevel());
                }));
    }

    /**
     * Shows the loading visibility and saves the chosen song on the io scheduler. Only then does
     * it swap currentSong, clear the view and restart the loading chain. The model's updateSong
     * receives that whole Completable. Nothing happens when no view is attached.
     */
    private void loadNextSong(GameSong song) {
        FinishScreenView requiredView = getView();
        if (requiredView != null) {
            Completable loadNextSong = requiredView.updateVisibility(true)
                    .observeOn(io.reactivex.schedulers.Schedulers.io())
                    .andThen(model.saveSong(song));
            loadNextSong = RxExtensionsKt.applyIoToGdxMainThread(loadNextSong);

            loadNextSong = loadNextSong.doOnComplete(() -> {
                // LOADING again, so back presses are swallowed and onPause records an interrupted
                // load until the new track starts.
                state = PlayState.LOADING;
                currentSong = song;
                FinishScreenView finishScreenView = getView();
                if (finishScreenView != null) {
                    finishScreenView.showSongInfo(GuitarModel.Companion.fromId(song.getGuitarType()));
                }

                FinishScreenView view = getView();
                if (view != null) {
                    view.clearView();
                }
                loadScoreCalculator(currentSong.getLevel());
            })
                    .andThen(requiredView.updateVisibility(false));

            DisposableKt.plusAssign(disposables, SubscribersKt.subscribeBy(model.updateSong(song, loadNextSong),
                    error -> {
                        error.printStackTrace();
                        DisposableKt.plusAssign(disposables, requiredView.updateVisibility(false)
                                .subscribe());

                        if (error instanceof NetworkException) {
                            FinishScreenView finishScreenView = getView();
                            if (finishScreenView != null) {
                                finishScreenView.showLoader();
                            }
                        }
                        return Unit.INSTANCE;
                    },
                    () -> Unit.INSTANCE));
        }
    }

    /**
     * Subscriptions are made anew each time because stopPlayback clears disposables; for example,
     * startCountdown from onRetry drops the old score and event subscriptions first.
     */
    private void restartGame() {
        subscribeToScore();
        subscribeToEvents();
        state = PlayState.RESUMED;
    }

    /**
     * A Rest event schedules the song start; any other event joins playedNotes unless its string
     * is -1, in which case it is dropped.
     */
    private void subscribeToEvents() {
        Observable<NoteEvent> events = RxExtensionsKt.applyIoToGdxMainThread(model.loadInstrument());
        DisposableKt.plusAssign(disposables, SubscribersKt.subscribeBy(events, PlaybackErrorLogger.INSTANCE,
                () -> Unit.INSTANCE,
                event -> {
                    if (event instanceof NoteEvent.Rest)
                        scheduleSongStart();
                    else if (event.getString() != -1)
                        addNote(event);
                    return Unit.INSTANCE;
                }));
    }

    /**
     * The view reads score and last gain from the calculator rather than from the emitted pair;
     * reset runs after both subscriptions are attached.
     */
    private void subscribeToScore() {
        DisposableKt.plusAssign(disposables, scoreCalculator.getScoresStream()
                .subscribe(pair -> {
                    FinishScreenView view = getView();
                    if (view != null) {
                        view.setPosition(scoreCalculator.getScore(), scoreCalculator.getLastGain());
                    }
                }));
        DisposableKt.plusAssign(disposables, scoreCalculator.getMultiplierStream()
                .subscribe(multiplier -> {
                    FinishScreenView view = getView();
                    if (view != null) {
                        view.showTimer(multiplier);
                    }
                }));
        scoreCalculator.reset();
    }

    /**
     * Sets LOADING on subscription and hands every tone list to the sound player, with a callback
     * that closes the screen. Each list then maps to an already completed Completable, so the
     * result completes when getInstruments completes.
     */
    private Completable prepareInstruments() {
        return model.getInstruments()
                .doOnSubscribe(disposable -> {
                    setState(PlayState.LOADING);
                })
                .doOnNext(tones -> {
                    musicController.loadInstruments(tones, () -> {
                        closeGameScreen(true);
                        return Unit.INSTANCE;
                    });
                })
                .flatMapCompletable(EmptyCompletableMapper.INSTANCE);
    }

    private void prepareTrack() {
        // The song file is requested only after instruments are prepared, and zip pairs it with
        // the MIDI file.
        Observable<Pair<File, MidiFile>> trackSource = io.reactivex.rxkotlin.Observables.INSTANCE.zip(prepareInstruments()
                .andThen(model.getSongFile()), model.getMidiFile());

        Observable<Float> bpm = trackSource.doOnNext(pair -> {
            File file = pair.component1();
            MidiFile midiFile = pair.component2();

            // Each pair sets the router's resolution from ticks per quarter note and loads the
            // audio before the tempo is fetched.
            notePlayer.setResolution(midiFile.getTicksPerQuarterNote());
            musicController.loadFile(file.getAbsolutePath(), currentSong.isAsset());
        })
                .flatMap(pair -> model.getTempo());

        bpm = RxExtensionsKt.applyIoToGdxMainThread(bpm);

        // Each tempo starts the countdown, an error closes the screen, and completion shows the
        // results view.
        DisposableKt.plusAssign(disposables, SubscribersKt.subscribeBy(bpm,
                error -> {
                    error.printStackTrace();
                    closeGameScreen(true);
                    return Unit.INSTANCE;
                },
                () -> {
                    finishPlayback();
                    return Unit.INSTANCE;
                },
                speed -> {
                    setProgressAndStart(true, speed);
                    return Unit.INSTANCE;
                }));
    }

    /**
     * Restarts play without reloading the song or calculator. stopPlayback clears subscriptions
     * and sets STOPPED, then the model's tempo starts the countdown again.
     */
    private void startCountdown() {
        stopPlayback();
        musicController.setCurrentVolume(0.0);

        Observable<Float> source = model.getTempo();

        DisposableKt.plusAssign(disposables, SubscribersKt.subscribeBy(source,
                error -> {
                    error.printStackTrace();
                    closeGameScreen(true);
                    return Unit.INSTANCE;
                },
                () -> Unit.INSTANCE,
                speed -> {
                    setProgressAndStart(true, speed);
                    return Unit.INSTANCE;
                }));
    }

    /**
     * Clears rather than disposes the CompositeDisposable so it accepts new subscriptions
     * afterwards; songSubscription is left running. Also the first step of startCountdown and of
     * both close paths.
     */
    public final void stopPlayback() {
        disposables.clear();
        model.release();

        musicController.setCurrentVolume(0.0);
        musicController.stopCurrentFile();
        musicController.resetAll();

        state = PlayState.STOPPED;
        FinishScreenView view = getView();
        if (view != null) {
            view.showNextButton();
            view.hideResults();
            view.clearView();
            view.onReplay();
        }
    }

    /**
     * Passes the unlocker the model's observeCompleted stream and the label "game_screen". On
     * success the unlocked song goes through loadNextSong; on a NetworkException the loader is
     * shown.
     */
    private void unlockAndLoadSong(GameSong song) {
        SongUnlocker unlocker = new SongUnlocker(contentUnlocker, model.observeCompleted());
        unlocker.unlockSong(
                song,
                "game_screen",
                error -> {
                    if (error instanceof NetworkException) {
                        FinishScreenView view = getView();
                        if (view != null) {
                            view.showLoader();
                        }
                    }
                    error.printStackTrace();
                    return kotlin.Unit.INSTANCE;
                },
                unlockedSong -> {
                    loadNextSong(unlockedSong);
                    return kotlin.Unit.INSTANCE;
                });
    }

    @Override
    public void bind(ItemData view) {
        super.bind(view);
        loadSong();
    }

    @Override
    public float getProgress() {
        return musicController.getProgress();
    }

    @Override
    public PlaybackListener getSoundPlayer() {
        return musicController;
    }

    /**
     * The string index selects the note in playedNotes, so an index beyond the notes added so far
     * throws IndexOutOfBoundsException. The touch is judged and scored before the router and the
     * view see it.
     */
    @Override
    public void onStringPlayed(int string, float accent, TouchArea area) {
        handleNoteTouch(string, accent, area);
        notePlayer.onTouchDrag(playedNotes.get(string), accent);
        FinishScreenView finishScreenView = getView();
        if (finishScreenView != null) {
            finishScreenView.showChord(playedNotes.get(string));
        }
    }

    /**
     * HitJudge decides which callback runs. The first scores a hit and highlights the note; the
     * second records a note start and highlights only non-span notes.
     */
    private void handleNoteTouch(int id, float speed, TouchArea touchArea) {
        NoteEvent touchedNote = playedNotes.get(id);
        noteHighlighter.judge(
                touchedNote,
                speed,
                touchArea,
                t -> {
                    scoreCalculator.onNoteHit(touchedNote, touchArea);
                    onNoteUpdated(touchedNote, true);
                    return Unit.INSTANCE;
                },
                t -> {
                    scoreCalculator.onNoteStart(t);
                    onNoteUpdated(touchedNote, false);
                    return Unit.INSTANCE;
                }
        );
    }

    /**
     * onStringReleased and onChordPlayed forward the note at that index to the router: the first
     * as onTouchDown, the second as onTouchUp with the connected strings.
     */
    @Override
    public void onStringReleased(int string, float speed) {
        notePlayer.onTouchDown(playedNotes.get(string), speed);
    }

    @Override
    public void onChordPlayed(int string, float accent, List<Integer> connectedStrings) {
        notePlayer.onTouchUp(playedNotes.get(string), accent, connectedStrings);
        FinishScreenView finishScreenView = getView();
        if (finishScreenView != null) {
            finishScreenView.showNote(playedNotes.get(string));
        }
    }

    /**
     * Only deactivation has an effect: the note loses its highlight, is passed to onNoteStart and
     * is shown as a chord.
     */
    @Override
    public void onStringToggled(int string, boolean isActive) {
        if (!isActive) {
            FinishScreenView finishScreenView = getView();
            if (finishScreenView != null) {
                finishScreenView.setHighlighted(playedNotes.get(string), false);
            }
            scoreCalculator.onNoteStart(playedNotes.get(string));

            FinishScreenView view = getView();
            if (view != null) {
                view.showChord(playedNotes.get(string));
            }
        }
    }

    /**
     * The int is used both as the view's score and as the chord to highlight with the latest
     * note's instrument.
     */
    @Override
    public void setStars(int string) {
        FinishScreenView finishScreenView = getView();
        if (finishScreenView != null) {
            finishScreenView.setScore(string);
        }
        musicController.highlightChord(string, instrument);
    }

    /**
     * Always reports the press as handled. PAUSED resumes, FINISHED closes with results and
     * LOADING is swallowed. Any other state pauses when audio is playing and closes otherwise.
     */
    @Override
    public boolean onBackPressed() {
        switch (state) {
            case PAUSED:
                resumeGame();
                break;
            case FINISHED:
                closeGameScreen(true);
                break;
            case LOADING:
                return true;
            default:
                if (musicController.isPlaying()) {
                    pauseGame();
                } else {
                    closeGameScreen(false);
                }
        }
        return true;
    }

    /**
     * Unlike closeGame, this also hides the loading visibility and shows the results view before
     * closing.
     */
    protected void closeGameScreen(boolean isNative) {
        stopPlayback();
        finishPlayback();

        FinishScreenView finishScreenView = getView();
        if (finishScreenView != null) {
            finishScreenView.close();
        }
    }

    private void closeGame() {
        stopPlayback();

        FinishScreenView finishScreenView = getView();
        if (finishScreenView != null) {
            finishScreenView.close();
        }
    }

    @Override
    public void onEventMiss(NoteEvent noteEvent) {
        FinishScreenView finishScreenView = getView();
        if (finishScreenView != null) {
            finishScreenView.showInstrument(noteEvent);
        }
        FinishScreenView view = getView();
        if (view != null) {
            view.showChord(noteEvent);
        }
    }

    @Override
    public void onEventHit(NoteEvent noteEvent, boolean b) {
    }

    @Override
    public void onPauseRequested() {
        pauseGame();
    }

    @Override
    public void hideFinish() {
        resumeGame();
    }

    @Override
    public void onPause() {
        // Playing, waiting or paused keeps a pause that can be resumed, and WAITING is preserved.
        // Otherwise, unless finished, everything stops so onResume restarts with a countdown, or
        // loads again if loading was not finished.
        if (musicController.isPlaying() || state == PlayState.WAITING || state == PlayState.PAUSED) {
            pauseGame();
        } else if (state != PlayState.FINISHED) {
            loadInterrupted = state == PlayState.LOADING;
            stopPlayback();
        }
        // Runs in every branch, FINISHED included.
        musicController.resetAll();
    }

    @Override
    public void onResume() {
        FinishScreenView finishScreenView = getView();
        if (finishScreenView != null) {
            finishScreenView.showStars();
        }
        // FINISHED shows the results again, PAUSED and WAITING show the pause UI again, and
        // STOPPED starts a new countdown, or loads again if loading was not finished.
        switch (state) {
            case FINISHED:
                showResults();
                break;
            case PAUSED:
            case WAITING:
                pauseGame();
                break;
            case STOPPED:
                if (loadInterrupted) {
                    loadInterrupted = false;
                    // Back in LOADING, a second pause during this reload again marks the load as
                    // interrupted.
                    state = PlayState.LOADING;
                    loadSong();
                } else {
                    startCountdown();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBack() {
    }

    /**
     * stopPlayback only clears disposables. dispose here makes the container dispose anything
     * added later at once, and ending songSubscription stops any result save in progress.
     */
    @Override
    public void recycle() {
        super.recycle();
        stopPlayback();
        musicController.release();
        model.release();
        disposables.dispose();
        songSubscription.dispose();
    }

    /**
     * Needs currentSong, since the pause UI shows its title and artist.
     */
    private void pauseGame() {
        model.pauseSong();
        musicController.pauseCurrentFile();
        FinishScreenView finishScreenView = getView();
        if (finishScreenView != null) {
            finishScreenView.hideAll();
        }
        FinishScreenView view = getView();
        if (view != null) {
            view.showSongTitle(currentSong.getTitle(), currentSong.getArtist());
        }
        FinishScreenView view1 = getView();
        if (view1 != null) {
            view1.setLoading(false);
        }
        if (state != PlayState.WAITING) {
            state = PlayState.PAUSED;
        }
    }

    /**
     * In WAITING the audio stays paused and the state is kept; otherwise model and audio resume
     * and the state becomes RESUMED.
     */
    private void resumeGame() {
        FinishScreenView finishScreenView = getView();
        if (finishScreenView != null) {
            finishScreenView.hideResults();
        }
        FinishScreenView view = getView();
        if (view != null) {
            view.setLoading(true);
        }
        if (state == PlayState.WAITING) {
            musicController.pauseCurrentFile();
        } else {
            model.resumeSong();
            musicController.resumeCurrentFile();
            FinishScreenView finishScreenView2 = getView();
            if (finishScreenView2 != null) {
                finishScreenView2.hideLoader();
            }
            state = PlayState.RESUMED;
        }
    }

    /**
     * The song's speed as a fraction, e.g. 80 gives 0.8; used for note volume and the start delay.
     */
    private float getTempoScale() {
        return currentSong.getSpeed() / 100f;
    }

    /**
     * Each Rest event tracks a start and waits the view's remaining time at the current tempo
     * scale. Only when the timer fires is audio completion hooked to completeSong. Without a view
     * nothing is scheduled.
     */
    private void scheduleSongStart() {
        analytics.track(new ParamEvent.SongStartedEvent(currentSong.getTitle()));
        FinishScreenView view = getView();
        if (view != null) {
            long time = view.getTimeLeft(getTempoScale());
            Observable<Long> startSong = Observable.timer(time, TimeUnit.MILLISECONDS);
            startSong = RxExtensionsKt.applyIoToGdxMainThread(startSong);
            DisposableKt.plusAssign(disposables, startSong.subscribe(t -> {
                // once the track is over, the results are saved and shown
                musicController.setOnCompletion(() -> {
                    // Any earlier save subscription is disposed before completeSong replaces it.
                    RxExtensionsKt.disposeSafely(songSubscription);
                    completeSong();
                    return Unit.INSTANCE;
                });

                FinishScreenView innerView = getView();
                if (innerView != null) {
                    innerView.setLoading(true);
                }
                FinishScreenView finishScreenView = getView();
                if (finishScreenView != null) {
                    finishScreenView.showStars();
                }
            }));
        }
    }

    private void finishPlayback() {
        FinishScreenView view = getView();
        if (view != null) {
            Completable updateVisibility = view.updateVisibility(false);
            if (updateVisibility != null) {
                // Subscribed without an error handler.
                updateVisibility.subscribe();
            }
        }
        FinishScreenView view2 = getView();
        if (view2 != null) {
            view2.showResults();
        }
    }

    @Override
    public void showFinish() {
        // showFinish, onRetry, showStars and onNextClick each track their event only in FINISHED,
        // so using them mid-song sends no analytics.
        if (PlayState.FINISHED == state) {
            analytics.track(new ParamEvent.SongbookEvent());
        }
        closeGame();
    }

    @Override
    public void onRetry() {
        if (PlayState.FINISHED == state) {
            analytics.track(new ParamEvent.RestartEvent());
        }
        startCountdown();
    }

    @Override
    public void showStars() {
        if (PlayState.FINISHED == state) {
            analytics.track(new ParamEvent.NextEvent());
        }
        // Replays the current file. If completeSong found a next song, it is loaded through the
        // unlocker when it is locked by ads and model.isSoundEnabled() is false, and directly
        // otherwise.
        musicController.resetAll();
        musicController.playCurrentFile();
        if (nextSong != null) {
            if (nextSong.isLockedByAds() && !model.isSoundEnabled()) {
                unlockAndLoadSong(nextSong);
            } else {
                loadNextSong(nextSong);
            }
        }
    }

    @Override
    public void onNextClick() {
        if (PlayState.FINISHED == state) {
            analytics.track(new ParamEvent.StartTrialEvent());
        }
        // Each click adds another subscription to observeCompleted: true tracks the tap, false
        // shows the loader.
        DisposableKt.plusAssign(disposables, model.observeCompleted().subscribe(hasInternet -> {
            if (hasInternet) {
                analytics.track(new NamedEvent.CompleteScreenTrialTapEvent());
            } else {
                FinishScreenView view = getView();
                if (view != null) {
                    view.showLoader();
                }
            }
        }));
    }

    @Override
    public void onShare() {
        FinishScreenView finishScreenView = getView();
        if (finishScreenView != null) {
            finishScreenView.setStarsCount(scoreCalculator.getScore());
        }
    }

    private FinishScreenParams buildGameResult() {
        int score = model.getScore();
        boolean isSoundEnabled = model.isSoundEnabled();
        // The continue action uses the model's score, while the calculator's score is passed as
        // accuracy, together with its stars.
        ContinueMode action = resolveNextAction(nextSong, score, isSoundEnabled);
        String trackName = currentSong.getTitle();
        String artistName = currentSong.getArtist();
        int accuracy = scoreCalculator.getScore();
        int stars = scoreCalculator.getStars();
        return new FinishScreenParams(action, trackName, artistName, accuracy, stars);
    }

    // with an unlocked next song, the trial offer alternates by score parity
    private ContinueMode resolveNextAction(GameSong nextSong, int score, boolean isSoundEnabled) {
        // Traced: sound enabled gives NEXT. Otherwise, no next song or one locked by level gives
        // TRIAL, and one locked by ads gives NEXT. An unlocked one gives TRIAL for score 8 and
        // NEXT for score 7.
        return isSoundEnabled ? ContinueMode.NEXT :
                nextSong == null ? ContinueMode.TRIAL :
                        nextSong.isLockedByLevel() ? ContinueMode.TRIAL :
                                nextSong.isLockedByAds() ? ContinueMode.NEXT :
                                        score % 2 == 0 ? ContinueMode.TRIAL :
                                                ContinueMode.NEXT;
    }

    public void addNote(NoteEvent message) {
        instrument = message.getInstrument();
        // The finger is set before the add, so it equals the note's index; e.g. with three notes
        // stored, the next one gets finger 3 at index 3.
        message.setFinger(playedNotes.size());
        playedNotes.add(message);
        FinishScreenView finishScreenView = getView();
        if (finishScreenView != null) {
            finishScreenView.setNoteVolume(message, getTempoScale());
        }
    }

    @Override
    public void onNoteFired(NoteEvent event, int prevScore) {
        FinishScreenView finishScreenView = getView();
        if (finishScreenView != null) {
            // Shows the score value that arrives with the fired note.
            finishScreenView.setScore(prevScore);
        }
    }

    protected void completeSong() {
        // Chains loading the next song, setting speed from accuracy and saving the result. On
        // completion it shows results and sets FINISHED once, and only then sends the finished
        // event.
        Function0<Unit> onFinished = () -> {
            analytics.track(new ParamEvent.SongFinishedEvent(
                    currentSong.getTitle(),
                    scoreCalculator.getStars(),
                    scoreCalculator.getAccuracyPercent()
            ));
            return Unit.INSTANCE;
        };

        // A song with id "bundle" also tracks the first-song event, before anything is saved.
        if ("bundle".equals(currentSong.getId())) {
            analytics.track(new NamedEvent.FirstSongCompletedEvent());
        }

        // The lambdas store the next song (null unless it is an Optional.Some), pass accuracy to
        // model.setSpeed, and save the result.
        Completable nextSong = model.loadSong(currentSong)
                .doAfterNext(song -> {
                    this.nextSong = (song instanceof Optional.Some) ? (GameSong) ((Optional.Some) song).getValue() : null;
                })
                .flatMapCompletable(song -> model.setSpeed(scoreCalculator.getAccuracy()))
                .toSingleDefault(Boolean.TRUE)
                .flatMapCompletable(isSuccess -> {
                    return model.saveResult(currentSong, scoreCalculator);
                });

        nextSong = RxExtensionsKt.applyIoToGdxMainThread(nextSong);

        songSubscription = SubscribersKt.subscribeBy(
                nextSong,
                ScoreErrorLogger.INSTANCE,
                () -> {
                    // Guards against showing results and sending the finished event twice.
                    if (PlayState.FINISHED != getState()) {
                        showResults();
                        setState(PlayState.FINISHED);
                        onFinished.invoke();
                    }
                    return Unit.INSTANCE;
                }
        );
    }

    protected void setProgressAndStart(boolean needShowAnimation, float tempoScale) {
        // Audio is stopped and muted first either way. With animation the drumstick starts and the
        // view animates progress with the finish listener; without it the game restarts at once.
        musicController.stopCurrentFile();
        musicController.setCurrentVolume(0.0);
        if (needShowAnimation) {
            playbackHandler.startDrumstick();
            FinishScreenView view = getView();
            if (view != null) {
                view.animateProgress(tempoScale, playbackHandler);
            }
        } else {
            restartGame();
        }
    }

    protected void onNoteUpdated(NoteEvent event, boolean isSuccessful) {
        // A span note is highlighted only on success; any other note is highlighted either way.
        if ((!(event instanceof NoteEvent.SpanEvent)) || isSuccessful) {
            FinishScreenView finishScreenView = getView();
            if (finishScreenView != null) {
                finishScreenView.setHighlighted(event, true);
            }
        }
    }

    protected final FinishScreenSoundPlayer getMusicController() {
        return musicController;
    }

    protected final PlayState getState() {
        return state;
    }

    protected final void setState(PlayState state) {
        this.state = state;
    }

    /**
     * Turns loading off, shows params built from the model and calculator, then plays the finish
     * sounds; currentSong and scoreCalculator must already be set.
     */
    public final void showResults() {
        FinishScreenView view = getView();
        if (view != null) {
            view.setLoading(false);
        }
        FinishScreenView view2 = getView();
        if (view2 != null) {
            view2.showParams(buildGameResult());
        }
        musicController.playFinishSounds();
    }
}
