package com.dradario.guitar.di;

import android.app.Activity;

import app.net.ApiClient;
import app.net.ConnectionHandler;

import com.dradario.guitar.onboarding2.OnboardingPagesSource;
import com.dradario.guitar.onboarding.OnboardingModelImpl;

import lib.core.game.GamePreferences;
import f.f.a.a.y;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class PracticeComponentsFactory extends Lambda<OnboardingModelImpl>
        implements Function2<f.f.a.a.h_2, Activity, OnboardingModelImpl> {
    @Override
    public final OnboardingModelImpl invoke(f.f.a.a.h_2 receiver, Activity it) {
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        // These null checks run before any lookup.
        Intrinsics.checkNotNullParameter(it, "it");
        ApiClient apiClient = receiver.a().b(new PracticeComponentsFactory.FileStorageToken(), null);
        // Only this collaborator is built with the activity, and FileCacheToken carries the
        // ConnectionHandler type.
        ConnectionHandler connectionHandler = com.github.salomonbrys.kodein.KodeinAwareKt.Instance(
                com.github.salomonbrys.kodein.KodeinAwareKt.With(receiver.a(), new PracticeComponentsFactory.PracticeScreenActivityToken(), it),
                new PracticeComponentsFactory.FileCacheToken(), null);
        // ProgressTrackerComponentToken is typed to OnboardingPagesSource, the same type as the
        // top-level ProgressTrackerToken.
        OnboardingPagesSource pagesSource = receiver.a().b(
                new PracticeComponentsFactory.ProgressTrackerComponentToken(), null);
        GamePreferences gamePreferences = receiver.a().b(new PracticeComponentsFactory.PreferencesStoreToken(), null);
        // The constructor order differs from the lookup order: API client, pages source,
        // connection handler, then preferences.
        return new OnboardingModelImpl(apiClient, pagesSource, connectionHandler, gamePreferences);
    }

    public static final PracticeComponentsFactory instance = new PracticeComponentsFactory();

    public static final class FileStorageToken
            extends y<ApiClient> {
    }

    public static final class FileCacheToken
            extends y<ConnectionHandler> {
    }

    public static final class ProgressTrackerComponentToken
            extends y<OnboardingPagesSource> {
    }

    public static final class PreferencesStoreToken
            extends y<GamePreferences> {
    }

    public static final class PracticeScreenActivityToken
            extends y<Activity> {
    }

    PracticeComponentsFactory() {
        // Arity 2 matches Function2.
        super(2);
    }
}
