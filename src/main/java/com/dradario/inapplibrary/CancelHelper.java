/*
 * Stores a pending cancel in private SharedPreferences as three values: a canceling flag, an
 * all-SKUs flag and a set of marked SKUs. InAppManager acts on the marks only when isCanceling is
 * true, so marking SKUs without calling setCanceling(true) cancels nothing.
 */
package com.dradario.inapplibrary;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * Keeps the SKUs marked for cancel (or all of them) in the "inapp_library_cancel" preferences. The
 * InAppManager gives up the marked purchases when it next connects, then clears the marks.
 */
public final class CancelHelper implements CancelStorage {

    private static final String PREFS_NAME = "inapp_library_cancel";
    private static final String KEY_CANCELING = "canceling";
    private static final String KEY_ALL = "all_canceled";
    private static final String KEY_SKUS = "canceled_skus";

    private final SharedPreferences preferences;

    public CancelHelper(Context context) {
        this.preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public void markSkuCanceled(String sku) {
        // Works on a copy because the set returned by getStringSet must not be modified. Adding a
        // SKU that is already marked leaves the set unchanged.
        Set<String> skus = new HashSet<>(preferences.getStringSet(KEY_SKUS, new HashSet<String>()));
        skus.add(sku);
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after this one sees the mark.
        preferences.edit().putStringSet(KEY_SKUS, skus).apply();
    }

    public boolean isSkuCanceled(String sku) {
        return preferences.getStringSet(KEY_SKUS, new HashSet<String>()).contains(sku);
    }

    public void setAllCanceled(boolean allCanceled) {
        preferences.edit().putBoolean(KEY_ALL, allCanceled).apply();
    }

    public boolean isAllCanceled() {
        return preferences.getBoolean(KEY_ALL, false);
    }

    @Override
    public void clear() {
        // Removes every key in these preferences, flags and SKU set alike, so both flags then read
        // false and no SKU is marked.
        preferences.edit().clear().apply();
    }

    @Override
    public void setCanceling(boolean canceling) {
        preferences.edit().putBoolean(KEY_CANCELING, canceling).apply();
    }

    @Override
    public boolean isCanceling() {
        return preferences.getBoolean(KEY_CANCELING, false);
    }
}
