/*
 * Forwards each result-panel callback to one FinishScreenPresenter method and keeps only that
 * presenter, which the constructor null-checks. The callback names do not match the presenter
 * methods they reach: the next callback shows stars, the trial callback triggers the presenter's
 * next action, and new-song shows the finish screen.
 */
package com.dradario.guitar.game.binding;

import com.dradario.guitar.finishscreen.FinishScreenPresenter;
import com.dradario.guitar.q.j.widgets.ResultGroup.ResultListener;

import kotlin.jvm.internal.Intrinsics;

public final class PresenterAdapter implements ResultListener {
    
    private final FinishScreenPresenter presenter;
    
    public PresenterAdapter(FinishScreenPresenter presenter) {
        Intrinsics.checkNotNullParameter(presenter, "presenter");
        this.presenter = presenter;
    }

    @Override
    public void onNewSongClick() {
        presenter.showFinish();
    }

    @Override
    public void onTrialClick() {
        presenter.onNextClick();
    }

    @Override
    public void onRestartClick() {
        presenter.onRetry();
    }

    @Override
    public void onShareClick() {
        presenter.onShare();
    }

    @Override
    public void onNextClick() {
        presenter.showStars();
    }
}
