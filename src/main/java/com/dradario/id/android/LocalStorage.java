package com.dradario.id.android;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * This app's copy of the device id, kept in its SharedPreferences; the app's id provider hands it
 * to the maker's other apps.
 */
public final class LocalStorage {
    private static final String PREFS = "com.dradario.id";
    private static final String KEY_UUID = "g_uuid";
    private static final String KEY_TIME_CREATED = "g_time_created";

    private final SharedPreferences preferences;

    public LocalStorage(Application application) {
        this.preferences = application.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public final void saveId(DeviceId id) {
        preferences.edit()
                .putString(KEY_UUID, id.getUuid())
                .putLong(KEY_TIME_CREATED, id.getTimeCreated())
                .commit();
    }

    /**
     * The stored id, or null when none is stored yet.
     */
    public final DeviceId loadId() {
        String uuid = preferences.getString(KEY_UUID, null);
        if (uuid == null) {
            return null;
        }
        return new DeviceId(uuid, preferences.getLong(KEY_TIME_CREATED, 0L));
    }
}
