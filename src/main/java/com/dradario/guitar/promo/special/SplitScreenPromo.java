/*
 * Promo handler with the fixed id "split_screen_promo" that opens the split promo screen through
 * the screen navigator whenever the promo flow shows it.
 */
package com.dradario.guitar.promo.special;

import com.dradario.guitar.promo2.PromoFlowHandler;

import org.jetbrains.annotations.NotNull;

import lib.core.promos.engine.config.types.PromoFlowConfig;
import app.navigation.ScreenNavigator;
import app.screens.Screen2;

public final class SplitScreenPromo extends PromoFlowHandler {

    @NotNull
    @Override
    public String getPromoId() {
        return promoId;
    }

    @Override
    protected void onShow(@NotNull PromoFlowConfig promoConfig) {
        // The passed config is ignored, so every show opens the same screen.
        showSplitPromo();
    }

    private final void showSplitPromo() {
        // Mask 2 leaves the second argument at the navigator's default
        ScreenNavigator.ScreenNavigatorKt.showScreenDefaults(screenNavigator, Screen2.SPLIT_PROMO, null, 2, null);
    }

    private final ScreenNavigator screenNavigator;
    private final String promoId;

    public SplitScreenPromo(@NotNull ScreenNavigator screenNavigator) {
        this.screenNavigator = screenNavigator;
        // The id is fixed per instance and getPromoId returns it unchanged.
        promoId = "split_screen_promo";
    }
}
