/*
 * Connects the chord finder screen to FinderModel and ChordPlayer. Searches run asynchronously,
 * and their results switch the view between showing a chord, with Add disabled, and showing an
 * error, with Add enabled unless every string is open. Saving a chord then reruns the search on
 * its strings, so the newly saved chord is shown and Add is disabled again. Playback goes straight
 * to ChordPlayer.
 */
package com.dradario.guitar.chordfinder;

import app.chords.model.Chord;
import app.chords.model.GuitarString;
import app.mvp.BasePresenter;
import com.dradario.guitar.finder.fret.FretPattern;
import com.dradario.guitar.support.RxSchedulersKt;
import io.reactivex.Observable;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

public final class FinderPresenterImpl extends BasePresenter<FinderView> implements FinderPresenter {
    private final FinderModel model;
    private final ChordPlayer playHelper;
    /**
     * Handle of the latest search, kept so a newer search can dispose it.
     */
    private io.reactivex.disposables.Disposable disposable;

    public FinderPresenterImpl(FinderModel model, ChordPlayer playChordHelper) {
        super();
        this.model = model;
        this.playHelper = playChordHelper;
    }

    /**
     * A string counts as open when its fret is 0; every string is checked, and an empty list
     * counts as all open.
     */
    private final boolean allStringsOpen(List<GuitarString> strings) {
        Iterator<GuitarString> iterator = strings.iterator();
        boolean allOpen = true;
        while (iterator.hasNext()) {
            allOpen &= iterator.next().getFret() == 0;
        }

        return allOpen;
    }

    @Override
    public void loadFretboard() {
        List<FretPattern> frets = this.model.getFrets();
        FinderView view = this.getView();
        if (view != null) {
            view.showFrets(frets);
        }
    }

    @Override
    public void searchChord(List<GuitarString> strings) {
        // Disposing the previous search keeps a slower, older result from overwriting the view
        // after a newer edit.
        io.reactivex.disposables.Disposable current = this.disposable;
        if (current != null) {
            current.dispose();
        }

        Observable observable = RxSchedulersKt.applyIoToMainThreadObservable(this.model.findChord(strings));
        kotlin.jvm.functions.Function1 onChordFound = new kotlin.jvm.functions.Function1() {
            @Override
            public Object invoke(Object o) {
                Chord it = (Chord) o;
                FinderView view = FinderPresenterImpl.this.getView();
                if (view != null) {
                    view.showChord(it);
                }

                view = FinderPresenterImpl.this.getView();
                if (view != null) {
                    view.setAddButtonEnabled(false);
                }

                return Unit.INSTANCE;
            }
        };
        kotlin.jvm.functions.Function1 onError = new kotlin.jvm.functions.Function1() {
            @Override
            public Object invoke(Object o) {
                Throwable it = (Throwable) o;
                FinderView view = FinderPresenterImpl.this.getView();
                if (view != null) {
                    // No match enables Add for any shape with a fretted string; a board of only
                    // open strings keeps it disabled.
                    view.setAddButtonEnabled(!FinderPresenterImpl.this.allStringsOpen(strings));
                }

                view = FinderPresenterImpl.this.getView();
                if (view != null) {
                    view.showError();
                }

                it.printStackTrace();
                return Unit.INSTANCE;
            }
        };
        // Both callbacks read the view again each time, so a detached view just skips the update.
        this.disposable = g.a.f0.d.g(observable, onError, null, onChordFound, 2, null);
    }

    @Override
    public void playStrings(List<GuitarString> strings) {
        ChordPlayer player = this.playHelper;
        player.playStrings(strings);
    }

    @Override
    public void saveChord(Chord chord) {
        io.reactivex.Completable completable = RxSchedulersKt.applyIoToMainThreadCompletable(this.model.saveChord(chord));
        kotlin.jvm.functions.Function0 onSaved = new kotlin.jvm.functions.Function0() {
            @Override
            public Object invoke() {
                // Searching the saved strings again shows the new chord by name and disables Add
                // through the success path.
                FinderPresenterImpl.this.searchChord(chord.getStrings());
                return Unit.INSTANCE;
            }
        };
        // Save failures are only printed by DebugLogger; the view is not told.
        g.a.f0.d.a(completable, FinderPresenterImpl.DebugLogger.INSTANCE, onSaved);
    }

    @Override
    public void openAddChordDialog() {
        FinderView view = this.getView();
        if (view != null) {
            view.showAddChordDialog();
        }

    }

    /**
     * Stateless, so a single instance prints the stack trace of any error passed to it.
     */
    static final class DebugLogger implements kotlin.jvm.functions.Function1 {
        public static final FinderPresenterImpl.DebugLogger INSTANCE = new FinderPresenterImpl.DebugLogger();

        @Override
        public Object invoke(Object o) {
            Throwable error = (Throwable) o;
            error.printStackTrace();
            return Unit.INSTANCE;
        }
    }
}
