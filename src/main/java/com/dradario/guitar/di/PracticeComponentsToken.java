package com.dradario.guitar.di;

import com.dradario.guitar.onboarding.OnboardingModelImpl;

import f.f.a.a.y;

/**
 * Empty subclass keeps OnboardingModelImpl as a type argument readable at runtime.
 */
public final class PracticeComponentsToken extends y<OnboardingModelImpl> {
}
