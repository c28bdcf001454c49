package com.dradario.guitar.session;

import androidx.annotation.NonNull;

import lib.core.ads.manager.SessionNumberSource;
import lib.core.session.provider.SessionNumberProvider;

/**
 * Gives the ads library the session number through SessionNumberSource. The provider is read on
 * every call and the value is never cached.
 */
public final class SessionNumberAdapter implements SessionNumberSource {

    @Override
    public int getSessionNumber() {
        return sessionNumberProvider.getSessionNumber();
    }

    private final SessionNumberProvider sessionNumberProvider;

    public SessionNumberAdapter(@NonNull SessionNumberProvider sessionNumberProvider) {
        this.sessionNumberProvider = sessionNumberProvider;
    }
}
