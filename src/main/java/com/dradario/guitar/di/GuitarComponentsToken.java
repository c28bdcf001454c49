package com.dradario.guitar.di;

import com.dradario.guitar.onboarding.OnboardingPresenterImpl;

import f.f.a.a.y;

/**
 * Empty subclass keeps OnboardingPresenterImpl as a type argument readable at runtime.
 */
public final class GuitarComponentsToken extends y<OnboardingPresenterImpl> {
}
