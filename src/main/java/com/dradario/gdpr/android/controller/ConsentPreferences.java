/*
 * Keeps the last consent answer in private SharedPreferences of the given name; save writes the
 * dialog type's id, both purpose flags and the time in one edit.
 */
package com.dradario.gdpr.android.controller;

import android.content.Context;
import android.content.SharedPreferences;

import com.dradario.gdpr.base.DialogType;

/**
 * Keeps the player's answer: which dialog was answered, the consent to each purpose, and when.
 */
final class ConsentPreferences {

    private static final String KEY_DIALOG_TYPE = "answered_dialog_type";

    private static final String KEY_ADS = "ads_accepted";

    private static final String KEY_ANALYTICS = "analytics_accepted";

    private static final String KEY_TIME = "answered_at";

    private final SharedPreferences preferences;

    ConsentPreferences(Context context, String name) {
        this.preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * The dialog last answered, or null before any answer.
     */
    DialogType getAnsweredType() {
        // contains, not the default, tells "never answered" apart from an answer stored with
        // NONE's id.
        if (!preferences.contains(KEY_DIALOG_TYPE)) {
            return null;
        }
        return DialogType.Companion.fromId(preferences.getInt(KEY_DIALOG_TYPE, DialogType.NONE.getId()));
    }

    boolean isAnswered(DialogType dialogType) {
        // Only the type counts: an answer to another dialog type leaves this one unanswered.
        return getAnsweredType() == dialogType;
    }

    boolean isAdsAccepted() {
        // Before any answer, both purposes read as not accepted.
        return preferences.getBoolean(KEY_ADS, false);
    }

    boolean isAnalyticsAccepted() {
        return preferences.getBoolean(KEY_ANALYTICS, false);
    }

    void save(DialogType dialogType, boolean adsAccepted, boolean analyticsAccepted) {
        // apply makes all four keys visible together at once and writes them to disk in the
        // background.
        preferences.edit()
                .putInt(KEY_DIALOG_TYPE, dialogType.getId())
                .putBoolean(KEY_ADS, adsAccepted)
                .putBoolean(KEY_ANALYTICS, analyticsAccepted)
                .putLong(KEY_TIME, System.currentTimeMillis())
                .apply();
    }
}
