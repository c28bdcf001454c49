/*
 * Routes song-menu actions to the finish-screen presenter, one call each, using a presenter the
 * constructor null-checks. Play hides the finish screen, new song shows it, restart retries, and
 * skip calls the presenter's share action.
 */
package com.dradario.guitar.game.binding;

import com.dradario.guitar.finishscreen.FinishScreenPresenter;
import com.dradario.guitar.q.j.widgets.SongMenuGroup;

import kotlin.jvm.internal.Intrinsics;

public final class PresenterCallbacks implements SongMenuGroup.MenuListener {

    private final FinishScreenPresenter presenter;

    public PresenterCallbacks(FinishScreenPresenter presenter) {
        Intrinsics.checkNotNullParameter(presenter, "presenter");
        this.presenter = presenter;
    }

    @Override
    public void onNewSong() {
        presenter.showFinish();
    }

    @Override
    public void onPlay() {
        presenter.hideFinish();
    }

    @Override
    public void onRestart() {
        presenter.onRetry();
    }

    @Override
    public void onSkip() {
        presenter.onShare();
    }
}
