/*
 * Stores one view and one presenter, both null-checked, and turns each screen-controller callback
 * into exactly one presenter call.
 */
package com.dradario.guitar.game.binding;

import com.dradario.guitar.finishscreen.FinishScreenPresenter;
import com.dradario.guitar.finishscreen.FinishScreenView;
import com.dradario.guitar.finishscreen.ScreenController;

import kotlin.jvm.internal.Intrinsics;

/**
 * Ties screen lifecycle to the presenter. onReady binds the view to it, onResume resumes it, and
 * pause passes straight through.
 */
public final class ViewPresenterBinding implements ScreenController {
    
    private final FinishScreenView view;
    private final FinishScreenPresenter presenter;
    
    public ViewPresenterBinding(FinishScreenView view, FinishScreenPresenter presenter) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(presenter, "presenter");
        this.view = view;
        this.presenter = presenter;
    }
    
    @Override
    public void onResume() {
        presenter.onResume();
    }

    @Override
    public void onReady() {
        // This is the only place the view is passed to the presenter, so a presenter that needs a
        // view gets it when the screen reports ready.
        presenter.bind(view);
    }

    @Override
    public void onDispose() {
        // Disposal recycles the presenter; this binding still keeps both references afterwards.
        presenter.recycle();
    }

    @Override
    public void onPause() {
        presenter.onPause();
    }
}
