// Stand-in: the maker's multi-subscription library (a subscription bought in one of the maker's apps counts in the others), a billing service that can't be had. No other app's subscription is seen here: it is never active.
package subscriptions;

import android.app.Application;

public class MultiSubscriptionManager {
    public MultiSubscriptionManager(Application application) {
    }

    /** Whether a subscription from another of the maker's apps is active. */
    public boolean isActive() {
        return false;
    }
}
