package com.dradario.guitar.ui.helpers;

import app.assets.generated.FontAsset;

/**
 * Extension functions for assets.
 */
public final class AssetExtensionsKt {

    /**
     * Loads font asset if it is not loaded.
     *
     * @param fontAsset The font asset to load.
     */
    public static void loadIfNeeded(FontAsset fontAsset) {
        if (!fontAsset.isLoaded()) {
            // configure must run before load. An asset that is already loaded is left untouched,
            // so repeated calls cost nothing.
            fontAsset.configure();
            fontAsset.load();
        }
    }
}
