// Stand-in: the maker's promo SDK (app.promo.sdk), which can't be had: what every SDK module is given: the activity monitor, the log, the event counter, payments and the install profile.
package app.promo.sdk.dependencies;

import app.promo.sdk.billing.Payments;
import app.promo.sdk.counter.EventCounter;
import app.promo.sdk.lifecycle.ActivityVisibility;
import app.promo.sdk.logging.Logger;
import app.promo.sdk.profile.Profile;

import io.reactivex.Observable;

public final class CoreDependencies {
    private final Observable<ActivityVisibility> monitor;
    private final Logger logger;
    private final EventCounter counter;
    private final Payments payments;
    private final Profile profile;

    public CoreDependencies(Observable<ActivityVisibility> monitor, Logger logger, EventCounter counter, Payments payments, Profile profile) {
        this.monitor = monitor;
        this.logger = logger;
        this.counter = counter;
        this.payments = payments;
        this.profile = profile;
    }

    public Observable<ActivityVisibility> getMonitor() {
        return monitor;
    }

    public Logger getLogger() {
        return logger;
    }

    public EventCounter getCounter() {
        return counter;
    }

    public Payments getPayments() {
        return payments;
    }

    public Profile getProfile() {
        return profile;
    }
}
