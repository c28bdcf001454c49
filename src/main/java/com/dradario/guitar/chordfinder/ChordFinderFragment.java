/*
 * Runs the chord finder screen: a horizontal fretboard list fed by FretAdapter with a nut header,
 * a title showing the matched chord or an error, and Add and Play buttons. It serves as the
 * FinderView for FinderPresenter and forwards dot edits from the adapter and names from
 * AddChordDialogFragment to that presenter. A dot change triggers searchChord, the presenter
 * answers with showChord or showError plus setAddButtonEnabled, Add opens the name dialog, and the
 * chosen name is saved together with the current dots. Views are found through a cache that is
 * cleared when the view is destroyed.
 */
package com.dradario.guitar.chordfinder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.chords.model.Chord;
import app.chords.model.GuitarString;
import app.screen.list.ItemHolder;
import com.dradario.guitar.game.player.R;
import com.dradario.guitar.strings.ViewIds;
import com.dradario.guitar.finder.fret.FretAdapter;
import com.dradario.guitar.finder.fret.FretPattern;
import com.dradario.guitar.dialogs.MvpDialogFragment;
import com.dradario.guitar.ui.finder.view.FinderNutView;

import java.util.HashMap;
import java.util.List;

public final class ChordFinderFragment extends MvpDialogFragment<FinderView> implements FinderView, FretAdapter.DotsListener, AddChordDialogFragment.OnChordNameListener {
    private FinderPresenter presenter;
    private FretAdapter adapter;
    /**
     * Created on first use and reused, so the listener is bound only once.
     */
    private AddChordDialogFragment addChordDialog;
    /**
     * Maps view ids to looked-up views for the current view hierarchy only.
     */
    private HashMap _$_findViewCache;

    /**
     * Must run after the layout is inflated, since cached lookups return null before that;
     * registering this fragment as listener routes dot edits to onDotsChanged.
     */
    private final void setupRecyclerViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        this.adapter = new FretAdapter();
        FretAdapter it = this.adapter;
        it.setListener(this);
        FinderNutView nutView = (FinderNutView) this._$_findCachedViewById(ViewIds.rv_header);
        this.adapter.setFretView(nutView);
        RecyclerView fretboard = (RecyclerView) this._$_findCachedViewById(ViewIds.rv_fretboard);
        fretboard.setAdapter(this.adapter);
        RecyclerView fretboardView = (RecyclerView) this._$_findCachedViewById(ViewIds.rv_fretboard);
        fretboardView.setLayoutManager(layoutManager);
    }

    @Override
    public void showFrets(List<? extends FretPattern> frets) {
        FretAdapter fretAdapter = this.adapter;
        // The list arrives ordered from fret 20 down to fret 1, so scrolling to the last position
        // brings fret 1 into view; an empty list would scroll to position -1.
        fretAdapter.addPatterns(frets);
        ((RecyclerView) this._$_findCachedViewById(ViewIds.rv_fretboard)).scrollToPosition(frets.size() - 1);
    }

    @Override
    public void showChord(Chord chord) {
        TextView title = (TextView) this._$_findCachedViewById(ViewIds.tv_title);
        title.setText(chord.getName());
    }

    @Override
    public void showError() {
        TextView title = (TextView) this._$_findCachedViewById(ViewIds.tv_title);
        title.setText(this.getString(R.string.chord_finder_error));
    }

    @Override
    public void setAddButtonEnabled(boolean enabled) {
        Button addButton = (Button) this._$_findCachedViewById(ViewIds.btn_add);
        addButton.setEnabled(enabled);
    }

    @Override
    public void showAddChordDialog() {
        // Only the first call builds the dialog; later calls show the same instance again under
        // the same tag.
        if (this.addChordDialog == null) {
            AddChordDialogFragment dialogFragment = new AddChordDialogFragment();
            this.addChordDialog = dialogFragment;
            if (dialogFragment != null) {
                dialogFragment.setListener(this);
            }
        }

        DialogFragment dialog = this.addChordDialog;
        if (dialog != null) {
            dialog.show(this.requireFragmentManager(), "add_chord_dialog");
        }

    }

    @Override
    protected ItemHolder<FinderView> getPresenter() {
        return this.presenter;
    }

    @Override
    protected void injectPresenter(f.f.a.a.h_2 kodein) {
        this.presenter = kodein.a().b(new FinderPresenterProvider(), null);
    }

    @Override
    public void onScoreChanged(int first, int bottomPadding) {
        View root = this.getView();
        if (root != null) {
            root.setPadding(0, 0, 0, bottomPadding);
        }

        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void onDotsChanged(List<GuitarString> strings) {
        FinderPresenter finderPresenter = this.presenter;
        finderPresenter.searchChord(strings);
    }

    @Override
    public void onNameSelected(String name) {
        FinderPresenter finderPresenter = this.presenter;
        // The dots are read when OK is pressed, so the saved chord holds whatever is on the board
        // at that moment; the other three Chord fields are left empty.
        List<GuitarString> dots = this.adapter.getDots();
        finderPresenter.saveChord(new Chord(name, "", "", "", dots));
    }

    @Override
    public void unbindViews() {
        HashMap cache = this._$_findViewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    /**
     * Returns null while no view exists. A null result from findViewById is stored as well, but
     * since the lookup tests for null, that id is searched again on the next call rather than
     * stuck at null.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View) this._$_findViewCache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_chord_finder, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.setupRecyclerViews();
        // The presenter is used without a null check, so it must already be injected by the time
        // the view is created.
        FinderPresenter finderPresenter = this.presenter;
        // Runs after setupRecyclerViews because the presenter answers with showFrets, which writes
        // into the adapter created there.
        finderPresenter.loadFretboard();

        ((Button) this._$_findCachedViewById(ViewIds.btn_add)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                presenter.openAddChordDialog();
            }
        });
        ((Button) this._$_findCachedViewById(ViewIds.btn_play)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The dots are taken at click time, so Play always sounds the board as it
                // currently stands.
                presenter.playStrings(adapter.getDots());
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache keeps views of the destroyed hierarchy from being returned after the
        // view is recreated.
        this.unbindViews();
    }

    public static final class FinderPresenterProvider extends f.f.a.a.y<FinderPresenter> {
    }
}
