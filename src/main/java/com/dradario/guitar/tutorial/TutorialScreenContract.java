/*
 * Presenter contract for the tutorial screen, adding nothing to the finish-screen presenter.
 */
package com.dradario.guitar.tutorial;

import com.dradario.guitar.finishscreen.FinishScreenPresenter;

public interface TutorialScreenContract extends FinishScreenPresenter {
}
