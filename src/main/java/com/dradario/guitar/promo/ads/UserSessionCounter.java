/*
 * Adapts the app's session manager to the ads library's SessionCounter by reporting the current
 * session number.
 */
package com.dradario.guitar.promo.ads;

import shared.lib.ads.core.SessionCounter;
import app.session.SessionManager;

import kotlin.jvm.internal.Intrinsics;

public final class UserSessionCounter implements SessionCounter {

    private final SessionManager userSessionManager;

    public UserSessionCounter(SessionManager userSessionManager) {
        Intrinsics.checkNotNullParameter(userSessionManager, "userSessionManager");

        this.userSessionManager = userSessionManager;
    }

    @Override
    public int getSessionNumber() {
        // Reads through the session number store on every call, so the value is never cached here.
        return userSessionManager.getSessionNumberStore().getSessionNumber();
    }

}
