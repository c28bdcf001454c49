package com.dradario.guitar.di;

import com.dradario.guitar.onboarding.OnboardingPresenter;

import f.f.a.a.y;

/**
 * Empty subclass keeps OnboardingPresenter as a type argument readable at runtime.
 */
public final class SongRepositoryToken extends y<OnboardingPresenter> {
}
