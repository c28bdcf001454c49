package com.dradario.guitar.di;

import android.app.Activity;
import android.content.Context;

import com.dradario.guitar.onboarding2.OnboardingPagesProvider;

import app.net.ApiClient;

import f.f.a.a.y;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ContextRepositoryFactory extends Lambda<OnboardingPagesProvider>
        implements Function2<f.f.a.a.h_2, Activity, OnboardingPagesProvider> {
    @Override
    public final OnboardingPagesProvider invoke(f.f.a.a.h_2 receiver, Activity it) {
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        ApiClient apiClient = receiver.a().b(new ContextRepositoryFactory.ContextFileStorageToken(), null);
        Context applicationContext = it.getApplicationContext();
        // getApplicationContext is a Java call, so its result is checked for null before the
        // constructor receives it.
        Intrinsics.checkNotNullExpressionValue(applicationContext, "it.applicationContext");
        return new OnboardingPagesProvider(applicationContext, apiClient);
    }

    public static final ContextRepositoryFactory instance = new ContextRepositoryFactory();

    /**
     * This is an empty subclass of y, used here only as the key type for the ApiClient lookup.
     */
    public static final class ContextFileStorageToken
            extends y<ApiClient> {
    }

    ContextRepositoryFactory() {
        super(2);
    }
}
