package com.dradario.guitar.session;

import androidx.annotation.NonNull;

import app.provider.SessionNumberProvider;
import shared.lib.ads.core.SessionCounter;

/**
 * Gives the ads library the session number through SessionCounter. The provider is read on
 * every call and the value is never cached.
 */
public final class SessionNumberAdapter implements SessionCounter {

    @Override
    public int getSessionNumber() {
        return sessionNumberProvider.getSessionNumber();
    }

    private final SessionNumberProvider sessionNumberProvider;

    public SessionNumberAdapter(@NonNull SessionNumberProvider sessionNumberProvider) {
        this.sessionNumberProvider = sessionNumberProvider;
    }
}
