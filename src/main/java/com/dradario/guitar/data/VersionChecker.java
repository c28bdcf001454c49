/*
 * Reports whether the installed version code is newer than the one last saved in Preferences, and
 * saves the current code when onConnect is called. For example, with 41 installed and 40 stored,
 * isConnected returns true; after onConnect writes 41, it returns false until a higher code is
 * installed.
 */
package com.dradario.guitar.data;

import android.app.Application;

import app.shared.core.Preferences;
import app.net.ConnectionHandler;

import com.dradario.guitar.ui.utils.AppVersionKt;

import kotlin.jvm.internal.Intrinsics;

public final class VersionChecker implements ConnectionHandler {

    private final Application application;
    private final Preferences prefs;

    public VersionChecker(Application application, Preferences prefs) {
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(prefs, "prefs");
        this.application = application;
        this.prefs = prefs;
    }

    @Override
    public void onConnect() {
        prefs.setLastVersionCode(getCurrentVersion());
    }

    @Override
    public boolean isConnected() {
        // A stored code equal to or above the current one, as after a downgrade, yields false.
        return getCurrentVersion() > getStoredVersion();
    }

    public int getCurrentVersion() {
        return AppVersionKt.getVersionCode(application);
    }

    public int getStoredVersion() {
        return prefs.getLastVersionCode();
    }

}
