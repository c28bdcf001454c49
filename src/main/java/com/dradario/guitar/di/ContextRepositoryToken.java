package com.dradario.guitar.di;

import com.dradario.guitar.onboarding2.OnboardingPagesProvider;

import f.f.a.a.y;

/**
 * Empty subclass keeps OnboardingPagesProvider as a type argument readable at runtime.
 */
public final class ContextRepositoryToken extends y<OnboardingPagesProvider> {
}
