/*
 * Answers each access check by reading the stored premium flags from GameSettings, so it reflects
 * what InAppPurchaseManager has written.
 */
package com.dradario.guitar.domain.inapps;

import app.billing.GameSettings;
import app.events.access.PremiumAccess;

public final class PurchaseAccessChecker implements PremiumAccess {
    private final GameSettings preferences;

    public PurchaseAccessChecker(final GameSettings preferences, final InAppBillingHandler purchaseResolver) {
        this.preferences = preferences;
    }

    @Override
    public boolean hasPremiumAccess() {
        return preferences.isPremium();
    }
}
