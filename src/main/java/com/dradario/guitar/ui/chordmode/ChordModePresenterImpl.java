/*
 * Drives the chord chooser view from a ChordModel. On bind it pushes the fret patterns at once and
 * the chord list through an Rx stream. On user events it updates the model's chord or diagram
 * mode, then re-reads the selected chord to redraw it. Playback sends the selected chord's strings
 * to ChordPlayer. Every stream has StackTraceLogger as its error consumer, and every view call is
 * skipped when no view is attached.
 */
package com.dradario.guitar.ui.chordmode;

import app.chords.model.Chord;
import app.chords.model.DiagramMark;
import app.mvp.BasePresenter;
import app.screen.list.ItemData;
import com.dradario.guitar.chordfinder.ChordPlayer;
import com.dradario.guitar.support.RxSchedulersKt;
import io.reactivex.functions.Consumer;

import java.util.List;

public final class ChordModePresenterImpl extends BasePresenter<ChordModeView> implements ChordModePresenter {

    private final ChordModel model;
    private final ChordPlayer playChordHelper;

    public ChordModePresenterImpl(ChordModel model, ChordPlayer playChordHelper) {
        super();
        this.model = model;
        this.playChordHelper = playChordHelper;
    }

    /**
     * getSelectedChord captures the chord and mode at the moment it is called, so it must be
     * subscribed again after each setChord or setMode to show the new state.
     */
    private final void subscribeToChordChanges() {
        RxSchedulersKt.applyIoToMainThreadObservable(model.getSelectedChord())
                .subscribe(new ChordShower(), StackTraceLogger.instance);
    }

    private final class ChordShower implements Consumer<Chord> {
        @Override
        public void accept(Chord it) {
            // getView can be null when the result arrives after the view was recycled. The mode is
            // read when the result is delivered, not when the stream was built.
            ChordModeView view = ChordModePresenterImpl.this.getView();
            if (view != null) {
                view.showChord(it, model.getMode());
            }
        }
    }

    /**
     * Passing this as the error consumer means a stream failure is only printed, instead of going
     * to RxJava's unhandled-error path.
     */
    static final class StackTraceLogger implements Consumer<Throwable> {
        public static final StackTraceLogger instance = new StackTraceLogger();

        @Override
        public void accept(Throwable it) {
            it.printStackTrace();
        }
    }

    @Override
    public void previewChord(Chord chord) {
        // Unlike selectChord, a preview shows the given chord as it is, without storing it in the
        // model or passing it through the finger voicing.
        ChordModeView view = getView();
        if (view != null) {
            view.showChord(chord, model.getMode());
        }
    }

    @Override
    public void bind(ItemData view) {
        super.bind(view);
        ChordModeView view2 = getView();
        if (view2 != null) {
            // Frets are pushed synchronously before the chord list, which arrives later through
            // the stream.
            view2.setFrets(model.getFrets());
        }
        RxSchedulersKt.applyIoToMainThreadObservable(model.getChords())
                .subscribe(new ChordListUpdater(), StackTraceLogger.instance);
    }

    private final class ChordListUpdater implements Consumer<List<? extends Chord>> {
        @Override
        public void accept(List<? extends Chord> it) {
            ChordModeView view = ChordModePresenterImpl.this.getView();
            if (view != null) {
                view.setChords(it);
            }
        }
    }

    @Override
    public void selectChord(Chord chord) {
        model.setChord(chord);
        subscribeToChordChanges();
        // The view gets the raw chord for its selection mark, while the redraw from the stream may
        // show the chord's finger voicing.
        ChordModeView view = getView();
        if (view != null) {
            view.showChordSelected(chord);
        }
    }

    @Override
    public void onDismiss() {
        ChordModeView view = getView();
        if (view != null) {
            view.dismiss();
        }
    }

    @Override
    public void onClose() {
        ChordModeView view = getView();
        if (view != null) {
            view.hideOverlay();
        }
    }

    @Override
    public void onPlayChord() {
        RxSchedulersKt.applyIoToMainThreadObservable(model.getSelectedChord())
                .subscribe(new ChordPlayRequester(), StackTraceLogger.instance);
    }

    private final class ChordPlayRequester implements Consumer<Chord> {

        @Override
        public void accept(Chord it) {
            // In FINGER mode these are the strings of the voiced chord, because the chord comes
            // from getSelectedChord.
            playChordHelper.playStrings(it.getStrings());
        }
    }

    @Override
    public void onNoteModeSelected() {
        model.setMode(DiagramMark.NOTE);
        subscribeToChordChanges();
    }

    @Override
    public void onFingerModeSelected() {
        model.setMode(DiagramMark.FINGER);
        subscribeToChordChanges();
    }

    @Override
    public void onFlip() {
        ChordModeView view = getView();
        if (view != null) {
            view.showMoreInfo();
        }
    }
}
