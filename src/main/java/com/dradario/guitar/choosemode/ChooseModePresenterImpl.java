/*
 * Presenter for the mode screen. Each selection first updates the attached view, if there is one,
 * and then records the choice in ModeRouter. play asks the router to open whichever mode is
 * recorded, so what it opens depends on the last selection.
 */
package com.dradario.guitar.choosemode;

import kotlin.jvm.internal.Intrinsics;
import app.mvp.BasePresenter;

public final class ChooseModePresenterImpl extends BasePresenter<ChooseModeView> implements ChooseModePresenter {
    private final ModeRouter navigator;

    public ChooseModePresenterImpl(ModeRouter modeRouter) {
        Intrinsics.checkNotNullParameter(modeRouter, "navigator");
        this.navigator = modeRouter;
    }

    @Override // com.dradario.guitar.choosemode.ChooseModePresenter
    public void selectSoloMode() {
        ChooseModeView view = getView();
        if (view != null) {
            view.showSoloSelected();
        }
        // Selecting solo resets the router to EMPTY, so a later play() opens no screen.
        this.navigator.resetMode();
    }

    @Override // com.dradario.guitar.choosemode.ChooseModePresenter
    public void play() {
        this.navigator.navigateToCurrentMode();
    }

    @Override // com.dradario.guitar.choosemode.ChooseModePresenter
    public void selectChordMode() {
        ChooseModeView view = getView();
        if (view != null) {
            view.showChordSelected();
        }
        this.navigator.setChordMode();
    }
}
