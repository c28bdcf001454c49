package com.dradario.guitar.di;

import com.dradario.guitar.onboarding.OnboardingModel;

import f.f.a.a.y;

/**
 * Empty subclass keeps OnboardingModel as a type argument readable at runtime.
 */
public final class SettingsStoreToken extends y<OnboardingModel> {
}
