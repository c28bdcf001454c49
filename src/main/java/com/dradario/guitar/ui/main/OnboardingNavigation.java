/*
 * A Kotlin no-argument callback that asks the navigate function it was given to open
 * Screen2.ONBOARDING. MainPresenter.navigateAfterOnboarding passes it alongside SongBookFallback
 * when completing onboarding.
 */
package com.dradario.guitar.ui.main;

import app.screens.Screen2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class OnboardingNavigation extends Lambda implements Function0 {
    final Function1 navigate;

    public final void navigateToOnboarding() {
        this.navigate.invoke(Screen2.ONBOARDING);
    }

    @Override
    public Object invoke() {
        this.navigateToOnboarding();
        return Unit.INSTANCE;
    }

    OnboardingNavigation(Function1 navigate) {
        super(0);
        this.navigate = navigate;
    }
}
