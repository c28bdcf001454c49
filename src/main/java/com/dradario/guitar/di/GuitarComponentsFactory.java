package com.dradario.guitar.di;

import android.app.Activity;

import app.audio.Preferences2;
import app.billing.BillingManager;
import app.navigation.ScreenNavigator;

import analytics.common.handler.AnalyticsTracker;

import com.dradario.guitar.askagain.AskAgainTextFormatter;
import com.dradario.guitar.onboarding.OnboardingModel;
import com.dradario.guitar.onboarding.OnboardingPresenterImpl;

import f.f.a.a.y;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class GuitarComponentsFactory extends Lambda<OnboardingPresenterImpl>
        implements Function2<f.f.a.a.h_2, Activity, OnboardingPresenterImpl> {
    @Override
    public final OnboardingPresenterImpl invoke(f.f.a.a.h_2 receiver, Activity it) {
        // Both arguments are checked before any lookup, so a null input fails before any
        // collaborator is resolved.
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        Preferences2 preferences = receiver.a().b(new GuitarComponentsFactory.ComponentResourceLoaderToken(), null);
        // The activity goes in through With under ComponentActivityToken, and PurchaseManagerToken
        // carries the ScreenNavigator type that Instance returns here.
        ScreenNavigator navigator = com.github.salomonbrys.kodein.KodeinAwareKt.Instance(
                com.github.salomonbrys.kodein.KodeinAwareKt.With(receiver.a(), new GuitarComponentsFactory.ComponentActivityToken(), it),
                new GuitarComponentsFactory.PurchaseManagerToken(), null);
        OnboardingModel model = receiver.a().b(new GuitarComponentsFactory.ComponentSettingsToken(),
                                               null);
        // This follows the same pattern as the navigator lookup but uses its own Activity token
        // class, and StoreClientToken carries BillingManager.
        BillingManager purchaser = com.github.salomonbrys.kodein.KodeinAwareKt.Instance(
                com.github.salomonbrys.kodein.KodeinAwareKt.With(receiver.a(), new GuitarComponentsFactory.ScreenActivityToken(), it),
                new GuitarComponentsFactory.StoreClientToken(), null);
        AnalyticsTracker tracker = receiver.a().b(new GuitarComponentsFactory.AnalyticsTrackerToken(),
                                                  null);
        AskAgainTextFormatter formatter = com.github.salomonbrys.kodein.KodeinAwareKt.Instance(
                com.github.salomonbrys.kodein.KodeinAwareKt.With(receiver.a(), new GuitarComponentsFactory.PracticeActivityToken(), it),
                new GuitarComponentsFactory.ConfigProviderToken(), null);
        // The lookups run in one order and the constructor takes the values in another (purchaser,
        // model, navigator, preferences, tracker, formatter), so keep each argument aligned with
        // the matching parameter type of OnboardingPresenterImpl.
        return new OnboardingPresenterImpl(purchaser, model, navigator, preferences, tracker, formatter);
    }

    public static final GuitarComponentsFactory instance = new GuitarComponentsFactory();

    public static final class AnalyticsTrackerToken
            extends y<AnalyticsTracker> {
    }

    /**
     * Three separate Activity-typed classes are declared, one for each With call, even though all
     * of them carry the same Activity type.
     */
    public static final class ComponentActivityToken
            extends y<Activity>
    {}

    public static final class ScreenActivityToken
            extends y<Activity>
    {}

    public static final class PracticeActivityToken
            extends y<Activity>
    {}

    public static final class ComponentResourceLoaderToken
            extends y<Preferences2> {
    }

    public static final class PurchaseManagerToken
            extends y<ScreenNavigator> {
    }

    public static final class ComponentSettingsToken
            extends y<OnboardingModel> {
    }

    public static final class StoreClientToken
            extends y<BillingManager> {
    }

    public static final class ConfigProviderToken extends y<AskAgainTextFormatter> {
    }

    GuitarComponentsFactory() {
        super(2);
    }
}
