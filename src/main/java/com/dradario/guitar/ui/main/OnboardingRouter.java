/*
 * Routes the Boolean from the onboarding check to a screen through the navigate function from
 * MainPresenter.onStop, then starts the privacy-settings load. It reaches presenter internals only
 * through MainPresenter's static bridges.
 */
package com.dradario.guitar.ui.main;

import app.screens.Screen2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class OnboardingRouter extends Lambda implements Function1 {
    final MainPresenter presenter;
    final Function1 navigate;

    /**
     * true goes to onboardingPassed, which completes onboarding asynchronously before navigating.
     * false goes to GAME_TUTORIAL when shouldShowRate is true, otherwise to SONG_BOOK. Example:
     * false with shouldShowRate false opens SONG_BOOK.
     */
    public final void handleOnboardingResult(boolean dismissOnboarding) {
        if (dismissOnboarding) {
            MainPresenter.onboardingPassed(this.presenter, this.navigate);
        } else if (MainPresenter.getModel(this.presenter).shouldShowRate()) {
            this.navigate.invoke(Screen2.GAME_TUTORIAL);
        } else {
            this.navigate.invoke(Screen2.SONG_BOOK);
        }

        // Runs after every branch. In the true branch the privacy load starts before
        // completeOnboarding has finished.
        MainPresenter.onOnboardingChecked(this.presenter);
    }

    @Override
    public Object invoke(Object value) {
        this.handleOnboardingResult((Boolean) value);
        return Unit.INSTANCE;
    }

    OnboardingRouter(MainPresenter presenter, Function1 navigate) {
        super(1);
        this.presenter = presenter;
        this.navigate = navigate;
    }
}
