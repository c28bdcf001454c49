/*
 * Dialog screen with two mode cards, chord and solo, plus a play button. Taps on a card go to the
 * presenter, which calls back showChordSelected or showSoloSelected to restyle the cards. The
 * selected card gets a border and animates to full size, while the other loses the border and
 * shrinks to 80%. setupModes fills both cards, sets their scale pivots and starts with chord
 * selected. Child views come from findModeView, whose id cache lives only as long as the view
 * hierarchy and is cleared in onDestroyView.
 */
package com.dradario.guitar.choosemode;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import com.dradario.guitar.dialogs.MvpDialogFragment;
import com.dradario.guitar.game.player.R;
import com.dradario.guitar.strings.ViewIds;

import f.f.a.a.h_2;
import com.github.salomonbrys.kodein.KodeinAwareKt;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class ChooseModeFragment extends MvpDialogFragment<ChooseModeView> implements ChooseModeView {
    /**
     * Maps a view id to its found View. findModeView creates it lazily and unbindViews empties it,
     * so views from a destroyed hierarchy are not reused.
     */
    private HashMap _$_findViewCache;
    /**
     * Set only by injectPresenter; getPresenter and presenterOf both throw while it is still null.
     */
    private ChooseModePresenter presenter;

    /**
     * Lets the play listener reach the presenter. Like getPresenter, it fails if injectPresenter
     * has not run.
     */
    public static final ChooseModePresenter presenterOf(ChooseModeFragment chooseModeFragment) {
        ChooseModePresenter chooseModePresenter = chooseModeFragment.presenter;
        if (chooseModePresenter != null) {
            return chooseModePresenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        // Not reached, because the call above always throws; the statement only lets the method
        // compile without a return.
        throw null;
    }

    /**
     * Moves the highlight: selectedView gains the border and full size, and otherView loses both.
     */
    private final void switchSelection(View selectedView, View otherView) {
        selectMode(selectedView);
        deselectMode(otherView);
    }

    private final void deselectMode(View view) {
        FrameLayout frameLayout = (FrameLayout) view.findViewById(ViewIds.fl_image_container);
        Intrinsics.checkNotNullExpressionValue(frameLayout, "view.fl_image_container");
        // Removes the border drawable that selectMode or setupModes set.
        frameLayout.setBackground(null);
        // Shrinks to 80% around the pivot set in setupModes. A new animation on the same
        // properties replaces a running one, so rapid taps end in the last requested state.
        view.animate().setInterpolator(new LinearOutSlowInInterpolator()).scaleX(0.8f).scaleY(0.8f).start();
    }

    private final void selectMode(View view) {
        ((FrameLayout) view.findViewById(ViewIds.fl_image_container)).setBackgroundResource(R.drawable.ic_mode_border);
        // Returns to full size, the opposite of deselectMode's 0.8.
        view.animate().setInterpolator(new LinearOutSlowInInterpolator()).scaleX(1.0f).scaleY(1.0f).start();
    }

    private final void setupModes() {
        // Taps only notify the presenter; the visual change arrives later through
        // showChordSelected or showSoloSelected.
        findModeView(ViewIds.chord_mode).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ChooseModeFragment.this.getPresenter().selectChordMode();
            }
        });
        findModeView(ViewIds.solo_mode).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ChooseModeFragment.this.getPresenter().selectSoloMode();
            }
        });
        // Both cards use the same child ids, so each child lookup is scoped to its own card view
        // rather than going through findModeView's root-level cache.
        View findModeView = findModeView(ViewIds.chord_mode);
        Intrinsics.checkNotNullExpressionValue(findModeView, "chord_mode");
        ((ImageView) findModeView.findViewById(ViewIds.iv_mode)).setImageResource(R.drawable.ic_chord_mode);
        View findModeView2 = findModeView(ViewIds.chord_mode);
        Intrinsics.checkNotNullExpressionValue(findModeView2, "chord_mode");
        TextView textView = (TextView) findModeView2.findViewById(ViewIds.tv_title);
        Intrinsics.checkNotNullExpressionValue(textView, "chord_mode.tv_title");
        textView.setText(getString(R.string.choose_mode_chord));
        View findModeView3 = findModeView(ViewIds.solo_mode);
        Intrinsics.checkNotNullExpressionValue(findModeView3, "solo_mode");
        ((ImageView) findModeView3.findViewById(ViewIds.iv_mode)).setImageResource(R.drawable.ic_solo_mode);
        View findModeView4 = findModeView(ViewIds.solo_mode);
        Intrinsics.checkNotNullExpressionValue(findModeView4, "solo_mode");
        TextView textView2 = (TextView) findModeView4.findViewById(ViewIds.tv_title);
        Intrinsics.checkNotNullExpressionValue(textView2, "solo_mode.tv_title");
        textView2.setText(getString(R.string.choose_mode_solo));
        // Layout has not run yet during onViewCreated, so getWidth would still be 0. measure(0, 0)
        // passes UNSPECIFIED specs, so each card gets the size it wants for the pivot maths.
        findModeView(ViewIds.chord_mode).measure(0, 0);
        findModeView(ViewIds.solo_mode).measure(0, 0);
        View findModeView5 = findModeView(ViewIds.chord_mode);
        Intrinsics.checkNotNullExpressionValue(findModeView5, "chord_mode");
        View findModeView6 = findModeView(ViewIds.chord_mode);
        Intrinsics.checkNotNullExpressionValue(findModeView6, "chord_mode");
        // The chord card scales around the middle of its right edge. For example, a card measured
        // at 300x200 gets pivot (300, 100), so its right edge stays in place when it shrinks.
        findModeView5.setPivotX((float) findModeView6.getMeasuredWidth());
        View findModeView7 = findModeView(ViewIds.chord_mode);
        Intrinsics.checkNotNullExpressionValue(findModeView7, "chord_mode");
        View findModeView8 = findModeView(ViewIds.chord_mode);
        Intrinsics.checkNotNullExpressionValue(findModeView8, "chord_mode");
        findModeView7.setPivotY(((float) findModeView8.getMeasuredHeight()) / 2.0f);
        View findModeView9 = findModeView(ViewIds.solo_mode);
        Intrinsics.checkNotNullExpressionValue(findModeView9, "solo_mode");
        // The solo card pivots at the middle of its left edge, so its left edge stays fixed when
        // it shrinks.
        findModeView9.setPivotX(0.0f);
        View findModeView10 = findModeView(ViewIds.solo_mode);
        Intrinsics.checkNotNullExpressionValue(findModeView10, "solo_mode");
        View findModeView11 = findModeView(ViewIds.solo_mode);
        Intrinsics.checkNotNullExpressionValue(findModeView11, "solo_mode");
        findModeView10.setPivotY(((float) findModeView11.getMeasuredHeight()) / 2.0f);
        View findModeView12 = findModeView(ViewIds.solo_mode);
        Intrinsics.checkNotNullExpressionValue(findModeView12, "solo_mode");
        // Sets the starting state without animation: solo small, and chord with its border at
        // default scale, which matches what showChordSelected produces.
        findModeView12.setScaleX(0.8f);
        View findModeView13 = findModeView(ViewIds.solo_mode);
        Intrinsics.checkNotNullExpressionValue(findModeView13, "solo_mode");
        findModeView13.setScaleY(0.8f);
        View findModeView14 = findModeView(ViewIds.chord_mode);
        Intrinsics.checkNotNullExpressionValue(findModeView14, "chord_mode");
        ((FrameLayout) findModeView14.findViewById(ViewIds.fl_image_container)).setBackgroundResource(R.drawable.ic_mode_border);
        // Goes through the presenter so the router also records chord mode, which lets play work
        // without any tap.
        getPresenter().selectChordMode();
    }

    @Override // com.dradario.guitar.choosemode.ChooseModeView
    public void showSoloSelected() {
        View findModeView = findModeView(ViewIds.solo_mode);
        Intrinsics.checkNotNullExpressionValue(findModeView, "solo_mode");
        View findModeView2 = findModeView(ViewIds.chord_mode);
        Intrinsics.checkNotNullExpressionValue(findModeView2, "chord_mode");
        switchSelection(findModeView, findModeView2);
    }

    @Override // com.dradario.guitar.choosemode.ChooseModeView
    public void showChordSelected() {
        View findModeView = findModeView(ViewIds.chord_mode);
        Intrinsics.checkNotNullExpressionValue(findModeView, "chord_mode");
        View findModeView2 = findModeView(ViewIds.solo_mode);
        Intrinsics.checkNotNullExpressionValue(findModeView2, "solo_mode");
        switchSelection(findModeView, findModeView2);
    }

    @Override
    public void onScoreChanged(int offset, int bottomPadding) {
        // Sets only the bottom padding on the root and resets the other three sides to 0. Does
        // nothing when no view exists.
        View view = getView();
        if (view != null) {
            view.setPadding(0, 0, 0, bottomPadding);
        }
    }

    @Override
    protected void injectPresenter(h_2 kodein) {
        Intrinsics.checkNotNullParameter(kodein, "kodein");
        // Resolves the presenter from the container, with this fragment bound under
        // ChooseModeFragmentKey for the lookup.
        this.presenter = KodeinAwareKt.Instance(KodeinAwareKt.With(kodein, new ChooseModeFragmentKey(), this), new ChooseModePresenterKey(), null);
    }

    @Override
    protected ChooseModePresenter getPresenter() {
        ChooseModePresenter chooseModePresenter = this.presenter;
        if (chooseModePresenter != null) {
            return chooseModePresenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false, so the container only supplies layout params and the returned
        // view is attached by the fragment machinery.
        return layoutInflater.inflate(R.layout.fragment_choose_mode, viewGroup, false);
    }

    @Override
    public void onStop() {
        super.onStop();
        findModeView(ViewIds.chord_mode).removeCallbacks(null);
        findModeView(ViewIds.solo_mode).removeCallbacks(null);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        ((Button) findModeView(ViewIds.btn_play)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ChooseModeFragment.presenterOf(ChooseModeFragment.this).play();
            }
        });
        // Runs after the view exists, because setupModes reaches every child through findModeView,
        // which needs getView().
        setupModes();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops cached child views once the hierarchy is torn down, so a recreated view gets fresh
        // lookups.
        unbindViews();
    }

    @Override
    public void unbindViews() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    // Looks up a child of the root view by id, caching the result.
    public View findModeView(int viewId) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        // A null here means either no entry or a stored failed lookup; both lead to a fresh
        // search.
        View view = (View) this._$_findViewCache.get(Integer.valueOf(viewId));
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                // With no root view, returns null without caching anything.
                return null;
            }
            view = rootView.findViewById(viewId);
            this._$_findViewCache.put(Integer.valueOf(viewId), view);
        }
        return view;
    }
}
