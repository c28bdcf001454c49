/*
 * Stores three boolean purchase flags in one preferences store named "ia_prefs" and derives the
 * premium status from them. Each flag is a BasePreferenceDelegate bound to its own key with a
 * default of false, and each getter or setter hands its delegate the matching property reference
 * from propertyDelegates. Premium is the OR of the one-time in-app flag and the multi-subscription
 * flag, so the fake-subscription flag is kept but never counted by isPremium.
 */
package com.dradario.guitar.domain.inapps;

import android.app.Application;

import app.billing.GameSettings;
import app.prefs.delegate.BasePreferenceDelegate;
import app.prefs.delegate.PreferencesEditor;

import com.dradario.guitar.prefs.SharedPreferencesStore;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class InAppPreferences implements GameSettings {

    /**
     * Index order is a contract: 0 is the in-app flag, 1 the fake subscription, 2 the
     * multi-subscription, and every accessor must pass the index that matches its own delegate.
     */
    static final KProperty[] propertyDelegates = {
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(InAppPreferences.class, "isInAppPurchased", "isInAppPurchased()Z", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(InAppPreferences.class, "isFakeSubscriptionUnlocked", "isFakeSubscriptionUnlocked()Z", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(InAppPreferences.class, "isMultiSubscriptionPurchased", "isMultiSubscriptionPurchased()Z", 0))};
	
	private final BasePreferenceDelegate purchasedPref;
	
	private final BasePreferenceDelegate fakeSubscriptionPref;
	private final BasePreferenceDelegate multiSubscriptionPref;
    private final PreferencesEditor preferences;

    public InAppPreferences(final Application application) {
        // All three delegates read and write through this single store, so their keys must stay
        // distinct.
        preferences = new SharedPreferencesStore(application, "ia_prefs");
        purchasedPref = new BasePreferenceDelegate<>(preferences, "ia_purchased", Boolean.FALSE, true, null);
        fakeSubscriptionPref = new BasePreferenceDelegate<>(preferences, "fake_subscription_unlocked", Boolean.FALSE, false, null);
        multiSubscriptionPref = new BasePreferenceDelegate<>(preferences, "multisubscription", Boolean.FALSE, true, null);
    }

    @Override
    public boolean isPremium() {
        // Example: in-app false and multi-subscription true gives true; both false gives false
        // even if the fake subscription is unlocked.
        return this.isInAppPurchased() || this.isMultiSubscriptionPurchased();
    }

    public boolean isInAppPurchased() {
        // The delegate returns an Object, so the cast unboxes it; a key that was never written
        // yields the default false.
        return (Boolean) purchasedPref.getValue(this, propertyDelegates[0]);
    }

    public boolean isMultiSubscriptionPurchased() {
        return (Boolean) multiSubscriptionPref.getValue(this, propertyDelegates[2]);
    }

    @Override
    public void setInAppPurchased(boolean enabled) {
        purchasedPref.setValue(this, propertyDelegates[0], enabled);
    }

    @Override
    public void setFakeSubscriptionUnlocked(boolean enabled) {
        fakeSubscriptionPref.setValue(this, propertyDelegates[1], enabled);
    }

    @Override
    public void setMultiSubscriptionPurchased(boolean enabled) {
        multiSubscriptionPref.setValue(this, propertyDelegates[2], enabled);
    }

    @Override
    public boolean isFakeSubscriptionUnlocked() {
        return (Boolean) fakeSubscriptionPref.getValue(this, propertyDelegates[1]);
    }
}
