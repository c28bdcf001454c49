package com.dradario.inapplibrary;

import com.dradario.guitar.game.player.R;

/**
 * The library's string resources: the names of the cancel extras.
 */
public final class Strings {
    public static final int inapp_library_sku_key = R.string.inapp_library_sku_key;
    public static final int inapp_library_all_sku_key = R.string.inapp_library_all_sku_key;

    private Strings() {
    }
}
