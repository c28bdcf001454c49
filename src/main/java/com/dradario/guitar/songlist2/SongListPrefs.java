package com.dradario.guitar.songlist2;

import android.app.Application;

import app.prefs.delegate.PreferencesEditor;

import com.dradario.guitar.prefs.SharedPreferencesStore;

import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps the song catalog's server timestamp between starts, for the next catalog request to ask
 * only for what changed since.
 */
public final class SongListPrefs implements PathStore {

    private final PreferencesEditor preferences;

    public SongListPrefs(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        this.preferences = new SharedPreferencesStore(application, "song_list_prefs");
    }

    /**
     * Null until a catalog sync has completed.
     */
    @Override
    public String getSavedPath() {
        return this.preferences.getStringOrNull("server_timestamp");
    }

    @Override
    public void setSavedPath(String path) {
        this.preferences.putString("server_timestamp", path, false);
    }
}
