/*
 * A Kotlin one-argument callback that casts its value to Boolean and forwards it to
 * OnboardingRouter.handleOnboardingResult. MainPresenter.onStop attaches it to the
 * onboarding-check Single.
 */
package com.dradario.guitar.ui.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class OnboardingResultHandler extends Lambda implements Function1 {
    final OnboardingRouter router;

    public final void dispatchOnboardingCheck(Boolean shouldShowOnboarding) {
        OnboardingRouter onboardingRouter = this.router;
        onboardingRouter.handleOnboardingResult(shouldShowOnboarding);
    }

    @Override
    public Object invoke(Object value) {
        // handleOnboardingResult takes a primitive boolean, so a null value would throw
        // NullPointerException on unboxing.
        this.dispatchOnboardingCheck((Boolean) value);
        return Unit.INSTANCE;
    }

    OnboardingResultHandler(OnboardingRouter router) {
        super(1);
        this.router = router;
    }
}
