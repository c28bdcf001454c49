package com.dradario.guitar.di;

import com.dradario.guitar.onboarding2.OnboardingPagesSource;

import f.f.a.a.y;

/**
 * Empty subclass keeps OnboardingPagesSource as a type argument readable at runtime.
 */
public final class ProgressTrackerToken extends y<OnboardingPagesSource> {
}
