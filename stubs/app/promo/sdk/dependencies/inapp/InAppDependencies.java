// Stand-in: the maker's promo SDK (app.promo.sdk), which can't be had: what the in-app module is given.
package app.promo.sdk.dependencies.inapp;

import app.promo.sdk.session.SessionDependencies;

public final class InAppDependencies {
    private final SessionDependencies session;

    public InAppDependencies(SessionDependencies session) {
        this.session = session;
    }

    public SessionDependencies getSession() {
        return session;
    }
}
