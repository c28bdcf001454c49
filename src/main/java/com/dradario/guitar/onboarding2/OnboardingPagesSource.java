/*
 * Contract for anything that supplies the onboarding pages as one RxJava Single list.
 */
package com.dradario.guitar.onboarding2;

import com.dradario.guitar.onboarding.page.OnboardingPage;

import io.reactivex.Single;

import java.util.List;

public interface OnboardingPagesSource {
    Single<List<OnboardingPage>> getPages();
}
